/*
 * Declares repository traversal from starting artifacts under a named rule set: two overloads
 * return the result as a directed graph of artifacts, and a third hands artifacts to an
 * ArtifactCallbackProcessor instead.
 */
package com.hp.systinet.repository.traversal.service;

import com.hp.systinet.annotation.NotNull;
import com.hp.systinet.repository.sdm.ArtifactBase;
import com.hp.systinet.repository.traversal.graph.DirectedGraph;
import com.hp.systinet.repository.traversal.rule.NamedTraversalRuleSet;
import com.hp.systinet.repository.traversal.rule.TraversalRuleSetStorage;

public interface ArtifactTraversalService {
    @NotNull
    DirectedGraph<ArtifactBase> traverseRepository(@NotNull ArtifactBase startingArtifact, @NotNull NamedTraversalRuleSet traversalRuleSet, @NotNull TraversalRuleSetStorage storage);

    @NotNull
    DirectedGraph<ArtifactBase> traverseRepository(@NotNull TraversalCommand command);


    void traverseRepository(@NotNull TraversalCommand command, @NotNull ArtifactCallbackProcessor artifactCallbackProcessor);


    /**
     * Receiver for the callback overload, which has no return value, with hooks for each artifact
     * and for the start and end of a run.
     */
    public interface ArtifactCallbackProcessor {
        void onArtifact(@NotNull ArtifactBase artifact);

        public void onBegin();

        public void onEnd();
    }
}
