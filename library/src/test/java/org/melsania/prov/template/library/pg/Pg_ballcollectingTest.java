/*
 * Tests the pg ball-collecting library builder and the client builder it hands out, reading most
 * results back as PROV-N text. Each test uses the fields below: a framework and factory, the
 * library builder `me`, and its client builder. The constructor fills the namespace variables that
 * `make` resolves prefixes against. The tests check several things: the documents from `generator`
 * and `make`, the type maps filled through a type manager, the slots of a typed record, the arrays
 * `propagateTypes` adds, and the client's CSV, SQL and bean conversions.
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

import org.junit.jupiter.api.Test;
import org.melsania.prov.model.Document;
import org.melsania.prov.model.ProvFactory;
import org.melsania.prov.model.QualifiedName;
import org.melsania.prov.model.interop.Formats;
import org.melsania.prov.model.interop.Framework;
import org.melsania.prov.template.library.pg.client.common.Pg_ballcollectingBean;

class Pg_ballcollectingTest {

    /**
     * Stored as `pgo_ns`, and `pgo()` builds names in it with prefix `pgo`, so "pgo:" strings
     * given to make resolve to the same names the assertions expect.
     */
    static final String PGO = "http://sociam.org/pokemongo#";

    final Framework fr = Framework.dynamicLoad();
    final ProvFactory pf = fr.getFactory();
    final Pg_ballcollectingBuilder me = new Pg_ballcollectingBuilder(pf);
    /**
     * The cast is needed because `getClientBuilder` returns a plain `Builder`, and these tests
     * call client-specific methods such as `sqlTuple`, `toBean` and `aArgs2RecordConverter`.
     */
    final org.melsania.prov.template.library.pg.client.common.Pg_ballcollectingBuilder client =
            (org.melsania.prov.template.library.pg.client.common.Pg_ballcollectingBuilder) me.getClientBuilder();

    Pg_ballcollectingTest() {
        // The six other namespaces only need some URI, so each gets a placeholder under
        // example.org built from its own variable name.
        for (String ns : new String[] {"prov_ns", "uuid_ns", "var_ns", "vargen_ns", "xsd_ns", "game_ns"}) {
            me.getVariableMap().put(ns, "http://example.org/" + ns + "#");
        }
        me.getVariableMap().put("pgo_ns", PGO);
    }

    String provn(Document document) {
        // The document is written into memory and decoded as UTF-8 so the assertions can search
        // the PROV-N text.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        fr.writeDocument(out, document, Formats.ProvFormat.PROVN);
        return out.toString(StandardCharsets.UTF_8);
    }

    QualifiedName pgo(String local) {
        return pf.newQualifiedName(PGO, local, "pgo");
    }

    Object[] record() {
        // The ten arguments go in the client's processor order; the third, 7, is the integer slot
        // that `toBean` later reads as `time`.
        return client.aArgs2RecordConverter().process("pgo:op1", "pgo:Collect", 7, "pgo:pb", "pgo:Player",
                "pgo:red", "pgo:sb", "pgo:Stop", "pgo:pa", "pgo:sa");
    }

    @Test
    void generatorIsWrittenAsProvN() {
        QualifiedName ex = pf.newQualifiedName("http://example.org/", "b", "ex");
        String text = provn(me.generator(pgo("pa"), pgo("op"), pgo("sa"), ex, pgo("pb"), pgo("sb"),
                "collect", "red", "stop", "trainer"));
        // ex is declared at document level for the bundle name, while pgo appears inside the
        // bundle with four-space indentation, and no prov prefix is written.
        assertTrue(text.startsWith("document\n  prefix ex <http://example.org/>\n  bundle ex:b\n"), text);
        assertTrue(text.contains("    prefix pgo <" + PGO + ">\n"), text);
        assertTrue(text.contains("entity(pgo:pa, [prov:type=\"trainer\", pgo:team=\"red\"])"), text);
        assertTrue(text.contains("entity(pgo:sb, [prov:type=\"stop\"])"), text);
        assertTrue(text.contains("activity(pgo:op, -, -, [prov:type=\"collect\"])"), text);
        assertTrue(text.contains("used(pgo:op, pgo:pb, -)"), text);
        assertTrue(text.contains("wasGeneratedBy(pgo:sa, pgo:op, -)"), text);
        assertTrue(text.contains("wasDerivedFrom(pgo:sa, pgo:pb, pgo:op, -, -)"), text);
        assertTrue(text.endsWith("  endBundle\nendDocument\n"), text);
        assertFalse(text.contains("prefix prov"), text);

        // a null node drops its usages and derivations but not the generation by a null activity
        String partial = provn(me.generator(pgo("pa"), null, null, ex, null, pgo("sb"), null, null, null, null));
        // With the activity and the before-player null, pa is still an entity and is still derived
        // from sb, with "-" where the activity would be.
        assertTrue(partial.contains("entity(pgo:pa)"), partial);
        assertTrue(partial.contains("wasGeneratedBy(pgo:pa, -, -)"), partial);
        assertTrue(partial.contains("wasDerivedFrom(pgo:pa, pgo:sb, -, -, -)"), partial);
        assertFalse(partial.contains("used("), partial);
    }

    @Test
    void makeResolvesPrefixedStringsUnderPgoNs() {
        String text = provn(me.make("pgo:op1", "pgo:Collect", 3, "pgo:pb", "pgo:Player", "pgo:red",
                "pgo:sb", "pgo:Stop", "pgo:pa", "pgo:sa"));
        // A bundle named under the uuid prefix shows `make` chooses its own bundle identifier.
        assertTrue(text.contains("  prefix uuid <urn:uuid:>\n  bundle uuid:"), text);
        assertTrue(text.contains("prefix pgo <" + PGO + ">"), text);
        assertTrue(text.contains("entity(pgo:pb, [prov:type='pgo:Player', pgo:team='pgo:red'])"), text);
        assertTrue(text.contains("activity(pgo:op1, -, -, [prov:type='pgo:Collect'])"), text);
        assertTrue(text.contains("wasDerivedFrom(pgo:sa, pgo:sb, pgo:op1, -, -)"), text);

        // No variable exists for the prefix "nope", so `make` rejects the identifier rather than
        // producing a name.
        assertThrows(IllegalArgumentException.class, () -> me.make("nope:op1", null, null, null, null,
                null, null, null, null, null));
    }

    @Test
    void makeReadsARecordOfTheClientBuilder() {
        // Passing a record built by the client gives the same graph as passing the strings one by
        // one.
        String text = provn(me.make(record()));
        assertTrue(text.contains("entity(pgo:sa, [prov:type='pgo:Stop'])"), text);
        assertTrue(text.contains("used(pgo:op1, pgo:sb, -)"), text);
    }

    @Test
    void typeManagerFillsTheMapsThroughMake() {
        Map<QualifiedName, Set<String>> known = new HashMap<>();
        Map<QualifiedName, Set<String>> unknown = new HashMap<>();
        Map<QualifiedName, Collection<String>> idata = new HashMap<>();
        Map<String, Map<String, java.util.function.BiFunction<Object, String, Collection<String>>>> converters = new HashMap<>();
        // Converters are keyed by type URI and then attribute URI; here an Entity's team value
        // becomes "team:" plus its local part, so "pgo:red" gives "team:red".
        converters.put("http://www.w3.org/ns/prov#Entity",
                Map.of(PGO + "team", (value, uri) -> List.of("team:" + ((QualifiedName) value).getLocalPart())));
        me.make(record(), me.getTypeManager(known, unknown, converters, idata, new HashMap<>()));

        // Going by these expectations, PROV types land in `known`, while the pgo type values and
        // converted attributes land in `unknown`.
        assertEquals(Set.of("http://www.w3.org/ns/prov#Entity"), known.get(pgo("pa")));
        assertEquals(Set.of("http://www.w3.org/ns/prov#Activity"), known.get(pgo("op1")));
        assertEquals(Set.of("team:red", PGO + "Player"), unknown.get(pgo("pb")));
        assertEquals(Set.of(PGO + "Stop"), unknown.get(pgo("sa")));
        assertTrue(idata.isEmpty());
    }

    @Test
    void makeWithAProcessorNamesEachNodeByItsRecordSlot() {
        // With only the typed record, each node slot holds a qualified name whose local part is
        // its own slot index, so slot 4 is "4" and slot 9 is "9". Slot 3, the integer time, stays
        // null because it is not a node.
        Object[] slots = me.make(me.getTypedRecord());
        assertEquals("pg_ballcollecting", slots[0]);
        assertEquals(pf.newQualifiedName("", "4", ""), slots[4]);
        assertEquals("9", ((QualifiedName) slots[9]).getLocalPart());
        assertNull(slots[3]);
    }

    @Test
    void propagateTypesLinksEachBeforeToBothAfters() {
        Object[] typed = me.make(record(), me.getTypedRecord());
        Map<String, Collection<int[]>> next = new HashMap<>();
        // pb has type code 2 and uniqId 40; propagateTypes is expected to add one array under each
        // after-node URI.
        me.propagateTypes(typed, Map.of(PGO + "pb", 2), next, null, Map.of(PGO + "pb", 40));

        assertEquals(Set.of(PGO + "pa", PGO + "sa"), next.keySet());
        // The arrays start with the after node's slot, 9 for pa and 10 for sa, and end with 2,
        // pb's type code, 4, pb's slot, and 40, its uniqId.
        assertArrayEquals(new int[] {9, 9, -1, 2, 4, 40}, ((LinkedList<int[]>) next.get(PGO + "pa")).getFirst());
        assertArrayEquals(new int[] {10, 9, -1, 2, 4, 40}, ((LinkedList<int[]>) next.get(PGO + "sa")).getFirst());
        // a URI with no entry in uniqId gets the id -1
        next.clear();
        me.propagateTypes(typed, Map.of(PGO + "pb", 2), next, null, Map.of());
        assertArrayEquals(new int[] {9, 9, -1, 2, 4, -1}, ((LinkedList<int[]>) next.get(PGO + "pa")).getFirst());
    }

    @Test
    void clientWritesCsvSqlAndBeans() {
        Object[] record = record();
        assertEquals("org.melsania.prov.template.library.pg.PgBallcollecting,pgo:op1,pgo:Collect,7,pgo:pb,"
                + "pgo:Player,pgo:red,pgo:sb,pgo:Stop,pgo:pa,pgo:sa", client.record2csv(record).apply(record));
        // Nulling the numeric slot 3 and the string slot 2 both yield empty CSV fields.
        record[3] = null;
        record[2] = null;
        assertEquals("org.melsania.prov.template.library.pg.PgBallcollecting,pgo:op1,,,pgo:pb,"
                + "pgo:Player,pgo:red,pgo:sb,pgo:Stop,pgo:pa,pgo:sa", client.record2csv(record).apply(record));

        StringBuffer sb = new StringBuffer();
        // The quote in "o'p" is doubled, null becomes '', and 5 is written unquoted.
        client.sqlTuple(sb, "o'p", null, 5, "pb", "pt", "t", "sb", "st", "pa", "sa");
        assertEquals("('o''p','',5,'pb','pt','t','sb','st','pa','sa')", sb.toString());
        assertEquals("INSERT INTO  pg_ballcollecting (operation, operation_type, time, player_before, player_type, "
                + "team, pokestop_before, pokestop_type, player_after, pokestop_after) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);",
                client.getSQLInsertStatement());

        // Slot 3 arrives as the string "12" and `toBean` parses it to 12; "soon" in that slot
        // makes `Integer.valueOf` throw.
        Object[] csvRecord = {"x", "op", "ot", "12", "pb", "pt", "t", "sb", "st", "pa", "sa"};
        Pg_ballcollectingBean bean = client.toBean(csvRecord);
        assertEquals(12, bean.time);
        assertEquals("sa", bean.pokestop_after);
        assertThrows(NumberFormatException.class, () -> client.toBean(new Object[] {"x", null, null, "soon", null,
                null, null, null, null, null, null}));
    }
}
