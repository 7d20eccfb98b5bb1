/*
 * Graph vertex wrapping one content value, its outgoing edges, and a flag the traversal sets once
 * the node's relationships have been explored. The package-private constructor leaves node
 * creation to DirectedGraph.
 */
package com.hp.systinet.repository.traversal.graph;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class DirectedGraphNode<T> {

    DirectedGraphNode(T nodeContent) {
        this.nodeContent = nodeContent;
    }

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
     * Read-only view that still reflects later additions; edges are added only through
     * addSuccessor.
     */
    public Set<DirectedGraphNode<T>> getSuccessors() {
        return Collections.unmodifiableSet(successors);
    }

    /**
     * Adding a successor already present has no effect, and insertion order is kept.
     */
    public void addSuccessor(DirectedGraphNode<T> successor) {
        successors.add(successor);
    }

    private final T nodeContent;
    private boolean fullyExpanded;
    private final Set<DirectedGraphNode<T>> successors = new LinkedHashSet<DirectedGraphNode<T>>();
}
