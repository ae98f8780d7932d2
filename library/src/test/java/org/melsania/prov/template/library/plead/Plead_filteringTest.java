/*
 * Exercises the filtering-template builder and its common client builder: generator and make
 * rendered as PROV-N, a client CSV line read back by make, the maps a type manager fills,
 * propagateTypes links, and the client's CSV, SQL and bean output. PROV_API is the only variable
 * set. make names nodes under API/live/<kind>/<id>, and live() rebuilds those names with an empty
 * prefix for lookups. Slot 0 holds the class name, and the rest follow the insert's columns:
 * filtered file, filename, input file, method, organization, engineer, filtering, n_rows, n_cols,
 * path, time, start, end. The generator's partial calls show which relations fall away when one of
 * their nodes is null.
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
import org.melsania.prov.model.Document;
import org.melsania.prov.model.ProvFactory;
import org.melsania.prov.model.QualifiedName;
import org.melsania.prov.model.interop.Formats;
import org.melsania.prov.model.interop.Framework;
import org.melsania.prov.template.library.plead.client.common.Plead_filteringBean;
import org.melsania.prov.template.log2prov.interfaces.TriFunction;

class Plead_filteringTest {

    static final String API = "http://localhost:8080/api";
    static final String PLEAD = "https://plead-project.org/ns/plead#";
    static final String PROV = "http://www.w3.org/ns/prov#";
    static final String T = "2025-12-15T13:16:13.499Z";

    final Framework fr = Framework.dynamicLoad();
    final ProvFactory pf = fr.getFactory();
    final Plead_filteringBuilder me = new Plead_filteringBuilder(pf);
    final org.melsania.prov.template.library.plead.client.common.Plead_filteringBuilder client =
            (org.melsania.prov.template.library.plead.client.common.Plead_filteringBuilder) me.getClientBuilder();

    Plead_filteringTest() {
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

    QualifiedName live(String kind, int id) {
        // Builds the name with an empty prefix; the lookups below rely on it matching the name
        // make built for the same kind and id.
        return pf.newQualifiedName(API + "/live/" + kind + "/", "" + id, "");
    }

    Object[] record() {
        // Filtered file 122, input file 121, method 222, organization 5, engineer 6, filtering 7,
        // 10 rows, 3 columns, path p.
        return client.aArgs2RecordConverter().process(122, "f.csv", 121, 222, 5, 6, 7, 10, 3, "p", T, T, T);
    }

    @Test
    void generatorPutsTheMethodInTheAssociation() {
        // Arguments go method, engineer, bundle, input file, organization, activity and output
        // file, then a time, n_cols, a time, n_rows, path and filename.
        String text = provn(me.generator(ex("method"), ex("eng"), ex("view"), ex("in"), ex("org"), ex("filtering"),
                ex("out"), T, 3, T, 10, "p", "f.csv"));
        // The method entity is written inside the bundle, hence the four-space indent.
        assertTrue(text.contains("    entity(ex:method, [prov:type='plead:Method'])\n"), text);
        // Row and column counts are typed xsd:int, and the file carries two types.
        assertTrue(text.contains("entity(ex:out, [prov:type='plead:DataFile', prov:type='plead:CSVFile', "
                + "plead:n_rows=\"10\" %% xsd:int, plead:n_cols=\"3\" %% xsd:int, plead:filename=\"f.csv\", plead:path=\"p\"])"), text);
        assertTrue(text.contains("activity(ex:filtering, " + T + ", " + T + ", [prov:type='plead:SelectingData'])"), text);
        // The method becomes the plan of the engineer's association.
        assertTrue(text.contains("wasAssociatedWith(ex:filtering, ex:eng, ex:method)"), text);
        assertTrue(text.contains("actedOnBehalfOf(ex:eng, ex:org, ex:filtering)"), text);

        // no method: the association keeps its agent without a plan; no input file: no usage, no derivation
        String partial = provn(me.generator(null, ex("eng"), ex("view"), null, null, ex("filtering"), ex("out"),
                null, null, null, null, null, null));
        // With method null, the plan position prints as -.
        assertTrue(partial.contains("wasAssociatedWith(ex:filtering, ex:eng, -)"), partial);
        // Null times leave both activity times as -.
        assertTrue(partial.contains("activity(ex:filtering, -, -, [prov:type='plead:SelectingData'])"), partial);
        assertTrue(partial.contains("wasGeneratedBy(ex:out, ex:filtering, -)"), partial);
        assertFalse(partial.contains("used(") || partial.contains("wasDerivedFrom(") || partial.contains("actedOnBehalfOf("), partial);

        // no filtering and no output file: the engineer's association and attribution go with them
        String noActivity = provn(me.generator(ex("method"), ex("eng"), ex("view"), null, null, null, null,
                null, null, null, null, null, null));
        // Neither relation is written once the activity and output file are gone, even though the
        // engineer and method are given.
        assertFalse(noActivity.contains("wasAssociatedWith(") || noActivity.contains("wasAttributedTo("), noActivity);
    }

    @Test
    void makeNamesNodesUnderProvApi() {
        // All thirteen values are given, with ids as integers.
        String text = provn(me.make(122, "f.csv", 121, 222, 5, 6, 7, 10, 3, "p", T, T, T));
        assertTrue(text.contains("    prefix method <" + API + "/live/method/>\n"), text);
        assertTrue(text.contains("entity(method:222, [prov:type='plead:Method'])"), text);
        // The association names engineer 6 and method 222 for filtering 7.
        assertTrue(text.contains("wasAssociatedWith(act:7, ag:6, method:222)"), text);
        // Filtered file 122 is derived from input 121 by filtering 7.
        assertTrue(text.contains("wasDerivedFrom(file:122, file:121, act:7, -, -)"), text);
        assertTrue(text.contains("actedOnBehalfOf(ag:6, ag:5, act:7)"), text);
    }

    @Test
    void makeReadsBackTheCsvLineOfTheClient() {
        Object[] record = record();
        // Slot 4 is the method and slot 8 the row count.
        record[4] = null;
        record[8] = null;
        // Splitting with -1 keeps empty fields, so the line keeps its fourteen positions.
        Object[] line = client.record2csv(record).apply(record).split(",", -1);
        // empty fields become null through toInt: no method entity, no plan, no n_rows
        String text = provn(me.make(line));
        assertTrue(text.contains("entity(file:122, [prov:type='plead:DataFile', prov:type='plead:CSVFile', "
                + "plead:n_cols=\"3\" %% xsd:int, plead:filename=\"f.csv\", plead:path=\"p\"])"), text);
        assertTrue(text.contains("wasAssociatedWith(act:7, ag:6, -)"), text);
        // Neither the method prefix nor a method entity appears anywhere in the text.
        assertFalse(text.contains("method"), text);
    }

    @Test
    void typeManagerFillsTheMapsThroughMake() {
        Map<QualifiedName, Set<String>> known = new HashMap<>();
        Map<QualifiedName, Set<String>> unknown = new HashMap<>();
        Map<QualifiedName, Map<String, Collection<String>>> idata = new HashMap<>();
        // Passes a value through as its string form.
        BiFunction<Object, String, Collection<String>> same = (value, uri) -> List.of(value.toString());
        // Entity nodes convert prov:type and n_rows, agents only prov:type; n_rows gets a rows:
        // prefix.
        Map<String, Map<String, BiFunction<Object, String, Collection<String>>>> converters = Map.of(
                PROV + "Entity", Map.of(PROV + "type", same, PLEAD + "n_rows", (value, uri) -> List.of("rows:" + value)),
                PROV + "Agent", Map.of(PROV + "type", same));
        // Takes the local part of the value, so it expects a QualifiedName.
        TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> id =
                (value, uri, property) -> List.of(Pair.of("id", List.of(((QualifiedName) value).getLocalPart())));
        // DataFile nodes map n_rows and id, agents map id, and no other type has a table.
        Map<String, Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>>> idataConverters = Map.of(
                PLEAD + "DataFile", Map.of(PLEAD + "n_rows", (value, uri, property) -> List.of(Pair.of("rows", List.of("" + value))),
                        "http://melsania.org/prov/extension#id", id),
                PROV + "Agent", Map.of("http://melsania.org/prov/extension#id", id));

        // make returns null when given a type manager, so the results arrive only through the
        // maps.
        assertNull(me.make(record(), me.getTypeManager(known, unknown, converters, (Map) idata, (Map) idataConverters)));

        // Each node's own types are listed together with the matching PROV class.
        assertEquals(Set.of(PLEAD + "DataFile", PLEAD + "CSVFile", PROV + "Entity"), known.get(live("file", 122)));
        assertEquals(Set.of(PLEAD + "Method", PROV + "Entity"), known.get(live("method", 222)));
        assertEquals(Set.of(PLEAD + "DataEngineer", PROV + "Person", PROV + "Agent"), known.get(live("agent", 6)));
        assertEquals(Set.of(PLEAD + "SelectingData", PROV + "Activity"), known.get(live("activity", 7)));
        // Only the converted row count lands in unknown for the output file; prov:type values do
        // not appear there.
        assertEquals(Set.of("rows:10"), unknown.get(live("file", 122)));
        // The input file gets no unknown entry.
        assertNull(unknown.get(live("file", 121)));
        // The output file's idata gathers both pairs, with id taken from the local part 122.
        assertEquals(Map.of("rows", Set.of("10"), "id", Set.of("122")), idata.get(live("file", 122)));
        // DataEngineer and Person have no converters, so the Agent ones apply; Method has none at all
        assertEquals(Map.of("id", Set.of("5")), idata.get(live("agent", 5)));
        // The method has no idata entry.
        assertNull(idata.get(live("method", 222)));
    }

    @Test
    void propagateTypesLinksTheInputFileAndTheEngineerToTheOutputFile() {
        Object[] typed = me.make(record(), me.getTypedRecord());
        String in = live("file", 121).getUri(), engineer = live("agent", 6).getUri();
        Map<String, Collection<int[]>> next = new HashMap<>();
        // a URI with no entry in uniqId gets the id -1
        me.propagateTypes(typed, Map.of(in, 2, engineer, 4), next, null, Map.of(in, 40));

        // Only the output file receives links.
        assertEquals(Set.of(live("file", 122).getUri()), next.keySet());
        LinkedList<int[]> links = (LinkedList<int[]>) next.get(live("file", 122).getUri());
        // First link: output slot 1, 9, -1, the input's type 2, its slot 3 and its uniqId 40.
        assertArrayEquals(new int[] {1, 9, -1, 2, 3, 40}, links.getFirst());
        // The last link comes from the engineer at slot 6, with 11 in second place rather than 9,
        // and -1 for the missing uniqId.
        assertArrayEquals(new int[] {1, 11, -1, 4, 6, -1}, links.getLast());
    }

    @Test
    void clientWritesCsvSqlAndBeans() {
        Object[] record = record();
        // Values are joined with commas after the class name, with no quoting.
        assertEquals("org.melsania.prov.template.library.plead.PleadFiltering,122,f.csv,121,222,5,6,7,10,3,p,"
                + T + "," + T + "," + T, client.record2csv(record).apply(record));

        StringBuffer sb = new StringBuffer();
        // The apostrophe in the filename is doubled, and the null file and n_rows are written as
        // ''.
        client.sqlTuple(sb, 122, "a'b.csv", null, 222, 5, 6, 7, null, 3, "p", null, T, T);
        assertEquals("(122,'a''b.csv','',222,5,6,7,'',3,'p','','" + T + "','" + T + "')", sb.toString());
        // Column order matches record slots 1 to 13, with two spaces after INTO.
        assertEquals("INSERT INTO  plead_filtering (filtered_file, filename, file, method, organization, engineer, "
                + "filtering, n_rows, n_cols, path, time, _start, _end) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);",
                client.getSQLInsertStatement());

        // Slot 0 can be any text; numeric strings such as 122 are parsed, the Integer 121 is kept
        // and null stays null.
        Plead_filteringBean bean = client.toBean(new Object[] {"x", "122", "f.csv", 121, null, "5", "6", "7", "10",
                "3", "p", T, T, T});
        assertEquals(122, bean.filtered_file);
        assertEquals(121, bean.file);
        assertNull(bean.method);
        assertEquals("p", bean.path);
        // A non-numeric string such as soon in an integer slot throws NumberFormatException.
        assertThrows(NumberFormatException.class, () -> client.toBean(new Object[] {"x", "soon", null, null, null,
                null, null, null, null, null, null, null, null, null}));
    }
}
