/*
 * Holds a bundle's identifier, the namespace that receives its prefixes, and the statement list
 * that the writers iterate over.
 */
package org.melsania.prov.model;

import java.util.List;

/**
 * A named bundle: its statements and the prefixes they use.
 */
public class Bundle {

    private final QualifiedName id;
    private final Namespace namespace;
    private final List<Statement> statements;

    public Bundle(QualifiedName id, Namespace namespace, List<Statement> statements) {
        this.id = id;
        this.namespace = namespace;
        this.statements = statements;
    }

    public QualifiedName getId() {
        return id;
    }

    public Namespace getNamespace() {
        return namespace;
    }

    /**
     * Returns the list itself rather than a copy, so callers such as generator() add statements to
     * the bundle directly.
     */
    public List<Statement> getStatement() {
        return statements;
    }
}
