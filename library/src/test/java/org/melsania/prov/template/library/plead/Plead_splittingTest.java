/*
 * Exercises the splitting template builder and its client builder, checking both PROV-N text and
 * the maps and arrays they fill. Each document test builds through generator or make, serialises
 * with provn, and looks for substrings, so the assertions depend on the writer's exact attribute
 * order and spacing. The PROV_API entry set in the constructor must be in place before any make
 * call, because make names files, agents and activities under that base URL. The shared record()
 * gives one client-shaped record, and several tests alter single slots of it before handing it
 * back to make.
 */
package org.melsania.prov.template.library.plead;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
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
import org.melsania.prov.template.library.plead.client.common.Plead_splittingBean;
import org.melsania.prov.template.log2prov.interfaces.TriFunction;

class Plead_splittingTest {

    static final String API = "http://localhost:8080/api";
    static final String PLEAD = "https://plead-project.org/ns/plead#";
    static final String FQN = "org.melsania.prov.template.library.plead.PleadSplitting";

    /**
     * JUnit Jupiter creates a new instance for each test by default, so these fields and the
     * variable map entry start fresh in every test.
     */
    final Framework fr = Framework.dynamicLoad();
    final ProvFactory pf = fr.getFactory();
    final Plead_splittingBuilder me = new Plead_splittingBuilder(pf);
    /**
     * The cast assumes getClientBuilder returns the client-side builder of the same template; the
     * tests use its record converter and its CSV, SQL and bean methods.
     */
    final org.melsania.prov.template.library.plead.client.common.Plead_splittingBuilder client =
            (org.melsania.prov.template.library.plead.client.common.Plead_splittingBuilder) me.getClientBuilder();

    Plead_splittingTest() {
        me.getVariableMap().put("PROV_API", API);
    }

    /**
     * Serialises with the framework's PROV-N writer into memory and decodes the bytes as UTF-8, so
     * tests can compare plain strings.
     */
    String provn(Document document) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        fr.writeDocument(out, document, Formats.ProvFormat.PROVN);
        return out.toString(StandardCharsets.UTF_8);
    }

    /**
     * Builds the name make gives to a file id: for example, file(22) is the base URL plus
     * /live/file/ and 22, with prefix file. Tests compare it with map keys and with typed slots.
     */
    QualifiedName file(int id) {
        return pf.newQualifiedName(API + "/live/file/", "" + id, "file");
    }

    /**
     * Slots as the tests read them: 1 and 3 are the split files 22 and 23, 5 is the source file
     * 21, 6 the organization, 7 the engineer, 8 the activity, 9 the row count, and the two times
     * follow the paths.
     */
    Object[] record() {
        return client.aArgs2RecordConverter().process(22, "a.csv", 23, "b.csv", 21, 6, 7, 8, 100, 4, "/p1",
                50, 4, "/p2", "2025-12-15T13:16:13.571Z", "2025-12-15T13:16:13.571Z", null);
    }

    @Test
    void generatorIsWrittenAsProvN() {
        QualifiedName[] ex = new QualifiedName[7];
        String[] names = {"engineer", "view", "file", "organization", "splitting", "split_file2", "split_file1"};
        for (int i = 0; i < ex.length; i++) {
            ex[i] = pf.newQualifiedName("http://example.org/", names[i], "ex");
        }
        // The path argument holds a double quote, so the split_file1 assertion checks that PROV-N
        // escapes it as a backslash and a quote.
        String text = provn(me.generator(ex[0], ex[1], ex[2], ex[3], ex[4], ex[5], ex[6], null, 12, "p\"1",
                3, "f2", "2025-12-15T13:16:13.499Z", null, null, null, null));
        // A named view becomes the bundle name, and its prefix is declared at document level
        // before the bundle opens. The plead prefix is declared inside the bundle, which is why it
        // has four spaces of indent.
        assertTrue(text.startsWith("document\n  prefix ex <http://example.org/>\n  bundle ex:view\n"), text);
        assertTrue(text.contains("    prefix plead <" + PLEAD + ">\n"), text);
        assertTrue(text.contains("entity(ex:file, [prov:type='plead:DataFile', prov:type='plead:CSVFile'])"), text);
        // Only non-null property arguments are written. split_file2 gets rows, columns and
        // filename, while split_file1 gets only the path, so each split file carries its own
        // properties.
        assertTrue(text.contains("entity(ex:split_file2, [prov:type='plead:DataFile', prov:type='plead:CSVFile', "
                + "plead:n_rows=\"12\" %% xsd:int, plead:n_cols=\"3\" %% xsd:int, plead:filename=\"f2\"])"), text);
        assertTrue(text.contains("entity(ex:split_file1, [prov:type='plead:DataFile', prov:type='plead:CSVFile', "
                + "plead:path=\"p\\\"1\"])"), text);
        // The start time is written and the missing end time shows as '-'.
        assertTrue(text.contains("activity(ex:splitting, 2025-12-15T13:16:13.499Z, -, [prov:type='plead:SplittingData'])"), text);
        assertTrue(text.contains("agent(ex:organization, [prov:type='plead:CreditProvider', prov:type='prov:Organization'])"), text);
        assertTrue(text.contains("used(ex:splitting, ex:file, -)"), text);
        assertTrue(text.contains("wasDerivedFrom(ex:split_file1, ex:file, ex:splitting, -, -)"), text);
        assertTrue(text.contains("wasAssociatedWith(ex:splitting, ex:engineer, -)"), text);
        assertTrue(text.contains("wasAttributedTo(ex:split_file2, ex:engineer)"), text);
        assertTrue(text.contains("actedOnBehalfOf(ex:engineer, ex:organization, ex:splitting)"), text);

        // without a view the bundle gets a uuid name; without an engineer, no association or attribution
        String bare = provn(me.generator(null, null, null, null, null, null, ex[6], null, null, null, null,
                null, null, null, null, null, null));
        // A bundle with no view is named in the urn:uuid namespace, so the assertion checks only
        // the prefix and not the generated local part.
        assertTrue(bare.contains("  prefix uuid <urn:uuid:>\n  bundle uuid:"), bare);
        // With no splitting activity, the generation of split_file1 is still written, with '-' in
        // the activity place.
        assertTrue(bare.contains("wasGeneratedBy(ex:split_file1, -, -)"), bare);
        assertFalse(bare.contains("wasAssociatedWith(") || bare.contains("wasAttributedTo("), bare);
        assertFalse(bare.contains("actedOnBehalfOf"), bare);
    }

    @Test
    void makeNamesIntegerIdsUnderProvApi() {
        // Integer ids become local names: 22 under /live/file/, 6 and 7 under /live/agent/, and 8
        // under /live/activity/ with prefix act. Only the end time, the last argument, is set
        // here, so the activity shows '-' before it.
        String text = provn(me.make(22, "a.csv", 23, null, 21, 6, 7, 8, 100, null, null, null, null, null,
                null, null, "2025-12-15T13:16:13.571Z"));
        assertTrue(text.contains("prefix file <" + API + "/live/file/>"), text);
        assertTrue(text.contains("prefix ag <" + API + "/live/agent/>"), text);
        assertTrue(text.contains("entity(file:22, [prov:type='plead:DataFile', prov:type='plead:CSVFile', "
                + "plead:n_rows=\"100\" %% xsd:int, plead:filename=\"a.csv\"])"), text);
        assertTrue(text.contains("activity(act:8, -, 2025-12-15T13:16:13.571Z, [prov:type='plead:SplittingData'])"), text);
        // The delegation names engineer 7, organization 6 and activity 8, in that order.
        assertTrue(text.contains("actedOnBehalfOf(ag:7, ag:6, act:8)"), text);
    }

    @Test
    void makeReadsARecordOfTheClientBuilder() {
        Object[] record = record();
        record[6] = "";  // an empty CSV field: no organization
        // Blanking slot 6 removes the ag:6 node and the delegation, while file:23 still gets all
        // four of its properties from slots 3 and 12 to 14.
        String text = provn(me.make(record));
        assertTrue(text.contains("entity(file:23, [prov:type='plead:DataFile', prov:type='plead:CSVFile', "
                + "plead:n_rows=\"50\" %% xsd:int, plead:n_cols=\"4\" %% xsd:int, plead:filename=\"b.csv\", plead:path=\"/p2\"])"), text);
        assertTrue(text.contains("used(act:8, file:21, -)"), text);
        assertFalse(text.contains("ag:6"), text);
        assertFalse(text.contains("actedOnBehalfOf"), text);
    }

    @Test
    void typeManagerFillsTheMapsThroughMake() {
        // known collects the type URIs found for each node, unknown collects the strings returned
        // by converters, and idata collects the pairs returned by iconverters.
        Map<QualifiedName, Set<String>> known = new HashMap<>();
        Map<QualifiedName, Set<String>> unknown = new HashMap<>();
        Map<QualifiedName, Collection<String>> idata = new HashMap<>();
        Map<String, Map<String, BiFunction<Object, String, Collection<String>>>> converters = new HashMap<>();
        // Converters are keyed first by PROV class and then by property, so this one fires on the
        // n_rows value of any entity. File 22 has 100 rows, which gives rows:100.
        converters.put("http://www.w3.org/ns/prov#Entity", Map.of(PLEAD + "n_rows", (v, uri) -> List.of("rows:" + v)));
        Map<String, Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>>> iconverters = new HashMap<>();
        // This iconverter is keyed on DataFile and the extension id property, and it returns the
        // node's own URI under the key id.
        iconverters.put(PLEAD + "DataFile", Map.of("http://melsania.org/prov/extension#id",
                (v, uri, property) -> List.of(Pair.of("id", List.of(uri)))));

        me.make(record(), me.getTypeManager(known, unknown, converters, idata, (Map) iconverters));

        // A file's known set holds the generic PROV Entity class as well as both plead types, and
        // the activity likewise gets PROV Activity.
        assertEquals(Set.of("http://www.w3.org/ns/prov#Entity", PLEAD + "DataFile", PLEAD + "CSVFile"), known.get(file(22)));
        assertEquals(Set.of("http://www.w3.org/ns/prov#Activity", PLEAD + "SplittingData"),
                known.get(pf.newQualifiedName(API + "/live/activity/", "8", "act")));
        assertEquals(Set.of("rows:100"), unknown.get(file(22)));
        assertEquals(Map.of("id", Set.of(API + "/live/file/23")), idata.get(file(23)));
    }

    @Test
    void makeWithAProcessorNamesEachNodeByItsRecordSlot() {
        // Given the typed record, make returns an array instead of a document. Slot 0 holds the
        // table name and each node slot holds a name built from its own index, so slot 5 holds
        // file(5) and slot 7 holds agent 7. Slot 9, the row count, stays null.
        Object[] slots = me.make(me.getTypedRecord());
        assertEquals("plead_splitting", slots[0]);
        assertEquals(file(5), slots[5]);
        assertEquals(pf.newQualifiedName(API + "/live/agent/", "7", "ag"), slots[7]);
        assertNull(slots[9]);
    }

    @Test
    void propagateTypesLinksTheFileAndTheEngineerToBothSplits() {
        // In each link array, index 0 is the target slot (1 for file 22, 3 for file 23). Index 3
        // is the engineer's value in the second argument (1), index 4 is the engineer's slot (7),
        // and index 5 is its value in the last argument (70).
        Object[] typed = me.make(record(), me.getTypedRecord());
        String engineer = API + "/live/agent/7";
        Map<String, Collection<int[]>> next = new HashMap<>();
        // next is keyed by target URI, and the single engineer links to both split files.
        me.propagateTypes(typed, Map.of(engineer, 1), next, null, Map.of(engineer, 70));

        assertEquals(Set.of(file(22).getUri(), file(23).getUri()), next.keySet());
        assertArrayEquals(new int[] {1, 11, -1, 1, 7, 70}, next.get(file(22).getUri()).iterator().next());
        assertArrayEquals(new int[] {3, 11, -1, 1, 7, 70}, next.get(file(23).getUri()).iterator().next());
        // a URI with no entry in uniqId gets the id -1
        next.clear();
        me.propagateTypes(typed, Map.of(engineer, 1), next, null, Map.of());
        assertArrayEquals(new int[] {1, 11, -1, 1, 7, -1}, next.get(file(22).getUri()).iterator().next());
    }

    @Test
    void clientWritesCsvSqlAndBeans() {
        Object[] record = record();
        // record2csv starts with the fully qualified name and writes the trailing null as an empty
        // last field, so the line ends with a comma.
        assertEquals(FQN + ",22,a.csv,23,b.csv,21,6,7,8,100,4,/p1,50,4,/p2,2025-12-15T13:16:13.571Z,"
                + "2025-12-15T13:16:13.571Z,", client.record2csv(record).apply(record));

        StringBuffer sb = new StringBuffer();
        // sqlTuple doubles the single quote inside a string and writes each null argument as an
        // empty quoted string.
        client.sqlTuple(sb, 22, "it's", null, null, 21, 6, 7, 8, 1, 2, "p", 3, 4, "q", "t", "s", "e");
        assertEquals("(22,'it''s','','',21,6,7,8,1,2,'p',3,4,'q','t','s','e')", sb.toString());
        // Only the two ends of the insert statement are checked. The column list starts with
        // split_file1 and ends with time, _start and _end, with 17 placeholders.
        assertTrue(client.getSQLInsertStatement().startsWith("INSERT INTO  plead_splitting (split_file1, filename1, "));
        assertTrue(client.getSQLInsertStatement().endsWith(", time, _start, _end) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);"));

        // toBean parses the string "22" into the int field and takes the Integer 23 as it is,
        // while null slots leave the bean's reference fields null.
        Plead_splittingBean bean = client.toBean(new Object[] {FQN, "22", "a.csv", 23, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null});
        assertEquals(22, bean.split_file1);
        assertEquals(23, bean.split_file2);
        assertNull(bean.file);
    }
}
