/*
 * Builds a directed graph of artifacts by breadth-first expansion along relationships that a rule
 * set weights at or above the command's threshold, optionally reporting each newly met artifact to
 * a callback. All three public entry points funnel into traverse, and the two that return a graph
 * pass a no-op callback. Each level holds only artifacts first added during the previous level, so
 * an artifact enters a level and is reported once. A node marked fully expanded is not expanded
 * again, which lets a later command continue a graph left partial by a depth limit.
 */
package com.hp.systinet.repository.traversal.service;

import com.hp.systinet.repository.sdm.ArtifactBase;
import com.hp.systinet.repository.traversal.graph.DirectedGraph;
import com.hp.systinet.repository.traversal.graph.DirectedGraphNode;
import com.hp.systinet.repository.traversal.rule.NamedTraversalRuleSet;
import com.hp.systinet.repository.traversal.rule.TraversalRuleSetStorage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

public class ArtifactTraversalServiceImpl implements ArtifactTraversalService {

    /**
     * Wraps the arguments in a command; a non-null rule set means storage is never consulted.
     */
    public DirectedGraph<ArtifactBase> traverseRepository(ArtifactBase startingArtifact, NamedTraversalRuleSet traversalRuleSet, TraversalRuleSetStorage storage) {
        TraversalCommand command = new TraversalCommand(traversalRuleSet, startingArtifact);
        command.setTraversalRuleSetStorage(storage);
        return traverseRepository(command);
    }

    public DirectedGraph<ArtifactBase> traverseRepository(TraversalCommand command) {
        return traverse(command, NO_PROCESSOR);
    }

    public void traverseRepository(TraversalCommand command, ArtifactCallbackProcessor artifactCallbackProcessor) {
        traverse(command, artifactCallbackProcessor);
    }

    /**
     * Resolves the rule set first: an explicit one wins, otherwise it is looked up by name, and a
     * missing name fails with IllegalArgumentException before any callback fires.
     */
    private DirectedGraph<ArtifactBase> traverse(TraversalCommand command, ArtifactCallbackProcessor processor) {
        NamedTraversalRuleSet ruleSet = command.getTraversalRuleSet();
        if (ruleSet == null) {
            ruleSet = command.getTraversalRuleSetStorage().getRuleSet(command.getTraversalRuleSetName());
            Validate.notNull(ruleSet, "unknown rule set " + command.getTraversalRuleSetName());
        }
        // Reusing a supplied graph keeps its nodes and their expanded flags, so artifacts it has
        // already expanded are skipped below.
        DirectedGraph<ArtifactBase> graph = command.getInitialGraph() == null ? new DirectedGraph<ArtifactBase>() : command.getInitialGraph();
        processor.onBegin();
        // Starting artifacts form level zero and are reported even if the supplied graph already
        // holds them. The loop below stops at an empty level or when depth equals the maximal
        // depth, so 0 expands nothing and a negative value leaves only an empty level to end it.
        List<ArtifactBase> level = command.getStartingArtifacts();
        for (ArtifactBase artifact : level) {
            graph.addNode(artifact);
            processor.onArtifact(artifact);
        }
        // artifacts at the maximal depth join but are not expanded
        for (int depth = 0; !level.isEmpty() && depth != command.getMaximalDepth(); depth++) {
            // next collects only artifacts new to the graph; these become the following level.
            List<ArtifactBase> next = new ArrayList<ArtifactBase>();
            for (ArtifactBase artifact : level) {
                // Never null: each artifact in a level was added to the graph before it entered
                // the level.
                DirectedGraphNode<ArtifactBase> node = graph.getNode(artifact);
                if (node.isFullyExpanded()) {
                    continue;
                }
                for (Map.Entry<String, List<ArtifactBase>> relationship : artifact.getRelationships().entrySet()) {
                    // Relationship names missing from the rule set, or weighted below the
                    // threshold, are skipped whole; e.g. owns at weight 1 fails threshold 2.
                    if (!ruleSet.follows(relationship.getKey(), command.getMinimalThreshold())) {
                        continue;
                    }
                    for (ArtifactBase target : relationship.getValue()) {
                        // && binds tighter than ||, so a target is dropped if it is deleted while
                        // deleted ones are not fetched, or if it lies in another domain while
                        // crossing domains is disallowed.
                        if (target.isDeleted() && !command.isFetchDeleted()
                                || !command.isCrossDomainAllowed() && !target.getDomain().equals(artifact.getDomain())) {
                            continue;
                        }
                        // Checking before addNode means a target reached twice, by any path,
                        // enters next and the callback only once.
                        if (graph.getNode(target) == null) {
                            next.add(target);
                            processor.onArtifact(target);
                        }
                        DirectedGraphNode<ArtifactBase> targetNode = graph.addNode(target);
                        // COMPLETE keeps every edge; ACYCLIC drops an edge whose target can
                        // already reach this node, e.g. c uses a is dropped once a->c exists, so
                        // no cycle forms.
                        if (command.getGraphType() == TraversalCommand.GraphType.COMPLETE
                                || !reaches(targetNode, node, new HashSet<DirectedGraphNode<ArtifactBase>>())) {
                            node.addSuccessor(targetNode);
                        }
                    }
                }
                // Set even when no edge was added, so a later pass over the same graph skips this
                // artifact.
                node.setFullyExpanded(true);
            }
            level = next;
        }
        processor.onEnd();
        return graph;
    }

    /**
     * Depth-first search for whether other is reachable from node, counting a node as reaching
     * itself; visited prevents repeat visits, so cycles in the graph cannot recurse forever.
     */
    private static boolean reaches(DirectedGraphNode<ArtifactBase> node, DirectedGraphNode<ArtifactBase> other, Set<DirectedGraphNode<ArtifactBase>> visited) {
        if (node != other && visited.add(node)) {
            for (DirectedGraphNode<ArtifactBase> successor : node.getSuccessors()) {
                if (reaches(successor, other, visited)) {
                    return true;
                }
            }
        }
        return node == other;
    }

    /**
     * Shared no-op callback used by the entry points that return a graph.
     */
    private static final ArtifactCallbackProcessor NO_PROCESSOR = new ArtifactCallbackProcessor() {
        public void onArtifact(ArtifactBase artifact) {
        }

        public void onBegin() {
        }

        public void onEnd() {
        }
    };
}
