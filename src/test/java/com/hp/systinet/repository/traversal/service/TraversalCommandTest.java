package com.hp.systinet.repository.traversal.service;

import com.hp.systinet.repository.sdm.ArtifactBase;
import com.hp.systinet.repository.traversal.graph.DirectedGraph;
import com.hp.systinet.repository.traversal.rule.NamedTraversalRuleSet;

import java.util.Collections;

import org.junit.Test;

import static org.junit.Assert.fail;

public class TraversalCommandTest {

    @Test
    public void refusesNullStorageAndEmptyStartingList() {
        try {
            new TraversalCommand("rules", new ArtifactBase("a", "x"), null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            new TraversalCommand(new NamedTraversalRuleSet("rules"), new DirectedGraph<ArtifactBase>(), Collections.<ArtifactBase>emptyList());
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
