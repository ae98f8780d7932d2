/*
 * Checks the meta-template expanding builder, whose activity uses a meta template and bindings to
 * produce a template and compact bindings. Output of generator and make is rendered as PROV-N and
 * matched as text, a type manager fills maps owned by the test, propagateTypes groups arrays by
 * receiving URI, and the client builder writes CSV. Each test gets a fresh builder whose PROV_API
 * is set in the constructor, so make can place file, agent and activity ids under that base. The
 * record keeps the meta template id at index 3, and make and record2csv each reject some wrongly
 * typed fields.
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
import org.melsania.prov.template.log2prov.interfaces.TriFunction;

class Ptm_mexpandingTest {

    static final String API = "http://localhost:8080/api";
    static final String PTM = "http://melsania.org/ns/ptm#";
    static final String PROV = "http://www.w3.org/ns/prov#";
    /**
     * Fixed creation time, so ptm:createdAt values and converter outputs can be matched literally.
     */
    static final String TIME = "2025-12-15T13:16:14.111Z";

    final Framework fr = Framework.dynamicLoad();
    final ProvFactory pf = fr.getFactory();
    final Ptm_mexpandingBuilder me = new Ptm_mexpandingBuilder(pf);

    /**
     * PROV_API has to be set before make runs, because make derives the file, agent and activity
     * namespaces from it.
     */
    Ptm_mexpandingTest() {
        me.getVariableMap().put("PROV_API", API);
    }

    /**
     * Writes the document as PROV-N into memory and decodes it as UTF-8; the expected text uses
     * four-space indentation for statements inside the bundle.
     */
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
        // Layout: short name, generated template, provenance, meta template, bindings, agent id as
        // int, activity id as string, email, time.
        return new Object[] {"ptm_mexpanding", "t.provn", "prov.csv", "mt.provn", "b.json", 7, "8", "a@b.org", TIME};
    }

    @Test
    void generatorIsWrittenAsProvN() {
        // Generator arguments in order: bundle name, bindings, agent, activity, meta template,
        // generated template, compact bindings, email, time.
        String text = provn(me.generator(ex("view"), ex("b"), ex("ag"), ex("mexp"), ex("mt"), ex("t"), ex("p"), "a@b.org", TIME));
        assertTrue(text.startsWith("document\n  prefix ex <http://example.org/>\n  bundle ex:view\n"), text);
        // Bindings and meta template come first and adjacent, before the generated template.
        assertTrue(text.contains("entity(ex:b, [prov:type='ptm:Bindings'])\n    entity(ex:mt, [prov:type='ptm:ProvTemplate'])\n"), text);
        assertTrue(text.contains("entity(ex:t, [prov:type='ptm:ProvTemplate', ptm:createdAt=\"" + TIME + "\"])"), text);
        assertTrue(text.contains("entity(ex:p, [prov:type='ptm:CompactBindings', ptm:createdAt=\"" + TIME + "\"])"), text);
        assertTrue(text.contains("activity(ex:mexp, -, -, [prov:type='ptm:ExpandingMetaTemplate'])"), text);
        assertTrue(text.contains("agent(ex:ag, [prov:type='prov:Person', prov:type='schema:Person', schema:email=\"a@b.org\"])"), text);
        assertTrue(text.contains("used(ex:mexp, ex:mt, -)\n    used(ex:mexp, ex:b, -)"), text);
        // The generated template is the only node the activity generates in this output.
        assertTrue(text.contains("wasGeneratedBy(ex:t, ex:mexp, -)"), text);
        // The template derives from the meta template and the compact bindings from the bindings,
        // in that order.
        assertTrue(text.contains("wasDerivedFrom(ex:t, ex:mt, ex:mexp, -, -)\n    wasDerivedFrom(ex:p, ex:b, ex:mexp, -, -)"), text);
        assertTrue(text.contains("wasAssociatedWith(ex:mexp, ex:ag, -)\n    wasAttributedTo(ex:t, ex:ag)\n    wasAttributedTo(ex:p, ex:ag)\n"), text);
    }

    @Test
    void generatorDropsRelationsOfANullMtemplate() {
        // Meta template, compact bindings, email and time are null.
        String text = provn(me.generator(ex("view"), ex("b"), ex("ag"), ex("mexp"), null, ex("t"), null, null, null));
        assertTrue(text.contains("entity(ex:t, [prov:type='ptm:ProvTemplate'])"), text);
        // Without an email the agent keeps both types but has no schema:email.
        assertTrue(text.contains("agent(ex:ag, [prov:type='prov:Person', prov:type='schema:Person'])"), text);
        assertFalse(text.contains("used(ex:mexp, ex:mt"), text);
        // Both derivations are gone: one would start from the missing meta template, the other
        // would end at the missing compact bindings.
        assertFalse(text.contains("wasDerivedFrom("), text);
        assertTrue(text.contains("wasAttributedTo(ex:t, ex:ag)"), text);
        // The compact bindings are null, so no attribution is written with an empty placeholder.
        assertFalse(text.contains("wasAttributedTo(-"), text);
    }

    @Test
    void makeResolvesNamesUnderProvApi() {
        // Arguments: generated template, provenance, meta template and bindings ids, agent and
        // activity ids as ints, email, time.
        String text = provn(me.make("t.provn", "prov.csv", "mt.provn", "b.json", 7, 8, "a@b.org", TIME));
        assertTrue(text.contains("    prefix file <" + API + "/live/file/>\n"), text);
        assertTrue(text.contains("    prefix ag <" + API + "/live/agent/>\n"), text);
        assertTrue(text.contains("entity(file:t.provn, [prov:type='ptm:ProvTemplate', ptm:createdAt=\"" + TIME + "\"])"), text);
        assertTrue(text.contains("activity(act:8, -, -, [prov:type='ptm:ExpandingMetaTemplate'])"), text);
        assertTrue(text.contains("used(act:8, file:mt.provn, -)"), text);
        assertTrue(text.contains("wasAssociatedWith(act:8, ag:7, -)"), text);
    }

    @Test
    void makeReadsARecordAndRejectsANonStringFile() {
        String text = provn(me.make(record()));
        assertTrue(text.contains("wasDerivedFrom(file:t.provn, file:mt.provn, act:8, -, -)"), text);
        assertTrue(text.contains("wasDerivedFrom(file:prov.csv, file:b.json, act:8, -, -)"), text);

        Object[] record = record();
        record[3] = 3;
        // make treats index 3 as a String, so an Integer there throws ClassCastException.
        assertThrows(ClassCastException.class, () -> me.make(record));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void typeManagerFillsTheMapsThroughMake() {
        Map<QualifiedName, Set<String>> known = new HashMap<>();
        Map<QualifiedName, Set<String>> unknown = new HashMap<>();
        Map<QualifiedName, Map<String, Collection<String>>> idata = new HashMap<>();
        // Entities convert only createdAt, and activities convert only prov:type.
        Map<String, Map<String, BiFunction<Object, String, Collection<String>>>> converters = Map.of(
                PROV + "Entity", Map.of(PTM + "createdAt", (v, uri) -> List.of("at:" + v)),
                PROV + "Activity", Map.of(PROV + "type", (v, uri) -> List.of("conv:" + v)));
        TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> created = (v, uri, p) -> List.of(Pair.of("created", List.of("" + v)));
        TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> type = (v, uri, p) -> List.of(Pair.of("type", List.of("" + v)));
        TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> mail = (v, uri, p) -> List.of(Pair.of("mail", List.of("" + v)));
        TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> id = (v, uri, p) -> List.of(Pair.of("id", List.of(uri)));
        // idata converters for templates, persons and agents; each receives the value, the node
        // URI and a string.
        Map idataConverters = Map.of(PTM + "ProvTemplate", Map.of(PTM + "createdAt", created, PROV + "type", type),
                PROV + "Person", Map.of("http://schema.org/email", mail), PROV + "Agent", Map.of("http://melsania.org/prov/extension#id", id));
        me.make(record(), me.getTypeManager(known, unknown, converters, (Map) idata, idataConverters));

        QualifiedName agent = pf.newQualifiedName(API + "/live/agent/", "7", "ag");
        // The meta template has no createdAt and prov:Entity converts nothing else, so its set
        // holds only raw types.
        assertEquals(Set.of(PTM + "ProvTemplate", PROV + "Entity"), known.get(file("mt.provn")));
        // The activity's set adds the converted copy of its declared type.
        assertEquals(Set.of("conv:" + PTM + "ExpandingMetaTemplate", PTM + "ExpandingMetaTemplate", PROV + "Activity"),
                known.get(pf.newQualifiedName(API + "/live/activity/", "8", "act")));
        assertEquals(Set.of(PROV + "Person", "http://schema.org/Person", PROV + "Agent"), known.get(agent));
        assertEquals(Set.of("at:" + TIME), unknown.get(file("t.provn")));
        // Both entities with createdAt, the generated template and the compact bindings, get it
        // converted in unknown.
        assertEquals(Set.of("at:" + TIME), unknown.get(file("prov.csv")));
        assertNull(unknown.get(file("mt.provn")));
        // The type converter returns the text of its first argument, and the expected value is the
        // prov:type URI, so that URI is what it receives for this attribute.
        assertEquals(Map.of("created", Set.of(TIME), "type", Set.of(PROV + "type")), idata.get(file("t.provn")));
        assertEquals(Map.of("type", Set.of(PROV + "type")), idata.get(file("mt.provn")));
        // prov:Person comes before prov:Agent, so the agent gets no id
        assertEquals(Map.of("mail", Set.of("a@b.org")), idata.get(agent));
        // The compact bindings, typed CompactBindings, have no idata map here, leaving the
        // template, meta template and agent.
        assertEquals(3, idata.size());
    }

    @Test
    void propagateTypesFollowsTheDerivationsAndAttributions() {
        // The typed record numbers the template file/1, provenance file/2, meta template file/3,
        // bindings file/4 and agent agent/5.
        Object[] typed = me.make(me.getTypedRecord());
        assertEquals("ptm_mexpanding", typed[0]);
        String bindings = API + "/live/file/4", agent = API + "/live/agent/5";
        Map<String, Collection<int[]>> next = new HashMap<>();
        // a URI with no entry in uniqId gets the id -1
        me.propagateTypes(typed, Map.of(bindings, 3, agent, 4), next, null, Map.of(bindings, 40));

        // Only the template and the provenance receive types.
        assertEquals(Set.of(API + "/live/file/1", API + "/live/file/2"), next.keySet());
        // mtemplate (3) has no known type, so template (1) only gets the agent's
        assertEquals(1, next.get(API + "/live/file/1").size());
        assertArrayEquals(new int[] {1, 11, -1, 4, 5, -1}, ((LinkedList<int[]>) next.get(API + "/live/file/1")).getFirst());
        LinkedList<int[]> toProvenance = (LinkedList<int[]>) next.get(API + "/live/file/2");
        // Provenance from bindings: receiver 2, bindings' value 3 from the first map, number 4,
        // and 40 from the last map.
        assertArrayEquals(new int[] {2, 9, -1, 3, 4, 40}, toProvenance.getFirst());
        // The agent's attribution comes last, ending with -1 because the agent is absent from the
        // last map.
        assertArrayEquals(new int[] {2, 11, -1, 4, 5, -1}, toProvenance.getLast());
    }

    @Test
    void clientBuilderWritesCsvFromARecord() {
        org.melsania.prov.client.Builder client = me.getClientBuilder();
        // The client reports the same fully qualified name as the builder.
        assertEquals(me.getFullyQualifiedName(), client.getFullyQualifiedName());
        assertEquals("mtemplate", client.getPropertyOrder()[3]);
        Object[] record = record();
        assertEquals("org.melsania.prov.template.library.ptm.PtmMexpanding,t.provn,prov.csv,mt.provn,b.json,7,8,a@b.org," + TIME,
                client.record2csv(record).apply(record));
        // Nulls at the agent and at the last field, time, leave empty fields, so the row ends with
        // a comma.
        record[5] = null;
        record[8] = null;
        assertEquals("org.melsania.prov.template.library.ptm.PtmMexpanding,t.provn,prov.csv,mt.provn,b.json,,8,a@b.org,",
                client.record2csv(record).apply(record));
        // The activity id is a string in this record and the CSV conversion parses it as a number,
        // so a non-numeric value throws NumberFormatException.
        record[6] = "eight";
        assertThrows(NumberFormatException.class, () -> client.record2csv(record).apply(record));
    }
}
