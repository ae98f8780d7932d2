package org.melsania.prov.model;

/**
 * A PROV name: a namespace URI, a local part and the prefix it is written with. Two names are
 * equal when their URIs are, whatever their prefixes.
 */
public class QualifiedName {

    private final String namespaceURI;
    private final String localPart;
    private final String prefix;

    public QualifiedName(String namespaceURI, String localPart, String prefix) {
        this.namespaceURI = namespaceURI;
        this.localPart = localPart;
        this.prefix = prefix;
    }

    public String getNamespaceURI() {
        return namespaceURI;
    }

    public String getLocalPart() {
        return localPart;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getUri() {
        return namespaceURI + localPart;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof QualifiedName && getUri().equals(((QualifiedName) other).getUri());
    }

    @Override
    public int hashCode() {
        return getUri().hashCode();
    }

    @Override
    public String toString() {
        return (prefix == null || prefix.isEmpty()) ? localPart : prefix + ":" + localPart;
    }
}
