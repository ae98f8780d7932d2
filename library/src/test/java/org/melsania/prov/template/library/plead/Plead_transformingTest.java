/*
 * Tests the transforming template, where an activity turns an input CSV file into an output file,
 * with an engineer acting for an organization and an optional method entity used as the plan of
 * the association. Unlike the other template tests, this one holds the client as the generic
 * Builder and builds its record by hand, with the client's fully qualified name in slot 0. Each
 * test either serialises through provn and checks substrings, or inspects the maps and arrays that
 * make fills. The PROV_API entry set in the constructor is the base URL of every node make names.
 */
package org.melsania.prov.template.library.plead;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

import org.apache.commons.lang3.tuple.Pair;
import org.junit.jupiter.api.Test;
import org.melsania.prov.client.Builder;
import org.melsania.prov.model.Document;
import org.melsania.prov.model.ProvFactory;
import org.melsania.prov.model.QualifiedName;
import org.melsania.prov.model.interop.Formats;
import org.melsania.prov.model.interop.Framework;
import org.melsania.prov.template.log2prov.interfaces.TriFunction;

class Plead_transformingTest {

    static final String API = "http://localhost:8080/api";
    static final String PLEAD = "https://plead-project.org/ns/plead#";
    static final String PROV = "http://www.w3.org/ns/prov#";
    static final String T = "2025-12-15T13:16:13.431Z";

    final Framework fr = Framework.dynamicLoad();
    final ProvFactory pf = fr.getFactory();
    final Plead_transformingBuilder me = new Plead_transformingBuilder(pf);
    final Builder client = me.getClientBuilder();

    Plead_transformingTest() {
        me.getVariableMap().put("PROV_API", API);
    }

    String provn(Document document) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        fr.writeDocument(out, document, Formats.ProvFormat.PROVN);
        return out.toString(StandardCharsets.UTF_8);
    }

    QualifiedName ex(String local) {
        return pf.newQualifiedName("http://example.org/", local, "ex");
    }

    /**
     * Names a node under the live base URL, so live("agent", 6) is the engineer; the prefix is
     * left empty.
     */
    QualifiedName live(String kind, int id) {
        return pf.newQualifiedName(API + "/live/" + kind + "/", "" + id, "");
    }

    /**
     * Slots: 1 is the output file 122, 2 the filename, 3 the input file 121, 4 the method 222, 5
     * the organization, 6 the engineer, 7 the activity, 8 the rows, 9 the columns, 10 the path,
     * then time, start and end.
     */
    Object[] record() {
        return new Object[] {client.getFullyQualifiedName(), 122, "t.csv", 121, 222, 5, 6, 7, 10, 3, "p", T, T, T};
    }

    @Test
    void generatorIsWrittenAsProvN() {
        String text = provn(me.generator(ex("method"), ex("eng"), ex("view"), ex("in"), ex("org"), ex("transforming"),
                ex("out"), T, 3, T, 10, "p", T, "t.csv"));
        assertTrue(text.startsWith("document\n  prefix ex <http://example.org/>\n  bundle ex:view\n"), text);
        // The output file's properties follow the writer's order: createdAt, columns, path, rows,
        // filename.
        assertTrue(text.contains("entity(ex:out, [prov:type='plead:DataFile', prov:type='plead:CSVFile', plead:createdAt=\""
                + T + "\", plead:n_cols=\"3\" %% xsd:int, plead:path=\"p\", plead:n_rows=\"10\" %% xsd:int, plead:filename=\"t.csv\"])"), text);
        assertTrue(text.contains("    entity(ex:in, [prov:type='plead:DataFile', prov:type='plead:CSVFile'])\n"), text);
        assertTrue(text.contains("agent(ex:eng, [prov:type='prov:Person', prov:type='plead:DataEngineer'])"), text);
        // The method entity takes the third place of the association, the plan.
        assertTrue(text.contains("wasAssociatedWith(ex:transforming, ex:eng, ex:method)"), text);
        assertTrue(text.contains("wasDerivedFrom(ex:out, ex:in, ex:transforming, -, -)"), text);

        // no output file: no generation, no derivation, no attribution
        String partial = provn(me.generator(null, ex("eng"), ex("view"), ex("in"), null, ex("transforming"), null,
                null, null, null, null, null, null, null));
        // Without an output file, attribution goes even though the engineer is given, while usage
        // of the input file stays.
        assertFalse(partial.contains("wasAttributedTo("), partial);
        assertTrue(partial.contains("wasAssociatedWith(ex:transforming, ex:eng, -)"), partial);
        assertTrue(partial.contains("used(ex:transforming, ex:in, -)"), partial);
        assertFalse(partial.contains("wasGeneratedBy(") || partial.contains("wasDerivedFrom("), partial);
    }

    @Test
    void makeNamesNodesUnderProvApi() {
        // Both start and end are set, so the activity shows two times, and method id 222 gets its
        // own method prefix.
        String text = provn(me.make(122, "t.csv", 121, 222, 5, 6, 7, 10, 3, "p", T, T, T));
        assertTrue(text.contains("    prefix method <" + API + "/live/method/>\n"), text);
        assertTrue(text.contains("entity(method:222, [prov:type='plead:Method'])"), text);
        assertTrue(text.contains("activity(act:7, " + T + ", " + T + ", [prov:type='plead:TransformingData'])"), text);
        assertTrue(text.contains("wasAssociatedWith(act:7, ag:6, method:222)"), text);
        assertTrue(text.contains("actedOnBehalfOf(ag:6, ag:5, act:7)"), text);
    }

    @Test
    void makeReadsBackTheCsvLineOfTheClient() {
        Object[] record = record();
        // Slot 4 is the method and slot 9 is the column count.
        record[4] = null;
        record[9] = null;
        Object[] line = client.record2csv(record).apply(record).split(",", -1);
        // empty fields become null through toInt: no method entity, no plan, no n_cols
        String text = provn(me.make(line));
        // The output file keeps createdAt, path, rows and filename and loses only n_cols.
        assertTrue(text.contains("entity(file:122, [prov:type='plead:DataFile', prov:type='plead:CSVFile', plead:createdAt=\""
                + T + "\", plead:path=\"p\", plead:n_rows=\"10\" %% xsd:int, plead:filename=\"t.csv\"])"), text);
        // With no method, the plan is written as '-'.
        assertTrue(text.contains("wasAssociatedWith(act:7, ag:6, -)"), text);
        assertFalse(text.contains("method"), text);
    }

    @Test
    void typeManagerFillsTheMapsThroughMake() {
        Map<QualifiedName, Set<String>> known = new HashMap<>();
        Map<QualifiedName, Set<String>> unknown = new HashMap<>();
        Map<QualifiedName, Map<String, Collection<String>>> idata = new HashMap<>();
        // Returns the value's string form unchanged, so in known a converted type equals the raw
        // type URI.
        BiFunction<Object, String, Collection<String>> same = (value, uri) -> List.of(value.toString());
        // Entity converters turn prov:type into its string and createdAt into at: plus the value,
        // while Agent converters handle only prov:type.
        Map<String, Map<String, BiFunction<Object, String, Collection<String>>>> converters = Map.of(
                PROV + "Entity", Map.of(PROV + "type", same, PLEAD + "createdAt", (value, uri) -> List.of("at:" + value)),
                PROV + "Agent", Map.of(PROV + "type", same));
        Map<String, Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>>> idataConverters = Map.of(
                PROV + "Person", Map.of(PROV + "type", (value, uri, property) -> List.of(Pair.of("role", List.of("person")))),
                PLEAD + "DataEngineer", Map.of(PROV + "type", (value, uri, property) -> List.of(Pair.of("role", List.of("engineer")))),
                PROV + "Entity", Map.of(PLEAD + "n_cols", (value, uri, property) -> List.of(Pair.of("cols", List.of("" + value)))));

        // With a type manager, make returns null, and its results are the filled maps.
        assertNull(me.make(record(), me.getTypeManager(known, unknown, converters, (Map) idata, (Map) idataConverters)));

        assertEquals(Set.of(PLEAD + "DataFile", PLEAD + "CSVFile", PROV + "Entity"), known.get(live("file", 122)));
        // The engineer and the organization both get PROV Agent added to their plead and PROV
        // types.
        assertEquals(Set.of(PLEAD + "DataEngineer", PROV + "Person", PROV + "Agent"), known.get(live("agent", 6)));
        assertEquals(Set.of(PLEAD + "CreditProvider", PROV + "Organization", PROV + "Agent"), known.get(live("agent", 5)));
        assertEquals(Set.of(PLEAD + "TransformingData", PROV + "Activity"), known.get(live("activity", 7)));
        // time is converted as the createdAt property of the transformed file
        assertEquals(Set.of("at:" + T), unknown.get(live("file", 122)));
        // The Entity iconverter for n_cols reaches the output file with 3, which gives cols.
        assertEquals(Map.of("cols", Set.of("3")), idata.get(live("file", 122)));
        // DataEngineer is tried before Person, although the generator declares Person first
        assertEquals(Map.of("role", Set.of("engineer")), idata.get(live("agent", 6)));
        // The organization's types have no iconverter, so it gets no idata entry at all.
        assertNull(idata.get(live("agent", 5)));
    }

    @Test
    void propagateTypesLinksTheInputFileAndTheEngineerToTheOutputFile() {
        Object[] typed = me.make(record(), me.getTypedRecord());
        String in = live("file", 121).getUri(), engineer = live("agent", 6).getUri();
        Map<String, Collection<int[]>> next = new HashMap<>();
        // a URI with no entry in uniqId gets the id -1
        me.propagateTypes(typed, Map.of(in, 2, engineer, 4), next, null, Map.of(in, 40));

        assertEquals(Set.of(live("file", 122).getUri()), next.keySet());
        LinkedList<int[]> links = (LinkedList<int[]>) next.get(live("file", 122).getUri());
        // The input-file link from slot 3, with type value 2, comes first, and the engineer link
        // from slot 6, with type value 4, follows; the LinkedList keeps that order.
        assertArrayEquals(new int[] {1, 9, -1, 2, 3, 40}, links.getFirst());
        assertArrayEquals(new int[] {1, 11, -1, 4, 6, -1}, links.getLast());
    }

    @Test
    void clientWritesCsvUnderTheTemplatePath() {
        // The generic client reports the template as a slash-separated resource path.
        assertEquals("org/melsania/prov/templates/plead/plead-transforming", client.getTemplateName());
        // The record mixes numeric strings, Integers and nulls. Slot 0 holds "x", yet the line
        // starts with the template name.
        Object[] record = {"x", "122", null, 121, "222", null, "6", 7, "10", 3, null, T, T, null};
        assertEquals("org/melsania/prov/templates/plead/plead-transforming,122,,121,222,,6,7,10,3,,"
                + T + "," + T + ",", client.record2csv(record).apply(record));

        // record2csv parses the numeric slots, so a word in the rows slot throws
        // NumberFormatException.
        record[8] = "many";
        assertThrows(NumberFormatException.class, () -> client.record2csv(record).apply(record));
    }
}
