/*
 * Checks the expanding-template provenance builder by rendering its output as PROV-N text and
 * matching substrings, so most expectations depend on exact statement order, indentation and
 * attribute order. Each test gets a builder whose PROV_API variable is set in the constructor, and
 * make resolves file, agent and activity ids under that base. The tests cover the generator with
 * full and null arguments, make from plain arguments and from a record array, a type manager
 * filling maps owned by the test, type propagation over derivations and attributions, and the
 * client builder's CSV row.
 */
package org.melsania.prov.template.library.ptm;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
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

class Ptm_expandingTest {

    /**
     * Base put under PROV_API; the expected prefixes file and act are this base followed by
     * /live/file/ and /live/activity/.
     */
    static final String API = "http://localhost:8080/api";
    static final String PTM = "http://melsania.org/ns/ptm#";
    static final String PROV = "http://www.w3.org/ns/prov#";
    /**
     * Fixed creation time, so ptm:createdAt values and converter outputs can be matched literally.
     */
    static final String TIME = "2025-12-15T13:16:14.059Z";

    /**
     * Loaded at run time; it supplies the factory used for qualified names and the writer used by
     * provn.
     */
    final Framework fr = Framework.dynamicLoad();
    final ProvFactory pf = fr.getFactory();
    /**
     * JUnit makes a new instance per test method, so each test starts with a fresh builder and a
     * fresh variable map.
     */
    final Ptm_expandingBuilder me = new Ptm_expandingBuilder(pf);

    /**
     * PROV_API has to be set before make runs, because make builds the file, activity and agent
     * namespaces from it.
     */
    Ptm_expandingTest() {
        me.getVariableMap().put("PROV_API", API);
    }

    /**
     * Writes the document as PROV-N into memory and decodes it as UTF-8; the expected strings use
     * two-space indentation at document level and four inside a bundle.
     */
    String provn(Document document) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        fr.writeDocument(out, document, Formats.ProvFormat.PROVN);
        return out.toString(StandardCharsets.UTF_8);
    }

    /**
     * Names in an example namespace, used when calling generator directly, which applies no
     * PROV_API resolution.
     */
    QualifiedName ex(String local) {
        return pf.newQualifiedName("http://example.org/", local, "ex");
    }

    /**
     * Same qualified name that make gives a file id, so entries the type manager puts in its maps
     * can be looked up by key.
     */
    QualifiedName file(String local) {
        return pf.newQualifiedName(API + "/live/file/", local, "file");
    }

    /**
     * Positional record read by make and record2csv: short template name, then document,
     * provenance, template and bindings file ids, agent id, activity id, email and time. The agent
     * id is a string here and the activity id an int, and make accepts both forms.
     */
    Object[] record() {
        return new Object[] {"ptm_expanding", "doc.provn", "prov.csv", "t.provn", "b.json", "7", 8, "a@b.org", TIME};
    }

    @Test
    void generatorIsWrittenAsProvN() {
        // Generator arguments in order: document, bundle name, bindings, agent, activity,
        // template, compact bindings, email, time.
        String text = provn(me.generator(ex("doc"), ex("view"), ex("b"), ex("ag"), ex("exp"), ex("t"), ex("p"), "a@b.org", TIME));
        // The ex prefix is declared at document level before the bundle, while ptm is declared
        // inside the bundle.
        assertTrue(text.startsWith("document\n  prefix ex <http://example.org/>\n  bundle ex:view\n"), text);
        assertTrue(text.contains("    prefix ptm <" + PTM + ">\n"), text);
        assertTrue(text.contains("entity(ex:doc, [prov:type='ptm:ProvDocument', ptm:createdAt=\"" + TIME + "\"])"), text);
        assertTrue(text.contains("entity(ex:b, [prov:type='ptm:Bindings'])"), text);
        assertTrue(text.contains("entity(ex:p, [prov:type='ptm:CompactBindings', ptm:createdAt=\"" + TIME + "\"])"), text);
        assertTrue(text.contains("activity(ex:exp, -, -, [prov:type='ptm:ExpandingTemplate'])"), text);
        assertTrue(text.contains("agent(ex:ag, [prov:type='prov:Person', prov:type='schema:Person', schema:email=\"a@b.org\"])"), text);
        // The two used statements must be adjacent, with the template before the bindings.
        assertTrue(text.contains("used(ex:exp, ex:t, -)\n    used(ex:exp, ex:b, -)"), text);
        assertTrue(text.contains("wasDerivedFrom(ex:doc, ex:t, ex:exp, -, -)"), text);
        assertTrue(text.contains("wasDerivedFrom(ex:p, ex:b, ex:exp, -, -)"), text);
        // Association and the two attributions must come consecutively and last, the document's
        // attribution before the compact bindings'.
        assertTrue(text.contains("wasAssociatedWith(ex:exp, ex:ag, -)\n    wasAttributedTo(ex:doc, ex:ag)\n    wasAttributedTo(ex:p, ex:ag)\n"), text);
    }

    @Test
    void generatorDropsNullNodesAndTheirRelations() {
        // Only the document and bindings are given; the null bundle name and null activity are
        // replaced with uuid names.
        String text = provn(me.generator(ex("doc"), null, ex("b"), null, null, null, null, null, null));
        assertTrue(text.contains("  bundle uuid:"), text);
        // With a null time the document is written without ptm:createdAt.
        assertTrue(text.contains("entity(ex:doc, [prov:type='ptm:ProvDocument'])"), text);
        assertTrue(text.contains("activity(uuid:"), text);
        assertFalse(text.contains("agent("), text);
        assertFalse(text.contains("wasDerivedFrom("), text);
        // With no agent, template or compact bindings, no derivation, association or attribution
        // is written.
        assertFalse(text.contains("wasAssociatedWith(") || text.contains("wasAttributedTo("), text);
    }

    @Test
    void makeResolvesNamesUnderProvApi() {
        // Arguments are the four file ids, then the agent and activity ids as ints, email and
        // time.
        String text = provn(me.make("doc.provn", "prov.csv", "t.provn", "b.json", 7, 8, "a@b.org", TIME));
        assertTrue(text.contains("    prefix file <" + API + "/live/file/>\n"), text);
        assertTrue(text.contains("    prefix act <" + API + "/live/activity/>\n"), text);
        assertTrue(text.contains("entity(file:t.provn, [prov:type='ptm:ProvTemplate'])"), text);
        assertTrue(text.contains("activity(act:8, -, -, [prov:type='ptm:ExpandingTemplate'])"), text);
        // The provenance file is the one that the activity generates.
        assertTrue(text.contains("wasGeneratedBy(file:prov.csv, act:8, -)"), text);
        assertTrue(text.contains("wasAssociatedWith(act:8, ag:7, -)"), text);
    }

    @Test
    void makeReadsARecordAndTurnsAnEmptyIdIntoNoAgent() {
        String text = provn(me.make(record()));
        assertTrue(text.contains("agent(ag:7, [prov:type='prov:Person', prov:type='schema:Person', schema:email=\"a@b.org\"])"), text);
        assertTrue(text.contains("wasDerivedFrom(file:doc.provn, file:t.provn, act:8, -, -)"), text);

        Object[] record = record();
        // Index 5 is the agent id; an empty string gives no agent name, so both the agent node and
        // its association are dropped.
        record[5] = "";
        String noAgent = provn(me.make(record));
        assertFalse(noAgent.contains("agent("), noAgent);
        assertFalse(noAgent.contains("wasAssociatedWith("), noAgent);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void typeManagerFillsTheMapsThroughMake() {
        // The three maps belong to the test and are filled only as a side effect of make running
        // through the type manager.
        Map<QualifiedName, Set<String>> known = new HashMap<>();
        Map<QualifiedName, Set<String>> unknown = new HashMap<>();
        Map<QualifiedName, Map<String, Collection<String>>> idata = new HashMap<>();
        // Converters are keyed first by type URI, then by attribute URI; each gets the attribute
        // value and a string.
        Map<String, Map<String, BiFunction<Object, String, Collection<String>>>> converters = Map.of(
                PROV + "Entity", Map.of(PROV + "type", (v, uri) -> List.of("conv:" + v), PTM + "createdAt", (v, uri) -> List.of("at:" + v)),
                PROV + "Agent", Map.of("http://schema.org/email", (v, uri) -> List.of("mail:" + v)));
        TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> created = (v, uri, p) -> List.of(Pair.of("created", List.of("" + v)));
        TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> id = (v, uri, p) -> List.of(Pair.of("id", List.of(uri)));
        // idata converters keyed the same way; each returns pairs of key and values, and its
        // second argument is the node URI, as the id converter's expected output shows.
        Map idataConverters = Map.of(PTM + "ProvDocument", Map.of(PTM + "createdAt", created), PROV + "Entity", Map.of(PTM + "createdAt", created, "http://melsania.org/prov/extension#id", id));
        Object[] record = record();
        // Clearing the bindings id leaves that file out of the output, so it has no entry in
        // known.
        record[4] = null;
        me.make(record, me.getTypeManager(known, unknown, converters, (Map) idata, idataConverters));

        // The document's set holds its declared type, prov:Entity, and the declared type passed
        // through the prov:Entity prov:type converter.
        assertEquals(Set.of("conv:" + PTM + "ProvDocument", PTM + "ProvDocument", PROV + "Entity"), known.get(file("doc.provn")));
        // prov:Agent has no prov:type converter here, so the agent's set holds only raw types.
        assertEquals(Set.of(PROV + "Person", "http://schema.org/Person", PROV + "Agent"), known.get(pf.newQualifiedName(API + "/live/agent/", "7", "ag")));
        assertEquals(Set.of(PTM + "ExpandingTemplate", PROV + "Activity"), known.get(pf.newQualifiedName(API + "/live/activity/", "8", "act")));
        assertFalse(known.containsKey(file("b.json")));
        // The compact bindings' createdAt goes through the prov:Entity converter into unknown; the
        // template has no createdAt and therefore no unknown entry.
        assertEquals(Set.of("at:" + TIME), unknown.get(file("prov.csv")));
        assertEquals(Set.of("mail:a@b.org"), unknown.get(pf.newQualifiedName(API + "/live/agent/", "7", "ag")));
        assertNull(unknown.get(file("t.provn")));
        // the ProvDocument converters hide the prov:Entity ones, id included
        assertEquals(Map.of("created", Set.of(TIME)), idata.get(file("doc.provn")));
        // The provenance file is not a ProvDocument, so the prov:Entity converters apply and the
        // id entry holds its own URI.
        assertEquals(Map.of("created", Set.of(TIME), "id", Set.of(API + "/live/file/prov.csv")), idata.get(file("prov.csv")));
        assertEquals(3, idata.size());
    }

    @Test
    void propagateTypesFollowsTheDerivationsAndAttributions() {
        // make on the typed record yields numeric ids: document file/1, provenance file/2,
        // template file/3, bindings file/4, agent agent/5.
        Object[] typed = me.make(me.getTypedRecord());
        assertEquals("ptm_expanding", typed[0]);
        String template = API + "/live/file/3", agent = API + "/live/agent/5";
        Map<String, Collection<int[]>> next = new HashMap<>();
        // a URI with no entry in uniqId gets the id -1
        me.propagateTypes(typed, Map.of(template, 2, agent, 4), next, null, Map.of(template, 30));

        // Results are keyed by the URI that receives types, so only the document and the
        // provenance appear.
        assertEquals(Set.of(API + "/live/file/1", API + "/live/file/2"), next.keySet());
        LinkedList<int[]> toDocument = (LinkedList<int[]>) next.get(API + "/live/file/1");
        // Trace for the derivation from the template: receiver 1, then the template's value 2 from
        // the first map, its number 3, and 30 from the last map.
        assertArrayEquals(new int[] {1, 9, -1, 2, 3, 30}, toDocument.getFirst());
        // The agent's attribution comes last, with 4 from the first map, number 5, and -1 because
        // the agent is absent from the last map.
        assertArrayEquals(new int[] {1, 11, -1, 4, 5, -1}, toDocument.getLast());
        // bindings (4) has no known type, so provenance (2) only gets the agent's
        assertEquals(1, next.get(API + "/live/file/2").size());
        assertArrayEquals(new int[] {2, 11, -1, 4, 5, -1}, ((LinkedList<int[]>) next.get(API + "/live/file/2")).getFirst());
    }

    @Test
    void clientBuilderWritesCsvFromARecord() {
        org.melsania.prov.client.Builder client = me.getClientBuilder();
        assertEquals(me.getName(), client.getName());
        assertEquals("expanding", client.getPropertyOrder()[6]);
        Object[] record = record();
        // The row swaps the short name at index 0 for the fully qualified template class name and
        // joins all fields with commas.
        assertEquals("org.melsania.prov.template.library.ptm.PtmExpanding,doc.provn,prov.csv,t.provn,b.json,7,8,a@b.org," + TIME,
                client.record2csv(record).apply(record));
        // Nulls give empty fields, for the string document id and the int activity id alike.
        record[1] = null;
        record[6] = null;
        assertEquals("org.melsania.prov.template.library.ptm.PtmExpanding,,prov.csv,t.provn,b.json,7,,a@b.org," + TIME,
                client.record2csv(record).apply(record));
    }
}
