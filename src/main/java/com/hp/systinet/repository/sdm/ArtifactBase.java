package com.hp.systinet.repository.sdm;

import com.hp.systinet.annotation.NotNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An artifact of the repository, held in memory with its named relationships to other artifacts.
 */
public class ArtifactBase {

    public ArtifactBase(@NotNull String name, @NotNull String domain) {
        this.name = name;
        this.domain = domain;
    }

    @NotNull
    public String getName() {
        return name;
    }

    @NotNull
    public String getDomain() {
        return domain;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void addRelationship(@NotNull String relationshipName, @NotNull ArtifactBase target) {
        List<ArtifactBase> targets = relationships.get(relationshipName);
        if (targets == null) {
            targets = new ArrayList<ArtifactBase>();
            relationships.put(relationshipName, targets);
        }
        targets.add(target);
    }

    /**
     * Relationship names to their targets, both in the order added.
     */
    @NotNull
    public Map<String, List<ArtifactBase>> getRelationships() {
        return relationships;
    }

    private final String name;
    private final String domain;
    private boolean deleted;
    private final Map<String, List<ArtifactBase>> relationships = new LinkedHashMap<String, List<ArtifactBase>>();
}
