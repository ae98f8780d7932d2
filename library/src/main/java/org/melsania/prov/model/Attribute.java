package org.melsania.prov.model;

/**
 * One attribute of a statement: its name, its value and the type of that value.
 */
public class Attribute {

    private final QualifiedName elementName;
    private final Object value;
    private final QualifiedName type;

    public Attribute(QualifiedName elementName, Object value, QualifiedName type) {
        this.elementName = elementName;
        this.value = value;
        this.type = type;
    }

    public QualifiedName getElementName() {
        return elementName;
    }

    public Object getValue() {
        return value;
    }

    public QualifiedName getType() {
        return type;
    }
}
