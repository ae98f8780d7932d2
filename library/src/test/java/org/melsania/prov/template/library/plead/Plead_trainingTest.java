/*
 * Covers the training template, where a fitting activity uses a training dataset and generates a
 * pipeline entity, with an engineer acting for an organization. Tests go through generator with
 * qualified names, make with integer ids, make with a split CSV line, make with a type manager and
 * with a typed record, and the client's CSV, SQL and bean helpers. Document assertions compare
 * substrings of PROV-N written in memory, so they depend on the writer's attribute order. The
 * constructor's PROV_API entry is the base URL under which make names every node.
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
import org.melsania.prov.template.library.plead.client.common.Plead_trainingBean;
import org.melsania.prov.template.log2prov.interfaces.TriFunction;

class Plead_trainingTest {

    static final String API = "http://localhost:8080/api";
    static final String PLEAD = "https://plead-project.org/ns/plead#";
    static final String PROV = "http://www.w3.org/ns/prov#";
    /**
     * The pipeline's type URI; the generator declares the sk prefix as everything before Pipeline.
     */
    static final String PIPELINE = "https://scikit-learn.org/stable/modules/generated/sklearn.Pipeline";
    static final String FQN = "org.melsania.prov.template.library.plead.PleadTraining";
    /**
     * One timestamp is reused for time, start and end, so each assertion needs only one value.
     */
    static final String T = "2025-12-15T13:16:13.520Z";

    final Framework fr = Framework.dynamicLoad();
    final ProvFactory pf = fr.getFactory();
    final Plead_trainingBuilder me = new Plead_trainingBuilder(pf);
    final org.melsania.prov.template.library.plead.client.common.Plead_trainingBuilder client =
            (org.melsania.prov.template.library.plead.client.common.Plead_trainingBuilder) me.getClientBuilder();

    Plead_trainingTest() {
        me.getVariableMap().put("PROV_API", API);
    }

    String provn(Document document) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        fr.writeDocument(out, document, Formats.ProvFormat.PROVN);
        return out.toString(StandardCharsets.UTF_8);
    }

    QualifiedName file(int id) {
        return pf.newQualifiedName(API + "/live/file/", "" + id, "file");
    }

    QualifiedName ex(String local) {
        return pf.newQualifiedName("http://example.org/", local, "ex");
    }

    /**
     * Slots: 1 is the pipeline 122, 2 the filename, 3 the training dataset 121, 4 the
     * organization, 5 the engineer, 6 the activity, 7 the path, then time, start and end, matching
     * the SQL columns.
     */
    Object[] record() {
        return client.aArgs2RecordConverter().process(122, "m.pkl", 121, 4, 5, 6, "/models", T, T, T);
    }

    @Test
    void generatorIsWrittenAsProvN() {
        String text = provn(me.generator(ex("data"), ex("eng"), ex("view"), ex("fit"), ex("org"), ex("pipe"),
                null, T, "/models", T, "m.pkl"));
        assertTrue(text.startsWith("document\n  prefix ex <http://example.org/>\n  bundle ex:view\n"), text);
        assertTrue(text.contains("    prefix sk <https://scikit-learn.org/stable/modules/generated/sklearn.>\n"), text);
        assertTrue(text.contains("entity(ex:data, [prov:type='plead:DataFile', prov:type='plead:CSVFile'])"), text);
        // The pipeline properties come out as createdAt, filename, path, which is not the order in
        // which the arguments are passed.
        assertTrue(text.contains("entity(ex:pipe, [prov:type='sk:Pipeline', plead:createdAt=\"" + T
                + "\", plead:filename=\"m.pkl\", plead:path=\"/models\"])"), text);
        // Only the activity's start is set, so its end shows '-'.
        assertTrue(text.contains("activity(ex:fit, " + T + ", -, [prov:type='plead:FittingData'])"), text);
        assertTrue(text.contains("agent(ex:eng, [prov:type='plead:DataEngineer', prov:type='prov:Person'])"), text);
        assertTrue(text.contains("used(ex:fit, ex:data, -)"), text);
        assertTrue(text.contains("wasGeneratedBy(ex:pipe, ex:fit, -)"), text);
        assertTrue(text.contains("wasDerivedFrom(ex:pipe, ex:data, ex:fit, -, -)"), text);
        assertTrue(text.contains("actedOnBehalfOf(ex:eng, ex:org, ex:fit)"), text);

        // no training and no dataset: the generation keeps a "-" activity, usage and derivation go
        String partial = provn(me.generator(null, ex("eng"), ex("view"), null, null, ex("pipe"),
                null, null, null, null, null));
        // With every property null the pipeline keeps only its type. Without the training
        // activity, the generation is still written with '-' in the activity place.
        assertTrue(partial.contains("entity(ex:pipe, [prov:type='sk:Pipeline'])"), partial);
        assertTrue(partial.contains("wasGeneratedBy(ex:pipe, -, -)"), partial);
        assertFalse(partial.contains("wasAssociatedWith("), partial);
        // Attribution links only the pipeline and the engineer, so it stays, while association
        // goes along with the activity.
        assertTrue(partial.contains("wasAttributedTo(ex:pipe, ex:eng)"), partial);
        assertFalse(partial.contains("used("), partial);
        assertFalse(partial.contains("wasDerivedFrom("), partial);
        assertFalse(partial.contains("actedOnBehalfOf("), partial);
    }

    @Test
    void makeNamesIntegerIdsUnderProvApi() {
        // Here 122 and 121 go under /live/file/, 4 and 5 under /live/agent/, and 6 under
        // /live/activity/. Slot 8, the time, is null, so no createdAt is written, and slot 9 fills
        // the activity's start.
        String text = provn(me.make(122, "m.pkl", 121, 4, 5, 6, null, null, T, null));
        assertTrue(text.contains("prefix file <" + API + "/live/file/>"), text);
        assertTrue(text.contains("prefix act <" + API + "/live/activity/>"), text);
        assertTrue(text.contains("entity(file:122, [prov:type='sk:Pipeline', plead:filename=\"m.pkl\"])"), text);
        assertTrue(text.contains("activity(act:6, " + T + ", -, [prov:type='plead:FittingData'])"), text);
        assertTrue(text.contains("wasDerivedFrom(file:122, file:121, act:6, -, -)"), text);
        assertTrue(text.contains("actedOnBehalfOf(ag:5, ag:4, act:6)"), text);
    }

    @Test
    void makeReadsTheCsvLineOfTheClientBuilder() {
        Object[] record = record();
        record[4] = null;  // no organization: the CSV field is empty and toInt reads it back as null
        String csv = client.record2csv(record).apply(record);
        // Splitting with limit -1 keeps trailing empty fields, so the array keeps the record's
        // length. The ids arrive as strings and make reads them back as numbers.
        String text = provn(me.make((Object[]) csv.split(",", -1)));
        assertTrue(text.contains("entity(file:122, [prov:type='sk:Pipeline', plead:createdAt=\"" + T
                + "\", plead:filename=\"m.pkl\", plead:path=\"/models\"])"), text);
        assertTrue(text.contains("used(act:6, file:121, -)"), text);
        assertFalse(text.contains("ag:4"), text);
        assertFalse(text.contains("actedOnBehalfOf"), text);
    }

    @Test
    void typeManagerFillsTheMapsThroughMake() {
        Map<QualifiedName, Set<String>> known = new HashMap<>();
        Map<QualifiedName, Set<String>> unknown = new HashMap<>();
        Map<QualifiedName, Collection<String>> idata = new HashMap<>();
        Map<String, Map<String, BiFunction<Object, String, Collection<String>>>> converters = new HashMap<>();
        // A converter on prov:type puts its outputs into known next to the raw type URIs, while
        // the filename converter's output goes into unknown.
        converters.put(PROV + "Entity", Map.of(PROV + "type", (v, uri) -> List.of("t:" + v),
                PLEAD + "filename", (v, uri) -> List.of("name:" + v)));
        Map<String, Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>>> iconverters = new HashMap<>();
        iconverters.put(PIPELINE, Map.of(PLEAD + "path", (v, uri, property) -> List.of(Pair.of("path", List.of("" + v)))));
        iconverters.put(PROV + "Entity", Map.of("http://melsania.org/prov/extension#id",
                (v, uri, property) -> List.of(Pair.of("id", List.of(uri)))));

        me.make(record(), me.getTypeManager(known, unknown, converters, idata, (Map) iconverters));

        // Each known set mixes the raw type URIs, their converted forms and the generic PROV
        // class; agents get PROV Agent in the same way.
        assertEquals(Set.of("t:" + PIPELINE, PIPELINE, PROV + "Entity"), known.get(file(122)));
        assertEquals(Set.of("t:" + PLEAD + "DataFile", "t:" + PLEAD + "CSVFile", PLEAD + "DataFile",
                PLEAD + "CSVFile", PROV + "Entity"), known.get(file(121)));
        assertEquals(Set.of(PLEAD + "DataEngineer", PROV + "Person", PROV + "Agent"),
                known.get(pf.newQualifiedName(API + "/live/agent/", "5", "ag")));
        // Only the pipeline has a filename in this record, so the dataset gets no unknown entry at
        // all, not an empty set.
        assertEquals(Set.of("name:m.pkl"), unknown.get(file(122)));
        assertNull(unknown.get(file(121)));
        // the Pipeline converters hide the Entity ones: no id for the pipeline, only for the dataset
        assertEquals(Map.of("path", Set.of("/models")), idata.get(file(122)));
        assertEquals(Map.of("id", Set.of(file(121).getUri())), idata.get(file(121)));
    }

    @Test
    void propagateTypesLinksTheDatasetAndTheEngineerToThePipeline() {
        // The typed make puts the table name in slot 0. Only the engineer is given a value in the
        // type map (2) and in the id map (50).
        Object[] typed = me.make(record(), me.getTypedRecord());
        assertEquals("plead_training", typed[0]);
        String engineer = API + "/live/agent/5";
        Map<String, Collection<int[]>> next = new HashMap<>();
        me.propagateTypes(typed, Map.of(engineer, 2), next, null, Map.of(engineer, 50));

        // The pipeline is the only target and has exactly one link. It comes from the engineer in
        // slot 5 and carries 2 at index 3 and 50 at index 5.
        assertEquals(Set.of(file(122).getUri()), next.keySet());
        assertEquals(1, next.get(file(122).getUri()).size());
        assertArrayEquals(new int[] {1, 11, -1, 2, 5, 50}, next.get(file(122).getUri()).iterator().next());
        // a URI with no entry in uniqId gets the id -1
        next.clear();
        me.propagateTypes(typed, Map.of(engineer, 2), next, null, Map.of());
        assertArrayEquals(new int[] {1, 11, -1, 2, 5, -1}, next.get(file(122).getUri()).iterator().next());
    }

    @Test
    void clientWritesCsvSqlAndBeans() {
        Object[] record = record();
        // No slot is null here, so the line has no trailing comma and every slot after the name is
        // written in order.
        assertEquals(FQN + ",122,m.pkl,121,4,5,6,/models," + T + "," + T + "," + T, client.record2csv(record).apply(record));

        StringBuffer sb = new StringBuffer();
        // Nulls become '' whatever the column, and the apostrophe in the filename is doubled.
        client.sqlTuple(sb, 122, "o'k.pkl", null, 4, 5, 6, null, T, null, null);
        assertEquals("(122,'o''k.pkl','',4,5,6,'','" + T + "','','')", sb.toString());
        // The full statement is checked: two spaces after INTO and one placeholder for each of the
        // ten columns.
        assertEquals("INSERT INTO  plead_training (pipeline, filename, training_dataset, organization, engineer, training, "
                + "path, time, _start, _end) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", client.getSQLInsertStatement());

        // The string id is parsed, the Integer id is taken as it is, and null slots leave fields
        // null.
        Plead_trainingBean bean = client.toBean(new Object[] {FQN, "122", "m.pkl", 121, null, null, null, null, null, null, null});
        assertEquals(122, bean.pipeline);
        assertEquals(121, bean.training_dataset);
        assertNull(bean.organization);
        // A non-numeric id in the pipeline slot throws NumberFormatException instead of being
        // stored.
        assertThrows(NumberFormatException.class, () -> client.toBean(new Object[] {FQN, "m1", null, null, null,
                null, null, null, null, null, null}));
    }
}
