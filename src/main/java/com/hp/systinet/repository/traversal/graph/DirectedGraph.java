/*
 * Graph of nodes keyed by their content, where each node keeps its own successor set. Nodes are
 * found through the content's equals and hashCode, and they keep the order in which they were
 * first added.
 */
package com.hp.systinet.repository.traversal.graph;

import com.hp.systinet.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DirectedGraph<T> {

    /**
     * Returns null when the content has no node yet; the traversal uses this to tell new artifacts
     * from known ones.
     */
    @Nullable
    public DirectedGraphNode<T> getNode(T content) {
        return nodes.get(content);
    }

    /**
     * Idempotent: an existing node is returned unchanged, so its successors and expanded flag
     * survive.
     */
    public DirectedGraphNode<T> addNode(T content) {
        if (!nodes.containsKey(content)) {
            nodes.put(content, new DirectedGraphNode<T>(content));
        }
        return nodes.get(content);
    }

    /**
     * A null type returns every node; otherwise only nodes whose content is an instance of the
     * type, in insertion order.
     */
    public List<DirectedGraphNode<T>> getNodes(@Nullable Class<? extends T> contentType) {
        List<DirectedGraphNode<T>> result = new ArrayList<DirectedGraphNode<T>>();
        for (DirectedGraphNode<T> node : nodes.values()) {
            if (contentType == null || contentType.isInstance(node.getNodeContent())) {
                result.add(node);
            }
        }
        return result;
    }

    private final Map<T, DirectedGraphNode<T>> nodes = new LinkedHashMap<T, DirectedGraphNode<T>>();
}
