/*
 * Writes a Document as PROV-N text in UTF-8. The output is the document header, then its prefixes,
 * then each bundle with its own prefixes and one statement per line. toProvN lays out a statement
 * as its kind, an optional id, comma-separated arguments and an optional attribute list. value()
 * quotes each attribute by its type. Names print through QualifiedName.toString, so their prefixes
 * must be declared beforehand.
 */
package org.melsania.prov.model.interop;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import org.melsania.prov.model.Attribute;
import org.melsania.prov.model.Bundle;
import org.melsania.prov.model.Document;
import org.melsania.prov.model.Namespace;
import org.melsania.prov.model.ProvFactory;
import org.melsania.prov.model.QualifiedName;
import org.melsania.prov.model.Statement;

/**
 * Gives the PROV factory and writes documents. PROV-N is written as the W3C notation has it: a
 * missing argument as "-", a relation id followed by ";", attributes only when there are some.
 */
public class Framework {

    private static final String XSD_STRING = "http://www.w3.org/2001/XMLSchema#string";

    private final ProvFactory factory = new ProvFactory();

    /**
     * Builds a new Framework on each call, and each one has its own ProvFactory.
     */
    public static Framework dynamicLoad() {
        return new Framework();
    }

    public ProvFactory getFactory() {
        return factory;
    }

    public void writeDocument(OutputStream out, Document document, Formats.ProvFormat format) {
        // The writer is flushed but never closed, so the caller's stream (System.out in main)
        // stays open.
        PrintWriter w = new PrintWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8));
        w.println("document");
        writePrefixes(w, "  ", document.getNamespace());
        for (Bundle bundle : document.getStatementOrBundle()) {
            w.println("  bundle " + bundle.getId());
            writePrefixes(w, "    ", bundle.getNamespace());
            for (Statement statement : bundle.getStatement()) {
                w.println("    " + toProvN(statement));
            }
            w.println("  endBundle");
        }
        w.println("endDocument");
        w.flush();
    }

    /** prov and xsd are predefined in PROV-N and are not declared. */
    private void writePrefixes(PrintWriter w, String indent, Namespace namespace) {
        for (Map.Entry<String, String> e : namespace.getPrefixes().entrySet()) {
            if (!e.getKey().equals("prov") && !e.getKey().equals("xsd")) {
                w.println(indent + "prefix " + e.getKey() + " <" + e.getValue() + ">");
            }
        }
    }

    private String toProvN(Statement statement) {
        StringBuilder sb = new StringBuilder(statement.getKind()).append('(');
        // A used relation with no id, activity ex:op, entity ex:e and no time prints as
        // used(ex:op, ex:e, -). With an id r it prints as used(ex:r; ex:op, ex:e, -).
        if (statement.getId() != null) {
            sb.append(statement.getId()).append("; ");
        }
        for (Iterator<Object> it = statement.getArguments().iterator(); it.hasNext();) {
            Object argument = it.next();
            if (argument == null) {
                sb.append('-');
            } else if (argument instanceof XMLGregorianCalendar) {
                // Times print in XML lexical form, for example 2025-12-15T13:16:13.499Z.
                sb.append(((XMLGregorianCalendar) argument).toXMLFormat());
            } else {
                sb.append(argument);
            }
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        Collection<Attribute> attributes = statement.getAttributes();
        // Statement never holds a null attribute collection, so an empty one just leaves out the
        // ", [...]" part.
        if (!attributes.isEmpty()) {
            sb.append(", [");
            for (Iterator<Attribute> it = attributes.iterator(); it.hasNext();) {
                Attribute a = it.next();
                sb.append(a.getElementName()).append('=').append(value(a));
                if (it.hasNext()) {
                    sb.append(", ");
                }
            }
            sb.append(']');
        }
        return sb.append(')').toString();
    }

    private String value(Attribute a) {
        if (a.getValue() instanceof QualifiedName) {
            // A qualified-name value prints as 'pgo:PlayerType' in single quotes, with no type
            // suffix.
            return "'" + a.getValue() + "'";
        }
        // Backslashes are escaped before quotes. In the other order, the backslash added before
        // each quote would itself be doubled.
        String text = "\"" + String.valueOf(a.getValue()).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
        if (a.getType() == null || a.getType().getUri().equals(XSD_STRING)) {
            return text;
        }
        // The Integer 2 with type xsd:int prints as "2" %% xsd:int, while an xsd:string value
        // keeps the bare quoted form.
        return text + " %% " + a.getType();
    }
}
