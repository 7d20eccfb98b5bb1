package com.hp.systinet.repository.traversal.graph;

import com.hp.systinet.annotation.NotNull;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class DirectedGraphNode<T> {

    DirectedGraphNode(@NotNull T nodeContent) {
        this.nodeContent = nodeContent;
    }

    @NotNull
    public T getNodeContent() {
        return nodeContent;
    }

    public boolean isFullyExpanded() {
        return fullyExpanded;
    }

    public void setFullyExpanded(boolean fullyExpanded) {
        this.fullyExpanded = fullyExpanded;
    }

    /**
     * Read-only, in the order added.
     */
    @NotNull
    public Set<DirectedGraphNode<T>> getSuccessors() {
        return Collections.unmodifiableSet(successors);
    }

    public void addSuccessor(@NotNull DirectedGraphNode<T> successor) {
        successors.add(successor);
    }

    private final T nodeContent;
    private boolean fullyExpanded;
    private final Set<DirectedGraphNode<T>> successors = new LinkedHashSet<DirectedGraphNode<T>>();
}
