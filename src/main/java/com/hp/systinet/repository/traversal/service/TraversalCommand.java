/*
 * Holds the inputs for one repository traversal: start artifacts, rule set, an optional graph to
 * continue from, and tuning options. Each constructor fixes the start artifacts, rule set and
 * initial graph in final fields, taking the rule set either as an object or as a name paired with
 * a TraversalRuleSetStorage. The depth, threshold, cross-domain, deleted-artifact and graph-type
 * options are mutable and keep their field defaults until a setter runs.
 */
package com.hp.systinet.repository.traversal.service;

import com.hp.systinet.annotation.NotNull;
import com.hp.systinet.annotation.Nullable;
import com.hp.systinet.repository.sdm.ArtifactBase;
import com.hp.systinet.repository.traversal.graph.DirectedGraph;
import com.hp.systinet.repository.traversal.graph.DirectedGraphNode;
import com.hp.systinet.repository.traversal.rule.NamedTraversalRuleSet;
import com.hp.systinet.repository.traversal.rule.TraversalRuleSetStorage;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang.Validate;

public class TraversalCommand {


    public GraphType getGraphType() {
        return graphType;
    }

    /**
     * Rejects null, so the type is always either the default COMPLETE or a value set here.
     */
    public void setGraphType(@NotNull GraphType graphType) {
        Validate.notNull(graphType);
        this.graphType = graphType;
    }


    public static enum GraphType {
        COMPLETE,
        ACYCLIC

    }

    /**
     * Storage stays NULL_STORAGE and initialGraph null here; the rule set's name is copied so that
     * getTraversalRuleSetName behaves as for the name-based constructor.
     */
    public TraversalCommand(@NotNull NamedTraversalRuleSet traversalRuleSet, @NotNull ArtifactBase startingArtifact) {
        Validate.notNull(startingArtifact, "startingArtifacts==null");
        Validate.notNull(traversalRuleSet, "traversalRuleSet==null");
        traversalRuleSetName = traversalRuleSet.getName();
        this.traversalRuleSet = traversalRuleSet;
        this.initialGraph = null;
        this.startingArtifacts = Collections.singletonList(startingArtifact);
    }

    /**
     * Keeps only the name and the given storage; getTraversalRuleSet then returns null, so for
     * this form the name and storage are all that identify the rule set.
     */
    public TraversalCommand(@NotNull String ruleSetName, @NotNull ArtifactBase startingArtifact, @NotNull TraversalRuleSetStorage storage) {
        Validate.notNull(startingArtifact, "startingArtifacts==null");
        Validate.notNull(ruleSetName, "ruleSetName==null");
        Validate.notNull(storage, "storage==null");
        this.traversalRuleSet = null;
        this.traversalRuleSetStorage = storage;
        this.initialGraph = null;
        traversalRuleSetName = ruleSetName;
        this.startingArtifacts = Collections.singletonList(startingArtifact);
    }

    /**
     * Rejects an empty list: an empty list fails with the message startingArtifacts.size==0. The
     * list is stored without copying, so later changes made by the caller show through
     * getStartingArtifacts.
     */
    public TraversalCommand(@NotNull NamedTraversalRuleSet traversalRuleSet, @NotNull DirectedGraph<ArtifactBase> initialGraph, @NotNull List<ArtifactBase> startingArtifacts) {
        Validate.notNull(startingArtifacts, "startingArtifacts==null");
        Validate.isTrue(startingArtifacts.size() > 0, "startingArtifacts.size==0");
        Validate.notNull(traversalRuleSet, "traversalRuleSet==null");
        Validate.notNull(initialGraph, "initialGraph==null");
        this.traversalRuleSet = traversalRuleSet;
        traversalRuleSetName = traversalRuleSet.getName();
        this.initialGraph = initialGraph;
        this.startingArtifacts = startingArtifacts;
    }

    /**
     * Unlike the list constructor, this makes no size check, so if every node of initialGraph is
     * fully expanded the derived start list is empty. For example, nodes A (expanded) and B (not)
     * give [B].
     */
    public TraversalCommand(@NotNull NamedTraversalRuleSet traversalRuleSet, @NotNull DirectedGraph<ArtifactBase> initialGraph) {
        Validate.notNull(traversalRuleSet, "traversalRuleSet==null");
        Validate.notNull(initialGraph, "initialGraph==null");
        this.traversalRuleSet = traversalRuleSet;
        traversalRuleSetName = traversalRuleSet.getName();
        this.initialGraph = initialGraph;
        // traversal starts from every node of the initial graph that is not fully expanded yet
        List<ArtifactBase> startArts = new LinkedList<ArtifactBase>();
        for (DirectedGraphNode<ArtifactBase> node : initialGraph.getNodes(null)) {
            if (!node.isFullyExpanded()) {
                startArts.add(node.getNodeContent());
            }
        }
        this.startingArtifacts = startArts;
    }

    /**
     * Null when the command was built from a rule-set name.
     */
    @Nullable
    public NamedTraversalRuleSet getTraversalRuleSet() {
        return traversalRuleSet;
    }

    public int getMaximalDepth() {
        return maximalDepth;
    }

    /**
     * No range check is made; any int, including the default -1, is stored as given.
     */
    public void setMaximalDepth(int maxDepth) {
        this.maximalDepth = maxDepth;
    }

    public int getMinimalThreshold() {
        return minimalThreshold;
    }

    public void setMinimalThreshold(int minThreshold) {
        this.minimalThreshold = minThreshold;
    }

    public boolean isCrossDomainAllowed() {
        return crossDomainAllowed;
    }

    public void setCrossDomainAllowed(boolean crossDomainAllowed) {
        this.crossDomainAllowed = crossDomainAllowed;
    }

    @Nullable
    public DirectedGraph<ArtifactBase> getInitialGraph() {
        return initialGraph;
    }

    /**
     * Returns a read-only view; for single-artifact commands the backing list is already an
     * immutable singleton.
     */
    @NotNull
    public List<ArtifactBase> getStartingArtifacts() {
        return Collections.unmodifiableList(startingArtifacts);
    }

    /**
     * Returns NULL_STORAGE unless a storage came through the name-based constructor or the setter,
     * both of which reject null.
     */
    @NotNull
    public TraversalRuleSetStorage getTraversalRuleSetStorage() {
        return traversalRuleSetStorage;
    }

    public void setTraversalRuleSetStorage(@NotNull TraversalRuleSetStorage traversalRuleSetStorage) {
        Validate.notNull(traversalRuleSetStorage, "storage==null");
        this.traversalRuleSetStorage = traversalRuleSetStorage;
    }

    @Nullable
    public String getTraversalRuleSetName() {
        return traversalRuleSetName;
    }

    public boolean isFetchDeleted() {
        return fetchDeleted;
    }

    public void setFetchDeleted(boolean fetchDeleted) {
        this.fetchDeleted = fetchDeleted;
    }

    private final List<ArtifactBase> startingArtifacts;
    private final NamedTraversalRuleSet traversalRuleSet;
    private final String traversalRuleSetName;
    private final DirectedGraph<ArtifactBase> initialGraph;
    private TraversalRuleSetStorage traversalRuleSetStorage = TraversalRuleSetStorage.NULL_STORAGE;
    private int maximalDepth = -1;
    private int minimalThreshold = -1;
    private boolean crossDomainAllowed = true;
    private boolean fetchDeleted = true;
    private GraphType graphType = GraphType.COMPLETE;
}
