/*
 * Maps a Java value to the qualified name of its type. Integer gives xsd:int, Double gives
 * xsd:double, and a QualifiedName gives prov:QUALIFIED_NAME.
 */
package org.melsania.prov.model;

/**
 * Chooses the type an attribute value is written with.
 */
public class ValueConverter {

    private static final String XSD = "http://www.w3.org/2001/XMLSchema#";

    private final ProvFactory pf;

    public ValueConverter(ProvFactory pf) {
        this.pf = pf;
    }

    public QualifiedName getXsdType(Object value) {
        if (value instanceof Integer) {
            return pf.newQualifiedName(XSD, "int", "xsd");
        }
        if (value instanceof Double) {
            return pf.newQualifiedName(XSD, "double", "xsd");
        }
        if (value instanceof QualifiedName) {
            return pf.newQualifiedName("http://www.w3.org/ns/prov#", "QUALIFIED_NAME", "prov");
        }
        // Any other value falls back to xsd:string, including Long, Boolean and null, because null
        // fails every instanceof check.
        return pf.newQualifiedName(XSD, "string", "xsd");
    }
}
