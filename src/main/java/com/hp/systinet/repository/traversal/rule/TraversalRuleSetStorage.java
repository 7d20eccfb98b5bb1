/*
 * Looks up rule sets by name, for when a traversal command names its rule set instead of holding
 * one.
 */
package com.hp.systinet.repository.traversal.rule;

import com.hp.systinet.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class TraversalRuleSetStorage {

    /**
     * A later rule set with a name already used replaces the earlier one.
     */
    public TraversalRuleSetStorage(NamedTraversalRuleSet... ruleSets) {
        for (NamedTraversalRuleSet ruleSet : ruleSets) {
            this.ruleSets.put(ruleSet.getName(), ruleSet);
        }
    }

    @Nullable
    public NamedTraversalRuleSet getRuleSet(String name) {
        return ruleSets.get(name);
    }

    private final Map<String, NamedTraversalRuleSet> ruleSets = new HashMap<String, NamedTraversalRuleSet>();
    /**
     * Empty storage: every lookup returns null.
     */
    public static final TraversalRuleSetStorage NULL_STORAGE = new TraversalRuleSetStorage();
}
