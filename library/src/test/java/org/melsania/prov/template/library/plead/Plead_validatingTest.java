/*
 * Tests the validating template: an assessing activity uses a dataset and produces an accuracy
 * score entity whose prov:value is a double. Several tests round the record through the client's
 * CSV line, showing that make turns string fields back into numbers, with the score becoming a
 * Double, and treats empty fields as absent. The type manager test and the propagateTypes test
 * check the per-node maps and the link arrays. The propagateTypes test then matches those links
 * with the client's typed successors. The PROV_API entry set in the constructor is the base URL
 * under which make names every node.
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
import java.util.Iterator;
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
import org.melsania.prov.template.log2prov.interfaces.TriFunction;

class Plead_validatingTest {

    static final String API = "http://localhost:8080/api";
    static final String PLEAD = "https://plead-project.org/ns/plead#";
    static final String PROV = "http://www.w3.org/ns/prov#";
    static final String FQN = "org.melsania.prov.template.library.plead.PleadValidating";
    static final String T = "2025-12-15T13:16:13.536Z";

    final Framework fr = Framework.dynamicLoad();
    final ProvFactory pf = fr.getFactory();
    final Plead_validatingBuilder me = new Plead_validatingBuilder(pf);
    final org.melsania.prov.template.library.plead.client.common.Plead_validatingBuilder client =
            (org.melsania.prov.template.library.plead.client.common.Plead_validatingBuilder) me.getClientBuilder();

    Plead_validatingTest() {
        me.getVariableMap().put("PROV_API", API);
    }

    String provn(Document document) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        fr.writeDocument(out, document, Formats.ProvFormat.PROVN);
        return out.toString(StandardCharsets.UTF_8);
    }

    /**
     * Takes the prefix as well, so names can carry the same prefixes make declares, for example
     * score for /live/score/.
     */
    QualifiedName live(String kind, String prefix, int id) {
        return pf.newQualifiedName(API + "/live/" + kind + "/", "" + id, prefix);
    }

    QualifiedName ex(String local) {
        return pf.newQualifiedName("http://example.org/", local, "ex");
    }

    /**
     * Slots: 1 is the score 232, 2 the dataset 123, 3 the organization, 4 the engineer, 5 the
     * activity, 6 the path, 7 the score value, then time, start and end.
     */
    Object[] record() {
        return new Object[] {"plead_validating", 232, 123, 4, 5, 6, "/data", 0.87, T, T, T};
    }

    @Test
    void generatorIsWrittenAsProvN() {
        String text = provn(me.generator(ex("eng"), ex("view"), ex("org"), ex("data"), ex("acc"), ex("check"),
                T, 0.5, null, T));
        assertTrue(text.startsWith("document\n  prefix ex <http://example.org/>\n  bundle ex:view\n"), text);
        assertTrue(text.contains("entity(ex:data, [prov:type='plead:DataFile'])"), text);
        // The score value is typed xsd:double, and createdAt comes after it.
        assertTrue(text.contains("entity(ex:acc, [prov:type='plead:AccuracyScore', prov:value=\"0.5\" %% xsd:double, "
                + "plead:createdAt=\"" + T + "\"])"), text);
        // Only the end time is set here, so the start shows '-'.
        assertTrue(text.contains("activity(ex:check, -, " + T + ", [prov:type='plead:AssessingPerformance'])"), text);
        assertTrue(text.contains("agent(ex:org, [prov:type='plead:CreditProvider', prov:type='prov:Organization'])"), text);
        assertTrue(text.contains("used(ex:check, ex:data, -)"), text);
        assertTrue(text.contains("wasDerivedFrom(ex:acc, ex:data, ex:check, -, -)"), text);
        assertTrue(text.contains("wasAttributedTo(ex:acc, ex:eng)"), text);
        assertTrue(text.contains("actedOnBehalfOf(ex:eng, ex:org, ex:check)"), text);

        // no dataset and no organization: usage, derivation and delegation go, generation stays
        String partial = provn(me.generator(ex("eng"), ex("view"), null, null, ex("acc"), ex("check"),
                null, null, null, null));
        assertTrue(partial.contains("entity(ex:acc, [prov:type='plead:AccuracyScore'])"), partial);
        assertTrue(partial.contains("wasGeneratedBy(ex:acc, ex:check, -)"), partial);
        assertFalse(partial.contains("used("), partial);
        assertFalse(partial.contains("wasDerivedFrom("), partial);
        assertFalse(partial.contains("actedOnBehalfOf("), partial);

        // no engineer: neither association nor attribution
        String noEngineer = provn(me.generator(null, ex("view"), null, null, ex("acc"), ex("check"), null, null, null, null));
        assertFalse(noEngineer.contains("wasAssociatedWith(") || noEngineer.contains("wasAttributedTo("), noEngineer);
    }

    @Test
    void makeNamesScoresUnderProvApi() {
        // The organization, time, start and end are null, so the activity has no times and no
        // delegation is written.
        String text = provn(me.make(232, 123, null, 5, 6, "/data", 0.87, null, null, null));
        assertTrue(text.contains("prefix score <" + API + "/live/score/>"), text);
        assertTrue(text.contains("entity(score:232, [prov:type='plead:AccuracyScore', prov:value=\"0.87\" %% xsd:double])"), text);
        assertTrue(text.contains("activity(act:6, -, -, [prov:type='plead:AssessingPerformance'])"), text);
        assertTrue(text.contains("wasDerivedFrom(score:232, file:123, act:6, -, -)"), text);
        assertTrue(text.contains("wasAssociatedWith(act:6, ag:5, -)"), text);
        assertFalse(text.contains("/data"), text);  // path is not written by the generator
    }

    @Test
    void makeReadsTheScoreValueOfACsvLineThroughToDouble() {
        Object[] record = record();
        // Splitting with limit -1 keeps the empty fields, and make reads "0.87" back as a double.
        String text = provn(me.make((Object[]) client.record2csv(record).apply(record).split(",", -1)));
        assertTrue(text.contains("entity(score:232, [prov:type='plead:AccuracyScore', prov:value=\"0.87\" %% xsd:double, "
                + "plead:createdAt=\"" + T + "\"])"), text);
        assertTrue(text.contains("actedOnBehalfOf(ag:5, ag:4, act:6)"), text);
        Object[] noTimes = record();
        noTimes[9] = noTimes[10] = null;  // no start and no end: empty CSV fields
        String untimed = provn(me.make((Object[]) client.record2csv(noTimes).apply(noTimes).split(",", -1)));
        assertTrue(untimed.contains("activity(act:6, -, -, [prov:type='plead:AssessingPerformance'])"), untimed);

        record[7] = "";  // an empty field: no value
        assertTrue(provn(me.make(record)).contains("entity(score:232, [prov:type='plead:AccuracyScore', plead:createdAt=\""
                + T + "\"])"));
        // A non-numeric value fails while it is being parsed, so make returns no document.
        record[7] = "high";
        assertThrows(NumberFormatException.class, () -> me.make(record));
    }

    @Test
    void typeManagerFillsTheMapsThroughMake() {
        Map<QualifiedName, Set<String>> known = new HashMap<>();
        Map<QualifiedName, Set<String>> unknown = new HashMap<>();
        Map<QualifiedName, Collection<String>> idata = new HashMap<>();
        Map<String, Map<String, BiFunction<Object, String, Collection<String>>>> converters = new HashMap<>();
        // The value converter records the runtime class, so its output shows whether the string
        // was parsed before conversion.
        converters.put(PROV + "Entity", Map.of(PROV + "value", (v, uri) -> List.of(v.getClass().getSimpleName() + ":" + v),
                PLEAD + "path", (v, uri) -> List.of("path:" + v)));
        Map<String, Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>>> iconverters = new HashMap<>();
        // The AccuracyScore iconverter maps createdAt to the key at, and the Entity iconverter
        // maps the id property to the node's URI.
        iconverters.put(PLEAD + "AccuracyScore", Map.of(PLEAD + "createdAt", (v, uri, property) -> List.of(Pair.of("at", List.of("" + v)))));
        iconverters.put(PROV + "Entity", Map.of("http://melsania.org/prov/extension#id",
                (v, uri, property) -> List.of(Pair.of("id", List.of(uri)))));

        Object[] record = record();
        record[7] = "0.87";  // a CSV string reaches the converter as a Double
        me.make(record, me.getTypeManager(known, unknown, converters, idata, (Map) iconverters));

        QualifiedName score = live("score", "score", 232), dataset = live("file", "file", 123);
        assertEquals(Set.of(PLEAD + "AccuracyScore", PROV + "Entity"), known.get(score));
        assertEquals(Set.of(PLEAD + "DataFile", PROV + "Entity"), known.get(dataset));
        assertEquals(Set.of(PLEAD + "CreditProvider", PROV + "Organization", PROV + "Agent"), known.get(live("agent", "ag", 4)));
        // The string from slot 7 arrives as a Double, and the path converter yields nothing for
        // the score.
        assertEquals(Set.of("Double:0.87"), unknown.get(score));
        // The dataset has neither value nor path output, so it has no unknown entry.
        assertNull(unknown.get(dataset));
        // The score's idata holds only at, so the Entity id iconverter adds nothing to it, while
        // the dataset gets its id.
        assertEquals(Map.of("at", Set.of(T)), idata.get(score));
        assertEquals(Map.of("id", Set.of(dataset.getUri())), idata.get(dataset));
    }

    @Test
    void propagateTypesLinksTheDatasetAndTheEngineerToTheScore() {
        Object[] typed = me.make(record(), me.getTypedRecord());
        assertEquals("plead_validating", typed[0]);
        String dataset = API + "/live/file/123", engineer = API + "/live/agent/5";
        Map<String, Collection<int[]>> next = new HashMap<>();
        // a URI with no entry in uniqId gets the id -1
        me.propagateTypes(typed, Map.of(dataset, 1, engineer, 3), next, null, Map.of(dataset, 10));

        assertEquals(Set.of(API + "/live/score/232"), next.keySet());
        Iterator<int[]> toScore = next.get(API + "/live/score/232").iterator();
        // Dataset link: target slot 1, source slot 2, type value 1, id 10. Engineer link: source
        // slot 4, type value 3, id -1.
        assertArrayEquals(new int[] {1, 9, -1, 1, 2, 10}, toScore.next());
        assertArrayEquals(new int[] {1, 11, -1, 3, 4, -1}, toScore.next());
        // the client's typed successors name the same links
        assertArrayEquals(new int[] {1, 9}, client.getTypedSuccessors().get(2));
        assertArrayEquals(new int[] {1, 11}, client.getTypedSuccessors().get(4));
    }

    @Test
    void clientWritesCsvAndReadsRecords() {
        Object[] record = record();
        // Every slot is filled, so there is no trailing comma, and the Double 0.87 prints as 0.87.
        assertEquals(FQN + ",232,123,4,5,6,/data,0.87," + T + "," + T + "," + T, client.record2csv(record).apply(record));
        Object[] sparse = {FQN, "232", null, null, null, null, null, "1.5", null, null, null};
        // Nulls become empty fields and the string 1.5 passes through unchanged.
        assertEquals(FQN + ",232,,,,,,1.5,,,", client.record2csv(sparse).apply(sparse));

        // toBean parses the string in slot 7 into the Double field score_value.
        assertEquals(1.5, client.toBean(sparse).score_value);
        sparse[7] = 2;  // an Integer is not a score value
        assertThrows(ClassCastException.class, () -> client.toBean(sparse));
    }
}
