package org.melsania.prov.model;

/**
 * Declares the prefixes a document uses, so that it can be written.
 */
public class ProvUtilities {

    /**
     * Bundle ids go on the document's namespace; the names in a bundle's statements (ids,
     * arguments, attribute names and qualified-name values) on the bundle's namespace.
     */
    public void updateNamespaces(Document document) {
        for (Bundle bundle : document.getStatementOrBundle()) {
            declare(document.getNamespace(), bundle.getId());
            Namespace namespace = bundle.getNamespace();
            for (Statement statement : bundle.getStatement()) {
                declare(namespace, statement.getId());
                for (Object argument : statement.getArguments()) {
                    declare(namespace, argument);
                }
                for (Attribute attribute : statement.getAttributes()) {
                    declare(namespace, attribute.getElementName());
                    declare(namespace, attribute.getValue());
                }
            }
        }
    }

    private void declare(Namespace namespace, Object name) {
        if (name instanceof QualifiedName) {
            QualifiedName qn = (QualifiedName) name;
            if (qn.getPrefix() != null && !qn.getPrefix().isEmpty()) {
                namespace.register(qn.getPrefix(), qn.getNamespaceURI());
            }
        }
    }
}
