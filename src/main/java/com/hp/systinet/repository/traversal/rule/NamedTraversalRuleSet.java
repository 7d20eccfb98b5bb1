package com.hp.systinet.repository.traversal.rule;

import com.hp.systinet.annotation.NotNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Names the relationships that a traversal follows, each with a weight.
 */
public class NamedTraversalRuleSet {

    public NamedTraversalRuleSet(@NotNull String name) {
        this.name = name;
    }

    @NotNull
    public String getName() {
        return name;
    }

    public void addRule(@NotNull String relationshipName, int weight) {
        weights.put(relationshipName, weight);
    }

    /**
     * True when a rule names the relationship with a weight of at least the threshold.
     */
    public boolean follows(@NotNull String relationshipName, int minimalThreshold) {
        Integer weight = weights.get(relationshipName);
        return weight != null && weight >= minimalThreshold;
    }

    private final String name;
    private final Map<String, Integer> weights = new HashMap<String, Integer>();
}
