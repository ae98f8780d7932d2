package org.melsania.prov.model;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * One PROV statement of a bundle. The kind is its PROV-N keyword. For an entity, activity or agent
 * the id is null and the element's own name is the first argument; for a relation the id is the
 * optional relation id. Arguments are names or times, null where missing.
 */
public class Statement {

    private final String kind;
    private final QualifiedName id;
    private final List<Object> arguments;
    private final Collection<Attribute> attributes;

    public Statement(String kind, QualifiedName id, Collection<Attribute> attributes, Object... arguments) {
        this.kind = kind;
        this.id = id;
        this.arguments = Arrays.asList(arguments);
        this.attributes = (attributes == null) ? Collections.emptyList() : attributes;
    }

    public String getKind() {
        return kind;
    }

    public QualifiedName getId() {
        return id;
    }

    public List<Object> getArguments() {
        return arguments;
    }

    public Collection<Attribute> getAttributes() {
        return attributes;
    }
}
