/*
 * Checks the merging-template provenance builder together with its client builder. Generator and
 * make output is rendered as PROV-N and matched as text, a type manager fills maps owned by the
 * test, propagateTypes groups arrays by receiving URI, and the client turns records into CSV rows,
 * SQL tuples and beans. Records are built by the client's argument converter, so make, record2csv,
 * sqlTuple and toBean all read the same positional layout. Each test gets a fresh builder whose
 * PROV_API is set in the constructor before make is called.
 */
package org.melsania.prov.template.library.ptm;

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
import org.melsania.prov.template.library.ptm.client.common.Ptm_mergingBean;
import org.melsania.prov.template.log2prov.interfaces.TriFunction;

class Ptm_mergingTest {

    static final String API = "http://localhost:8080/api";
    static final String PTM = "http://melsania.org/ns/ptm#";
    static final String PROV = "http://www.w3.org/ns/prov#";
    static final String TIME = "2025-12-15T13:16:14.094Z";

    final Framework fr = Framework.dynamicLoad();
    final ProvFactory pf = fr.getFactory();
    final Ptm_mergingBuilder me = new Ptm_mergingBuilder(pf);
    /**
     * Cast to the concrete client type so the tests can reach aArgs2RecordConverter, sqlTuple and
     * toBean.
     */
    final org.melsania.prov.template.library.ptm.client.common.Ptm_mergingBuilder client =
            (org.melsania.prov.template.library.ptm.client.common.Ptm_mergingBuilder) me.getClientBuilder();

    Ptm_mergingTest() {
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

    QualifiedName file(String local) {
        return pf.newQualifiedName(API + "/live/file/", local, "file");
    }

    Object[] record() {
        // Positions 1 to 8 hold, in order, document, provenance, first and second template, agent
        // id, activity id, email and time.
        return client.aArgs2RecordConverter().process("doc.provn", "prov.csv", "t1.provn", "t2.json", 7, 8, "a@b.org", TIME);
    }

    @Test
    void generatorIsWrittenAsProvN() {
        // Generator arguments in order: document, bundle name, first template, agent, second
        // template, compact bindings, activity, email, time.
        String text = provn(me.generator(ex("doc"), ex("view"), ex("t1"), ex("ag"), ex("t2"), ex("p"), ex("m"), "a@b.org", TIME));
        assertTrue(text.startsWith("document\n  prefix ex <http://example.org/>\n  bundle ex:view\n"), text);
        assertTrue(text.contains("entity(ex:doc, [prov:type='ptm:ProvDocument', ptm:createdAt=\"" + TIME + "\"])"), text);
        assertTrue(text.contains("entity(ex:t1, [prov:type='ptm:ProvTemplate'])\n    entity(ex:t2, [prov:type='ptm:ProvTemplate'])\n"), text);
        assertTrue(text.contains("entity(ex:p, [prov:type='ptm:CompactBindings', ptm:createdAt=\"" + TIME + "\"])"), text);
        assertTrue(text.contains("activity(ex:m, -, -, [prov:type='ptm:MergingTemplates'])"), text);
        assertTrue(text.contains("agent(ex:ag, [prov:type='prov:Person', prov:type='schema:Person', schema:email=\"a@b.org\"])"), text);
        assertTrue(text.contains("used(ex:m, ex:t1, -)\n    used(ex:m, ex:t2, -)"), text);
        // The document derives from the first template and the compact bindings from the second,
        // both through the merging activity and in that order.
        assertTrue(text.contains("wasDerivedFrom(ex:doc, ex:t1, ex:m, -, -)\n    wasDerivedFrom(ex:p, ex:t2, ex:m, -, -)"), text);
        assertTrue(text.contains("wasAssociatedWith(ex:m, ex:ag, -)\n    wasAttributedTo(ex:doc, ex:ag)\n    wasAttributedTo(ex:p, ex:ag)\n"), text);

        // a null template2 drops its usage and the provenance derivation only
        String partial = provn(me.generator(ex("doc"), ex("view"), ex("t1"), ex("ag"), null, ex("p"), ex("m"), null, null));
        assertTrue(partial.contains("wasDerivedFrom(ex:doc, ex:t1, ex:m, -, -)"), partial);
        assertFalse(partial.contains("wasDerivedFrom(ex:p"), partial);
        assertFalse(partial.contains("used(ex:m, ex:t2"), partial);
        // With a null time the compact bindings entity keeps its type but has no createdAt.
        assertTrue(partial.contains("entity(ex:p, [prov:type='ptm:CompactBindings'])"), partial);

        // no agent: no association and no attribution
        String noAgent = provn(me.generator(ex("doc"), ex("view"), null, null, null, ex("p"), ex("m"), null, null));
        assertFalse(noAgent.contains("wasAssociatedWith(") || noAgent.contains("wasAttributedTo("), noAgent);
    }

    @Test
    void makeResolvesNamesUnderProvApi() {
        // Ids are passed as ints for the agent and activity, and file ids are resolved under
        // PROV_API/live/file/.
        String text = provn(me.make("doc.provn", "prov.csv", "t1.provn", "t2.json", 7, 8, "a@b.org", TIME));
        assertTrue(text.contains("    prefix file <" + API + "/live/file/>\n"), text);
        assertTrue(text.contains("entity(file:t2.json, [prov:type='ptm:ProvTemplate'])"), text);
        assertTrue(text.contains("activity(act:8, -, -, [prov:type='ptm:MergingTemplates'])"), text);
        assertTrue(text.contains("wasAssociatedWith(act:8, ag:7, -)"), text);
    }

    @Test
    void makeReadsARecordOfTheClientBuilder() {
        String text = provn(me.make(record()));
        // The record's provenance file derives from the second template through the activity from
        // index 6.
        assertTrue(text.contains("wasDerivedFrom(file:prov.csv, file:t2.json, act:8, -, -)"), text);
        assertTrue(text.contains("wasAttributedTo(file:doc.provn, ag:7)"), text);

        // an empty activity id gives no name, so the generator makes a uuid one
        Object[] record = record();
        // Index 6 is the activity id.
        record[6] = "";
        assertTrue(provn(me.make(record)).contains("activity(uuid:"));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void typeManagerFillsTheMapsThroughMake() {
        Map<QualifiedName, Set<String>> known = new HashMap<>();
        Map<QualifiedName, Set<String>> unknown = new HashMap<>();
        Map<QualifiedName, Map<String, Collection<String>>> idata = new HashMap<>();
        // Only prov:Agent has converters, so entities and the activity get no converted types and
        // no unknown values.
        Map<String, Map<String, BiFunction<Object, String, Collection<String>>>> converters = Map.of(
                PROV + "Agent", Map.of(PROV + "type", (v, uri) -> List.of("conv:" + v), "http://schema.org/email", (v, uri) -> List.of("mail:" + v)));
        TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> created = (v, uri, p) -> List.of(Pair.of("created", List.of("" + v)));
        TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> id = (v, uri, p) -> List.of(Pair.of("id", List.of(uri)));
        // Compact bindings record their createdAt, and activities record their own URI through the
        // id converter.
        Map idataConverters = Map.of(PTM + "CompactBindings", Map.of(PTM + "createdAt", created),
                PROV + "Activity", Map.of("http://melsania.org/prov/extension#id", id));
        me.make(record(), me.getTypeManager(known, unknown, converters, (Map) idata, idataConverters));

        QualifiedName agent = pf.newQualifiedName(API + "/live/agent/", "7", "ag");
        QualifiedName merging = pf.newQualifiedName(API + "/live/activity/", "8", "act");
        // Entities carry their declared type plus prov:Entity, with no converted entries.
        assertEquals(Set.of(PTM + "ProvTemplate", PROV + "Entity"), known.get(file("t2.json")));
        assertEquals(Set.of(PTM + "ProvDocument", PROV + "Entity"), known.get(file("doc.provn")));
        // The agent's set holds each raw type alongside its copy passed through the prov:type
        // converter.
        assertEquals(Set.of("conv:" + PROV + "Person", "conv:http://schema.org/Person", "conv:" + PROV + "Agent",
                PROV + "Person", "http://schema.org/Person", PROV + "Agent"), known.get(agent));
        assertEquals(Set.of("mail:a@b.org"), unknown.get(agent));
        // Only the agent gets an unknown entry, from its converted email.
        assertEquals(1, unknown.size());
        // The compact bindings' createdAt is recorded, but the document, which also has createdAt,
        // has no idata because no ProvDocument converters exist.
        assertEquals(Map.of("created", Set.of(TIME)), idata.get(file("prov.csv")));
        assertEquals(Map.of("id", Set.of(merging.getUri())), idata.get(merging));
        assertNull(idata.get(file("doc.provn")));
        assertEquals(2, idata.size());
    }

    @Test
    void propagateTypesFollowsTheDerivationsAndAttributions() {
        // The typed record numbers the document file/1, provenance file/2, first template file/3
        // and second template file/4.
        Object[] typed = me.make(me.getTypedRecord());
        assertEquals("ptm_merging", typed[0]);
        String template1 = API + "/live/file/3", template2 = API + "/live/file/4";
        Map<String, Collection<int[]>> next = new HashMap<>();
        // a URI with no entry in uniqId gets the id -1
        me.propagateTypes(typed, Map.of(template1, 2, template2, 3), next, null, Map.of(template1, 30));

        // Only the document and the provenance receive types, each from the template it derives
        // from.
        assertEquals(Set.of(API + "/live/file/1", API + "/live/file/2"), next.keySet());
        // The first template has 2 from the first map, number 3 and 30 from the last map.
        assertArrayEquals(new int[] {1, 9, -1, 2, 3, 30}, ((LinkedList<int[]>) next.get(API + "/live/file/1")).getFirst());
        // The second template has no entry in the last map, so the array ends with -1.
        assertArrayEquals(new int[] {2, 9, -1, 3, 4, -1}, ((LinkedList<int[]>) next.get(API + "/live/file/2")).getFirst());
        assertEquals(1, next.get(API + "/live/file/2").size());
    }

    @Test
    void clientWritesCsvSqlAndBeans() {
        Object[] record = record();
        assertEquals("org.melsania.prov.template.library.ptm.PtmMerging,doc.provn,prov.csv,t1.provn,t2.json,7,8,a@b.org," + TIME,
                client.record2csv(record).apply(record));
        // Nulls at indexes 2 and 5 leave empty fields for the provenance and the agent.
        record[2] = null;
        record[5] = null;
        assertEquals("org.melsania.prov.template.library.ptm.PtmMerging,doc.provn,,t1.provn,t2.json,,8,a@b.org," + TIME,
                client.record2csv(record).apply(record));

        StringBuffer sb = new StringBuffer();
        // Arguments follow the record layout without the name: document, provenance, two
        // templates, agent, activity, email, time.
        client.sqlTuple(sb, "o'doc", null, "t1", "t2", 7, null, "e", "t");
        // Strings are single-quoted with an embedded quote doubled; the int agent is unquoted, and
        // nulls become '' whether the field is a string or an int.
        assertEquals("('o''doc','','t1','t2',7,'','e','t')", sb.toString());

        // The agent id string is parsed to an int and a null activity stays null; isA is the class
        // name whatever index 0 holds.
        Ptm_mergingBean bean = client.toBean(new Object[] {"x", "d", "p", "t1", "t2", "7", null, "e", "t"});
        assertEquals(7, bean.agent);
        assertNull(bean.merging);
        assertEquals("org.melsania.prov.template.library.ptm.PtmMerging", bean.isA);
        // process hands the bean's fields to the function in record order, with a null activity
        // printed as null.
        assertEquals("d|p|t1|t2|7|null", bean.process((d, p, t1, t2, a, m, e, t) -> d + "|" + p + "|" + t1 + "|" + t2 + "|" + a + "|" + m));
        // A non-numeric agent id makes toBean throw even when every other field is null.
        assertThrows(NumberFormatException.class, () -> client.toBean(new Object[] {"x", null, null, null, null, "seven", null, null, null}));
    }
}
