/*
 * Repository artifact holding a name, a domain, a deleted flag and named outgoing relationships to
 * other artifacts, all of which the traversal reads. Relationship names and their target lists
 * keep insertion order, which fixes the order in which edges are explored.
 */
package com.hp.systinet.repository.sdm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ArtifactBase {

    public ArtifactBase(String name, String domain) {
        this.name = name;
        this.domain = domain;
    }

    public String getName() {
        return name;
    }

    public String getDomain() {
        return domain;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * Creates the list on first use of a name; the same target may be added twice, and the
     * traversal then meets it twice.
     */
    public void addRelationship(String relationshipName, ArtifactBase target) {
        if (!relationships.containsKey(relationshipName)) {
            relationships.put(relationshipName, new ArrayList<ArtifactBase>());
        }
        relationships.get(relationshipName).add(target);
    }

    /**
     * Returns the live map, so changes made through it alter this artifact.
     */
    public Map<String, List<ArtifactBase>> getRelationships() {
        return relationships;
    }

    private final String name;
    private final String domain;
    private boolean deleted;
    private final Map<String, List<ArtifactBase>> relationships = new LinkedHashMap<String, List<ArtifactBase>>();
}
