/*
 * Named table of relationship weights that decides which relationships a traversal follows.
 */
package com.hp.systinet.repository.traversal.rule;

import java.util.HashMap;
import java.util.Map;

public class NamedTraversalRuleSet {

    public NamedTraversalRuleSet(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Replaces any earlier weight for the same name.
     */
    public void addRule(String relationshipName, int weight) {
        weights.put(relationshipName, weight);
    }

    /**
     * An unlisted name is never followed; otherwise the weight must reach the threshold, e.g.
     * weight 5 passes threshold 2 and weight 1 does not.
     */
    public boolean follows(String relationshipName, int minimalThreshold) {
        Integer weight = weights.get(relationshipName);
        return weight != null && weight >= minimalThreshold;
    }

    private final String name;
    private final Map<String, Integer> weights = new HashMap<String, Integer>();
}
