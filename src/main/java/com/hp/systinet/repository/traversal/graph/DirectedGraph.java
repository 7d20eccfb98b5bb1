package com.hp.systinet.repository.traversal.graph;

import com.hp.systinet.annotation.NotNull;
import com.hp.systinet.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Nodes keyed by their content, in the order added.
 */
public class DirectedGraph<T> {

    @Nullable
    public DirectedGraphNode<T> getNode(@NotNull T content) {
        return nodes.get(content);
    }

    /**
     * Returns the node of that content, added when the graph has none yet.
     */
    @NotNull
    public DirectedGraphNode<T> addNode(@NotNull T content) {
        DirectedGraphNode<T> node = nodes.get(content);
        if (node == null) {
            node = new DirectedGraphNode<T>(content);
            nodes.put(content, node);
        }
        return node;
    }

    /**
     * The nodes whose content is an instance of the type; every node when it is null.
     */
    @NotNull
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
