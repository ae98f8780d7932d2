package org.melsania.prov.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A PROV document: its bundles and the prefixes of their names.
 */
public class Document {

    private final Namespace namespace;
    private final List<Bundle> statementOrBundle = new ArrayList<>();

    public Document(Namespace namespace) {
        this.namespace = namespace;
    }

    public Namespace getNamespace() {
        return namespace;
    }

    public List<Bundle> getStatementOrBundle() {
        return statementOrBundle;
    }
}
