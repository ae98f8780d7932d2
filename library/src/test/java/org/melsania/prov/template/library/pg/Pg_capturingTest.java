/*
 * Exercises the capture-template builder from five angles: the PROV-N text produced by generator
 * and by make, the node-name array make returns under the typed-record processor, the known,
 * unknown and idata maps a type manager fills through make, the links propagateTypes records
 * between slots, and the CSV and graph tables of the client builder. Each test reads the fixture
 * fields and the variable map the constructor fills, so the namespaces are in place before any
 * builder call. Documents are turned into text by provn and checked by substring, which ties the
 * assertions to the writer's exact spacing and line breaks.
 */
package org.melsania.prov.template.library.pg;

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

class Pg_capturingTest {

    /**
     * Set as the pgo_ns variable and used by pgo(), so names made by the builder and by the test
     * print with the same pgo prefix.
     */
    static final String PGO = "http://sociam.org/pokemongo#";
    static final String PROV = "http://www.w3.org/ns/prov#";

    /**
     * The builder is created on the factory the framework supplies, the same one pgo() and the
     * other helpers use to build the names the tests compare against.
     */
    final Framework fr = Framework.dynamicLoad();
    final ProvFactory pf = fr.getFactory();
    final Pg_capturingBuilder me = new Pg_capturingBuilder(pf);

    Pg_capturingTest() {
        for (String ns : new String[] {"prov_ns", "uuid_ns", "var_ns", "vargen_ns", "xsd_ns", "game_ns"}) {
            me.getVariableMap().put(ns, "http://example.org/" + ns + "#");
        }
        me.getVariableMap().put("pgo_ns", PGO);
    }

    /**
     * Serialises to PROV-N in memory and decodes it as UTF-8; the expected substrings in the tests
     * include indentation and newlines, so they follow this output exactly.
     */
    String provn(Document document) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        fr.writeDocument(out, document, Formats.ProvFormat.PROVN);
        return out.toString(StandardCharsets.UTF_8);
    }

    /**
     * Builds pgo:local, the form the PROV-N assertions expect.
     */
    QualifiedName pgo(String local) {
        return pf.newQualifiedName(PGO, local, "pgo");
    }

    /** A record as the client writes it: slot 0 the class name, species as CSV text. */
    Object[] record() {
        // Thirteen slots, the same length as the client's property order: kb at slot 7, pa at 11
        // and ka at 12, with the numbers 7 and 300 at slots 3 and 10.
        return new Object[] {"org.melsania.prov.template.library.pg.PgCapturing", "pgo:op1", "pgo:Capture", 7,
                "pgo:pb", "pgo:Player", "pgo:red", "pgo:kb", "pgo:Pikachu", "25", 300, "pgo:pa", "pgo:ka"};
    }

    @Test
    void generatorIsWrittenAsProvNWithRoles() {
        // Used as the bundle id, so the document declares the ex prefix before opening the bundle.
        QualifiedName ex = pf.newQualifiedName("http://example.org/", "b", "ex");
        // Arguments go ka, pa, kb, op, bundle, pb and then four plain strings; the strings come
        // out as double-quoted literals, unlike the single-quoted qualified names make produces.
        String text = provn(me.generator(pgo("ka"), pgo("pa"), pgo("kb"), pgo("op"), ex, pgo("pb"),
                "capture", "red", "pikachu", "trainer"));
        assertTrue(text.startsWith("document\n  prefix ex <http://example.org/>\n  bundle ex:b\n"), text);
        assertTrue(text.contains("    prefix pgo <" + PGO + ">\n"), text);
        assertTrue(text.contains("entity(pgo:pa, [prov:type=\"trainer\", pgo:team=\"red\"])"), text);
        assertTrue(text.contains("entity(pgo:kb, [prov:type=\"pikachu\"])"), text);
        assertTrue(text.contains("activity(pgo:op, -, -, [prov:type=\"capture\"])"), text);
        assertTrue(text.contains("used(pgo:op, pgo:pb, -, [prov:role='pgo:Player'])"), text);
        assertTrue(text.contains("used(pgo:op, pgo:kb, -, [prov:role='pgo:Pokemon'])"), text);
        assertTrue(text.contains("wasGeneratedBy(pgo:pa, pgo:op, -, [prov:role='pgo:Picker'])"), text);
        assertTrue(text.contains("wasGeneratedBy(pgo:ka, pgo:op, -, [prov:role='pgo:Picked'])"), text);
        assertTrue(text.contains("wasDerivedFrom(pgo:ka, pgo:pb, pgo:op, -, -)"), text);
        assertTrue(text.endsWith("  endBundle\nendDocument\n"), text);

        // without the activity, usages go, the generation keeps its role with no activity
        String partial = provn(me.generator(null, pgo("pa"), pgo("kb"), null, ex, null, null, null, null, null));
        // With all four strings null, pa is written with no attributes at all.
        assertTrue(partial.contains("entity(pgo:pa)"), partial);
        assertTrue(partial.contains("wasGeneratedBy(pgo:pa, -, -, [prov:role='pgo:Picker'])"), partial);
        // The derivation still links pa to kb, but with no activity.
        assertTrue(partial.contains("wasDerivedFrom(pgo:pa, pgo:kb, -, -, -)"), partial);
        assertFalse(partial.contains("used("), partial);
        assertFalse(partial.contains("'pgo:Picked'"), partial);
    }

    @Test
    void makeResolvesPrefixedStringsUnderPgoNs() {
        // Prefixed strings are resolved against the pgo_ns variable, and attribute values come out
        // as qualified names in single quotes.
        String text = provn(me.make("pgo:op1", "pgo:Capture", 2, "pgo:pb", "pgo:Player", "pgo:red",
                "pgo:kb", "pgo:Pikachu", 25, 300, "pgo:pa", "pgo:ka"));
        // The bundle is named under the urn:uuid: namespace, not under any of the mapped
        // variables.
        assertTrue(text.contains("  prefix uuid <urn:uuid:>\n  bundle uuid:"), text);
        assertTrue(text.contains("prefix pgo <" + PGO + ">"), text);
        assertTrue(text.contains("entity(pgo:pb, [prov:type='pgo:Player', pgo:team='pgo:red'])"), text);
        assertTrue(text.contains("entity(pgo:ka, [prov:type='pgo:Pikachu'])"), text);
        assertTrue(text.contains("activity(pgo:op1, -, -, [prov:type='pgo:Capture'])"), text);
        assertTrue(text.contains("used(pgo:op1, pgo:kb, -, [prov:role='pgo:Pokemon'])"), text);
        assertTrue(text.contains("wasDerivedFrom(pgo:pa, pgo:kb, pgo:op1, -, -)"), text);

        // A prefix that has no mapping, here nope, is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> me.make("nope:op1", null, null, null, null,
                null, null, null, null, null, null, null));
    }

    @Test
    void makeWithAProcessorNamesEachNodeByItsRecordSlot() {
        // With the typed-record processor, make returns the record itself, and each node slot
        // holds a qualified name whose local part or URI is its own index.
        Object[] slots = me.make(me.getTypedRecord());
        assertEquals(13, slots.length);
        assertEquals("pg_capturing", slots[0]);
        // Slot 4 equals a name with an empty namespace and prefix and the local part 4.
        assertEquals(pf.newQualifiedName("", "4", ""), slots[4]);
        assertEquals("12", ((QualifiedName) slots[12]).getLocalPart());
        assertEquals("11", ((QualifiedName) slots[11]).getUri());
        // Slots 3, 9 and 10 are exactly the ones left out of the client's node list, and they stay
        // null.
        assertNull(slots[3]);
        assertNull(slots[9]);
        assertNull(slots[10]);
    }

    @Test
    void typeManagerFillsTheMapsThroughMake() {
        Map<QualifiedName, Set<String>> known = new HashMap<>();
        Map<QualifiedName, Set<String>> unknown = new HashMap<>();
        Map<QualifiedName, Collection<String>> idata = new HashMap<>();
        // Converters are keyed by type URI and then by property URI; here prov#Entity turns a
        // pgo:team value into team: plus its local part, so pgo:red gives team:red.
        Map<String, Map<String, BiFunction<Object, String, Collection<String>>>> converters = new HashMap<>();
        converters.put(PROV + "Entity",
                Map.of(PGO + "team", (value, uri) -> List.of("team:" + ((QualifiedName) value).getLocalPart())));
        // Every idata value maps to the pair of id and the node's URI.
        TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> id =
                (value, uri, property) -> List.of(Pair.of("id", List.of(uri)));
        Map<String, Map<String, BiFunction<Object, String, Collection<String>>>> idataConverters = new HashMap<>();
        // Registered under the Player type only; the raw Map cast lets a TriFunction table pass
        // where BiFunction maps are declared.
        idataConverters.put(PGO + "Player", (Map) Map.of("http://melsania.org/prov/extension#id", id));
        // make is called with the string record and the type manager, and the assertions check
        // only the maps it fills.
        me.make(record(), me.getTypeManager(known, unknown, converters, idata, idataConverters));

        assertEquals(Set.of(PROV + "Entity"), known.get(pgo("ka")));
        assertEquals(Set.of(PROV + "Activity"), known.get(pgo("op1")));
        assertEquals(Set.of("team:red", PGO + "Player"), unknown.get(pgo("pa")));
        assertEquals(Set.of(PGO + "Pikachu"), unknown.get(pgo("kb")));
        // the idata table is picked by the player's type; the pokemon (no prov#Entity table) gets none
        assertEquals(Map.of("id", Set.of(PGO + "pb")), ((Map<?, ?>) idata).get(pgo("pb")));
        assertEquals(Set.of(pgo("pa"), pgo("pb")), idata.keySet());
    }

    @Test
    void propagateTypesLinksEachBeforeToBothAfters() {
        // After make, slot 9 holds the integer 25, though the record gave the string 25.
        Object[] typed = me.make(record(), me.getTypedRecord());
        assertEquals(25, typed[9]);
        Map<String, Collection<int[]>> next = new HashMap<>();
        // kb is given type number 3 and uniqId 40; for each after-node URI, next collects one int
        // array per link.
        me.propagateTypes(typed, Map.of(PGO + "kb", 3), next, null, Map.of(PGO + "kb", 40));

        assertEquals(Set.of(PGO + "pa", PGO + "ka"), next.keySet());
        // Each link reads: after-node slot, 9, -1, kb's type number 3, kb's slot 7, kb's uniqId
        // 40; ka's link differs only in its first value, 12.
        assertArrayEquals(new int[] {11, 9, -1, 3, 7, 40}, ((LinkedList<int[]>) next.get(PGO + "pa")).getFirst());
        assertArrayEquals(new int[] {12, 9, -1, 3, 7, 40}, ((LinkedList<int[]>) next.get(PGO + "ka")).getFirst());
        // a URI with no entry in uniqId gets the id -1
        next.clear();
        me.propagateTypes(typed, Map.of(PGO + "kb", 3), next, null, Map.of());
        assertArrayEquals(new int[] {11, 9, -1, 3, 7, -1}, ((LinkedList<int[]>) next.get(PGO + "pa")).getFirst());
    }

    @Test
    void clientBuilderWritesCsvAndHoldsTheGraphTables() {
        Builder client = me.getClientBuilder();
        assertEquals(me.getName(), client.getName());
        assertEquals(me.getFullyQualifiedName(), client.getFullyQualifiedName());
        // The template path is fixed by the client and is not built from the variable map.
        assertEquals("org/melsania/prov/templates/pg/pg-capturing", client.getTemplateName());

        Object[] record = record();
        // Slots are joined with commas in order and without quoting, with the class name first.
        assertEquals("org.melsania.prov.template.library.pg.PgCapturing,pgo:op1,pgo:Capture,7,pgo:pb,pgo:Player,"
                + "pgo:red,pgo:kb,pgo:Pikachu,25,300,pgo:pa,pgo:ka", client.record2csv(record).apply(record));
        // Nulls become empty fields, so the line keeps all thirteen positions.
        record[2] = null;
        record[10] = null;
        assertEquals("org.melsania.prov.template.library.pg.PgCapturing,pgo:op1,,7,pgo:pb,pgo:Player,"
                + "pgo:red,pgo:kb,pgo:Pikachu,25,,pgo:pa,pgo:ka", client.record2csv(record).apply(record));

        assertEquals(13, client.getPropertyOrder().length);
        assertEquals("pokemon_after", client.getPropertyOrder()[12]);
        assertEquals(13, client.getForeign().length);
        // Nine node slots: every slot except 0, 3, 9 and 10.
        assertArrayEquals(new int[] {1, 2, 4, 5, 6, 7, 8, 11, 12}, client.getNodes());
        // kb at slot 7 leads to pa and ka, and pa has an empty successor list rather than no
        // entry.
        assertArrayEquals(new int[] {11, 12}, client.getSuccessors().get(7));
        assertArrayEquals(new int[] {}, client.getSuccessors().get(11));
        assertEquals(client.getSuccessors().keySet(), client.getTypedSuccessors().keySet());
        // Typed successors come as pairs of successor slot and 9; for pb the order is 11 then 12,
        // and for kb it is 12 then 11.
        assertArrayEquals(new int[] {11, 9, 12, 9}, client.getTypedSuccessors().get(4));
        assertArrayEquals(new int[] {12, 9, 11, 9}, client.getTypedSuccessors().get(7));
    }
}
