/*
 * Builds each PROV model object, and each method fills the matching constructor. Entities, agents
 * and activities become Statements with a null id and their own name as the first argument.
 * Relations carry their optional id separately, followed by positional arguments in PROV-N order.
 * Attribute lists are copied, and a null list becomes empty inside Statement. Times are parsed
 * through one DatatypeFactory created per instance.
 */
package org.melsania.prov.model;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Creates the names, attributes, statements, bundles and documents of the PROV model. Any time,
 * statement list, attribute list or endpoint may be null.
 */
public class ProvFactory {

    private final DatatypeFactory datatypeFactory;

    public ProvFactory() {
        try {
            // newInstance throws a checked DatatypeConfigurationException, which is rethrown
            // unchecked so that the constructor needs no throws clause.
            datatypeFactory = DatatypeFactory.newInstance();
        } catch (DatatypeConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }

    public QualifiedName newQualifiedName(String namespaceURI, String localPart, String prefix) {
        return new QualifiedName(namespaceURI, localPart, prefix);
    }

    public Document newDocument() {
        return new Document(newNamespace());
    }

    public Namespace newNamespace() {
        return new Namespace();
    }

    public Bundle newNamedBundle(QualifiedName id, Namespace namespace, Collection<Statement> statements) {
        // A null list gives an empty mutable list. Any other list is copied, so statements added
        // to the bundle later do not reach the caller's collection.
        return new Bundle(id, namespace, (statements == null) ? new ArrayList<>() : new ArrayList<>(statements));
    }

    public Attribute newAttribute(QualifiedName elementName, Object value, QualifiedName type) {
        return new Attribute(elementName, value, type);
    }

    /**
     * Parses an ISO 8601 date-time such as 2025-12-15T13:16:13.499Z. An empty text, as the client
     * CSV writes a null time, gives no time.
     */
    public XMLGregorianCalendar newISOTime(String time) {
        // A non-empty text that is not a valid XML date-time makes the datatype factory throw
        // IllegalArgumentException.
        return time.isEmpty() ? null : datatypeFactory.newXMLGregorianCalendar(time);
    }

    public Statement newEntity(QualifiedName id, Collection<Attribute> attrs) {
        // Passes a null relation id and puts the entity's name as the only argument, so the writer
        // prints entity(ex:e, [...]).
        return new Statement("entity", null, copy(attrs), id);
    }

    public Statement newAgent(QualifiedName id, Collection<Attribute> attrs) {
        return new Statement("agent", null, copy(attrs), id);
    }

    public Statement newActivity(QualifiedName id, XMLGregorianCalendar start, XMLGregorianCalendar end, Collection<Attribute> attrs) {
        // The arguments are name, start and end, and a null time is written as "-".
        return new Statement("activity", null, copy(attrs), id, start, end);
    }

    public Statement newUsed(QualifiedName id, QualifiedName activity, QualifiedName entity, XMLGregorianCalendar time) {
        // Delegates with null attributes, which Statement turns into an empty list, so no
        // attribute block is written.
        return newUsed(id, activity, entity, time, null);
    }

    public Statement newUsed(QualifiedName id, QualifiedName activity, QualifiedName entity, XMLGregorianCalendar time, Collection<Attribute> attrs) {
        return new Statement("used", id, copy(attrs), activity, entity, time);
    }

    public Statement newWasGeneratedBy(QualifiedName id, QualifiedName entity, QualifiedName activity, XMLGregorianCalendar time) {
        return newWasGeneratedBy(id, entity, activity, time, null);
    }

    public Statement newWasGeneratedBy(QualifiedName id, QualifiedName entity, QualifiedName activity, XMLGregorianCalendar time, Collection<Attribute> attrs) {
        return new Statement("wasGeneratedBy", id, copy(attrs), entity, activity, time);
    }

    public Statement newWasDerivedFrom(QualifiedName id, QualifiedName generated, QualifiedName used, QualifiedName activity, QualifiedName generation, QualifiedName usage, Collection<Attribute> attrs) {
        // The arguments go in the order generated, used, activity, generation, usage, which is the
        // positional order of wasDerivedFrom in PROV-N.
        return new Statement("wasDerivedFrom", id, copy(attrs), generated, used, activity, generation, usage);
    }

    public Statement newWasAssociatedWith(QualifiedName id, QualifiedName activity, QualifiedName agent, QualifiedName plan) {
        // This and the two relations below take no attribute parameter, so their attribute list is
        // always empty.
        return new Statement("wasAssociatedWith", id, null, activity, agent, plan);
    }

    public Statement newWasAttributedTo(QualifiedName id, QualifiedName entity, QualifiedName agent) {
        return new Statement("wasAttributedTo", id, null, entity, agent);
    }

    public Statement newActedOnBehalfOf(QualifiedName id, QualifiedName delegate, QualifiedName responsible, QualifiedName activity) {
        return new Statement("actedOnBehalfOf", id, null, delegate, responsible, activity);
    }

    /** A statement keeps its own copy, so a caller may go on changing the list it passed. */
    private static Collection<Attribute> copy(Collection<Attribute> attrs) {
        return (attrs == null) ? null : new ArrayList<>(attrs);
    }
}
