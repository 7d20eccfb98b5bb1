package com.hp.systinet.repository.traversal.rule;

import com.hp.systinet.annotation.NotNull;
import com.hp.systinet.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds rule sets by name.
 */
public class TraversalRuleSetStorage {

    public TraversalRuleSetStorage(@NotNull NamedTraversalRuleSet... ruleSets) {
        for (NamedTraversalRuleSet ruleSet : ruleSets) {
            this.ruleSets.put(ruleSet.getName(), ruleSet);
        }
    }

    @Nullable
    public NamedTraversalRuleSet getRuleSet(@NotNull String name) {
        return ruleSets.get(name);
    }

    private final Map<String, NamedTraversalRuleSet> ruleSets = new HashMap<String, NamedTraversalRuleSet>();
    /**
     * A storage that holds no rule set.
     */
    public static final TraversalRuleSetStorage NULL_STORAGE = new TraversalRuleSetStorage();
}
