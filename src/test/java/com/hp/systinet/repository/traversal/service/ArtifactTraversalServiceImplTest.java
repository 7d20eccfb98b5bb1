/*
 * Checks graph building over four artifacts where a uses b and d, a owns c, b uses c and c uses a,
 * so a complete traversal closes the cycle a, c, a. Results are compared as strings built by
 * describe: each node in insertion order, with * when fully expanded, followed by its successors'
 * names. The test instance also serves as the callback processor, appending brackets and names to
 * calls.
 */
package com.hp.systinet.repository.traversal.service;

import com.hp.systinet.repository.sdm.ArtifactBase;
import com.hp.systinet.repository.traversal.graph.DirectedGraph;
import com.hp.systinet.repository.traversal.graph.DirectedGraphNode;
import com.hp.systinet.repository.traversal.rule.NamedTraversalRuleSet;
import com.hp.systinet.repository.traversal.rule.TraversalRuleSetStorage;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ArtifactTraversalServiceImplTest implements ArtifactTraversalService.ArtifactCallbackProcessor {

    /**
     * JUnit creates a fresh instance for each test, so relationships, command and calls start anew
     * each time.
     */
    @Before
    public void setUp() {
        a.addRelationship("uses", b);
        a.addRelationship("uses", d);
        a.addRelationship("owns", c);
        b.addRelationship("uses", c);
        c.addRelationship("uses", a);
        rules.addRule("uses", 5);
        rules.addRule("owns", 1);
    }

    @Test(expected = IllegalArgumentException.class)
    public void commandRefusesNullStorage() {
        // Expects the command constructor to reject a null storage.
        new TraversalCommand("rules", a, null);
    }

    @Test(expected = IllegalArgumentException.class)
    public void commandRefusesEmptyStartingList() {
        // Expects an empty list of starting artifacts to be rejected.
        new TraversalCommand(rules, new DirectedGraph<ArtifactBase>(), new ArrayList<ArtifactBase>());
    }

    @Test
    public void acyclicLeavesOutEdgesThatCloseCycles() {
        // c->a is left out because a already reaches c, so c has no successors.
        command.setGraphType(TraversalCommand.GraphType.ACYCLIC);
        assertEquals(" a*:bdc b*:c d*: c*:", traverse());
    }

    @Test
    public void stopsAtMaximalDepthThenCarriesOn() {
        // Depth 1 expands only a; b, d and c join unexpanded and are shown without *.
        command.setMaximalDepth(1);
        assertEquals(" a*:bdc b: d: c:", traverse());
        // A fresh command over the same graph expands the remaining nodes, while a, already
        // expanded, keeps its edges.
        command = new TraversalCommand(rules, graph);
        assertEquals(ALL, traverse());
    }

    @Test
    public void filtersDeletedCrossDomainAndWeakRelationships() {
        b.setDeleted(true);
        command.setFetchDeleted(false);
        // b is gone, and c is still reached through owns.
        assertEquals(" a*:dc d*: c*:a", traverse());
        command.setCrossDomainAllowed(false);
        // d is in domain y while a is in x.
        assertEquals(" a*:c c*:a", traverse());
        command.setMinimalThreshold(2);
        // owns at weight 1 now misses the threshold, and uses leads only to the deleted b and the
        // cross-domain d.
        assertEquals(" a*:", traverse());
    }

    @Test(expected = IllegalArgumentException.class)
    public void findsRuleSetByNameAndRefusesUnknownName() {
        TraversalRuleSetStorage storage = new TraversalRuleSetStorage(rules);
        // The rule set is given by name and resolved from storage.
        command = new TraversalCommand("rules", a, storage);
        assertEquals(ALL, traverse());
        // The unknown name makes Validate.notNull throw the IllegalArgumentException this test
        // expects.
        service.traverseRepository(new TraversalCommand("other", a, storage));
    }

    @Test
    public void reportsArtifactsInOrderVisited() {
        service.traverseRepository(command, this);
        // onBegin, then a as the starting artifact, then b, d, c in discovery order, then onEnd.
        assertEquals("[abdc]", calls);
    }

    @Test
    public void traversesFromArtifactAndRuleSet() {
        // NULL_STORAGE is never consulted because a rule set is passed directly.
        graph = service.traverseRepository(a, rules, TraversalRuleSetStorage.NULL_STORAGE);
        assertEquals(ALL, describe());
    }

    public void onArtifact(ArtifactBase artifact) {
        calls += artifact.getName();
    }

    public void onBegin() {
        calls += "[";
    }

    public void onEnd() {
        calls += "]";
    }

    private String traverse() {
        graph = service.traverseRepository(command);
        return describe();
    }

    private String describe() {
        // Marks a fully expanded node with *, then lists its successors' names, e.g. " a*:bdc".
        String text = "";
        for (DirectedGraphNode<ArtifactBase> node : graph.getNodes(null)) {
            text += " " + node.getNodeContent().getName() + (node.isFullyExpanded() ? "*:" : ":");
            for (DirectedGraphNode<ArtifactBase> successor : node.getSuccessors()) {
                text += successor.getNodeContent().getName();
            }
        }
        return text;
    }

    /**
     * Full result under default command settings: every node is expanded and the cycle edge c->a
     * is present.
     */
    private static final String ALL = " a*:bdc b*:c d*: c*:a";
    private final ArtifactBase a = new ArtifactBase("a", "x");
    private final ArtifactBase b = new ArtifactBase("b", "x");
    private final ArtifactBase c = new ArtifactBase("c", "x");
    private final ArtifactBase d = new ArtifactBase("d", "y");
    private final NamedTraversalRuleSet rules = new NamedTraversalRuleSet("rules");
    private final ArtifactTraversalService service = new ArtifactTraversalServiceImpl();
    private TraversalCommand command = new TraversalCommand(rules, a);
    private DirectedGraph<ArtifactBase> graph;
    private String calls = "";
}
