/*
 * Exercises the approving-template builder and its common client builder: the PROV-N text from
 * generator and make, reading back a CSV line the client wrote, the maps a type manager fills, the
 * links propagateTypes records, and the client's CSV, SQL and bean conversions. The only variable
 * set is PROV_API, and make names each node under it as API/live/<kind>/<id>, which live()
 * rebuilds for map lookups. record() goes through the client's argument converter, so tests that
 * start from it see the same slot layout the client writes: the class name in slot 0, then the
 * thirteen columns in the order of the SQL insert.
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
import org.melsania.prov.template.library.plead.client.common.Plead_approvingBean;
import org.melsania.prov.template.log2prov.interfaces.TriFunction;

class Plead_approvingTest {

    static final String API = "http://localhost:8080/api";
    static final String PLEAD = "https://plead-project.org/ns/plead#";
    static final String PROV = "http://www.w3.org/ns/prov#";
    static final String FQN = "org.melsania.prov.template.library.plead.PleadApproving";
    /**
     * One timestamp string serves for every time field, so each one is matched by the same text.
     */
    static final String T = "2025-12-15T13:16:13.554Z";

    final Framework fr = Framework.dynamicLoad();
    final ProvFactory pf = fr.getFactory();
    final Plead_approvingBuilder me = new Plead_approvingBuilder(pf);
    /**
     * Cast to the common client subtype to reach aArgs2RecordConverter, sqlTuple, toBean and
     * getSQLInsertStatement, which the tests call directly.
     */
    final org.melsania.prov.template.library.plead.client.common.Plead_approvingBuilder client =
            (org.melsania.prov.template.library.plead.client.common.Plead_approvingBuilder) me.getClientBuilder();

    Plead_approvingTest() {
        me.getVariableMap().put("PROV_API", API);
    }

    String provn(Document document) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        fr.writeDocument(out, document, Formats.ProvFormat.PROVN);
        return out.toString(StandardCharsets.UTF_8);
    }

    /**
     * Rebuilds a name the way make writes it: kind approval and id 9885 give
     * API/live/approval/9885. Kind and prefix differ for agents, which live under agent with the
     * prefix ag.
     */
    QualifiedName live(String kind, String prefix, int id) {
        return pf.newQualifiedName(API + "/live/" + kind + "/", "" + id, prefix);
    }

    QualifiedName ex(String local) {
        return pf.newQualifiedName("http://example.org/", local, "ex");
    }

    Object[] record() {
        // Arguments follow the insert's column order: approved pipeline 130, filename, pipeline
        // 118, approval record 9885, score 356, organization 4, manager 7, approving 8, signature,
        // path, time, start, end.
        return client.aArgs2RecordConverter().process(130, "approved.pkl", 118, 9885, 356, 4, 7, 8, "sig",
                "/models", T, T, T);
    }

    @Test
    void generatorIsWrittenAsProvN() {
        // Arguments go bundle, activity, organization, record, approved pipeline, pipeline, score
        // and manager, then createdAt, a null, path, the activity's end time, filename and
        // signature.
        String text = provn(me.generator(ex("view"), ex("ok"), ex("org"), ex("rec"), ex("app"), ex("pipe"), ex("acc"),
                ex("boss"), T, null, "/m", T, "a.pkl", "s1"));
        assertTrue(text.startsWith("document\n  prefix ex <http://example.org/>\n  bundle ex:view\n"), text);
        assertTrue(text.contains("entity(ex:rec, [prov:type='plead:ApprovalRecord', plead:createdAt=\"" + T
                + "\", plead:signature=\"s1\", plead:pipeline='ex:app'])"), text);
        // The approved pipeline carries the same createdAt and path, while its plead:pipeline is
        // the filename as a string.
        assertTrue(text.contains("entity(ex:app, [prov:type='plead:ApprovedPipeline', plead:createdAt=\"" + T
                + "\", plead:path=\"/m\", plead:pipeline=\"a.pkl\"])"), text);
        assertTrue(text.contains("entity(ex:pipe, [prov:type='sk:Pipeline', plead:path=\"/m\"])"), text);
        assertTrue(text.contains("entity(ex:acc, [prov:type='plead:AccuracyScore'])"), text);
        // Only the end time is set on the activity.
        assertTrue(text.contains("activity(ex:ok, -, " + T + ", [prov:type='plead:ApprovingPipeline'])"), text);
        // The manager agent carries two types.
        assertTrue(text.contains("agent(ex:boss, [prov:type='plead:Manager', prov:type='prov:Person'])"), text);
        assertTrue(text.contains("used(ex:ok, ex:acc, -)"), text);
        assertTrue(text.contains("wasGeneratedBy(ex:rec, ex:ok, -)"), text);
        assertTrue(text.contains("wasDerivedFrom(ex:rec, ex:pipe, ex:ok, -, -)"), text);
        assertTrue(text.contains("wasAttributedTo(ex:app, ex:boss)"), text);
        // Delegation ties the manager to the organization through the approving activity.
        assertTrue(text.contains("actedOnBehalfOf(ex:boss, ex:org, ex:ok)"), text);

        // no approved pipeline: the record keeps only its type, and a derivation needs both its entities
        String partial = provn(me.generator(ex("view"), null, null, ex("rec"), null, ex("pipe"), null, null,
                null, null, null, null, null, null));
        // With createdAt and signature null and no approved pipeline, the record keeps only its
        // type.
        assertTrue(partial.contains("entity(ex:rec, [prov:type='plead:ApprovalRecord'])"), partial);
        assertTrue(partial.contains("wasDerivedFrom(ex:rec, ex:pipe, -, -, -)"), partial);
        assertFalse(partial.contains("wasAssociatedWith(") || partial.contains("wasAttributedTo("), partial);
        assertFalse(partial.contains("used("), partial);
        assertFalse(partial.contains("wasDerivedFrom(-"), partial);
    }

    @Test
    void makeNamesApprovalsAndScoresUnderProvApi() {
        // Ids are plain integers; filename, organization, signature, path and times are null.
        String text = provn(me.make(130, null, 118, 9885, 356, null, 7, 8, null, null, null, null, null));
        assertTrue(text.contains("prefix approval <" + API + "/live/approval/>"), text);
        assertTrue(text.contains("prefix score <" + API + "/live/score/>"), text);
        // The record's pipeline attribute points to the approved pipeline as the qualified name
        // file:130.
        assertTrue(text.contains("entity(approval:9885, [prov:type='plead:ApprovalRecord', plead:pipeline='file:130'])"), text);
        assertTrue(text.contains("wasGeneratedBy(approval:9885, act:8, -)"), text);
        assertTrue(text.contains("wasDerivedFrom(approval:9885, score:356, act:8, -, -)"), text);
        assertTrue(text.contains("wasAttributedTo(approval:9885, ag:7)"), text);
        // With organization null, no delegation is written.
        assertFalse(text.contains("actedOnBehalfOf"), text);
    }

    @Test
    void makeReadsTheCsvLineOfTheClientBuilder() {
        Object[] record = record();
        record[5] = null;  // no score: an empty CSV field, read back as null
        // The client puts the class name in slot 0, so the split line has fourteen fields, which
        // is what make takes.
        String csv = client.record2csv(record).apply(record);
        // A limit of -1 keeps trailing empty fields, so a null at the end of the record still
        // yields a field.
        String text = provn(me.make((Object[]) csv.split(",", -1)));
        assertTrue(text.contains("entity(file:130, [prov:type='plead:ApprovedPipeline', plead:createdAt=\"" + T
                + "\", plead:path=\"/models\", plead:pipeline=\"approved.pkl\"])"), text);
        assertTrue(text.contains("used(act:8, file:118, -)"), text);
        // The organization 4, read from text, brings back the delegation that the integer call
        // left out.
        assertTrue(text.contains("actedOnBehalfOf(ag:7, ag:4, act:8)"), text);
        assertFalse(text.contains("score:"), text);
    }

    @Test
    void typeManagerFillsTheMapsThroughMake() {
        Map<QualifiedName, Set<String>> known = new HashMap<>();
        Map<QualifiedName, Set<String>> unknown = new HashMap<>();
        Map<QualifiedName, Collection<String>> idata = new HashMap<>();
        Map<String, Map<String, BiFunction<Object, String, Collection<String>>>> converters = new HashMap<>();
        // For prov#Entity, plead:pipeline is prefixed with p:, using the URI when the value is a
        // qualified name and the value itself otherwise.
        converters.put(PROV + "Entity", Map.of(PLEAD + "pipeline",
                (v, uri) -> List.of("p:" + (v instanceof QualifiedName ? ((QualifiedName) v).getUri() : v))));
        Map<String, Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>>> iconverters = new HashMap<>();
        // Approval records turn their signature into the sig pair, and prov#Entity nodes turn
        // their URI into the id pair.
        iconverters.put(PLEAD + "ApprovalRecord", Map.of(PLEAD + "signature", (v, uri, property) -> List.of(Pair.of("sig", List.of("" + v)))));
        iconverters.put(PROV + "Entity", Map.of("http://melsania.org/prov/extension#id",
                (v, uri, property) -> List.of(Pair.of("id", List.of(uri)))));

        // The raw Map cast lets the TriFunction tables pass where BiFunction maps are declared.
        me.make(record(), me.getTypeManager(known, unknown, converters, idata, (Map) iconverters));

        QualifiedName approval = live("approval", "approval", 9885);
        // prov#Entity is added to the record's own type in known.
        assertEquals(Set.of(PLEAD + "ApprovalRecord", PROV + "Entity"), known.get(approval));
        assertEquals(Set.of(PLEAD + "Manager", PROV + "Person", PROV + "Agent"), known.get(live("agent", "ag", 7)));
        // the record's plead:pipeline is the approved pipeline's name, the approved pipeline's is its filename
        assertEquals(Set.of("p:" + API + "/live/file/130"), unknown.get(approval));
        assertEquals(Set.of("p:approved.pkl"), unknown.get(live("file", "file", 130)));
        // The approval record gets only sig and no id, so its own type's table is used in place of
        // the prov#Entity one. The score has no table of its own and takes its id from
        // prov#Entity.
        assertEquals(Map.of("sig", Set.of("sig")), idata.get(approval));
        assertEquals(Map.of("id", Set.of(API + "/live/score/356")), idata.get(live("score", "score", 356)));
    }

    @Test
    void propagateTypesLinksPipelineAndScoreToBothOutputs() {
        // Slot 0 of the typed record holds the template name rather than the class name.
        Object[] typed = me.make(record(), me.getTypedRecord());
        assertEquals("plead_approving", typed[0]);
        String pipeline = API + "/live/file/118", score = API + "/live/score/356";
        Map<String, Collection<int[]>> next = new HashMap<>();
        // a URI with no entry in uniqId gets the id -1
        me.propagateTypes(typed, Map.of(pipeline, 1, score, 2), next, null, Map.of(pipeline, 10));

        assertEquals(Set.of(API + "/live/file/130", API + "/live/approval/9885"), next.keySet());
        Iterator<int[]> toRecord = next.get(API + "/live/approval/9885").iterator();
        // First link: record slot 4, 9, -1, the pipeline's type 1, its slot 3 and its uniqId 10.
        // Second link: the score's type 2, its slot 5 and -1.
        assertArrayEquals(new int[] {4, 9, -1, 1, 3, 10}, toRecord.next());
        assertArrayEquals(new int[] {4, 9, -1, 2, 5, -1}, toRecord.next());
        assertFalse(toRecord.hasNext());
        // The approved pipeline also receives two links.
        assertEquals(2, next.get(API + "/live/file/130").size());
    }

    @Test
    void clientWritesCsvSqlAndBeans() {
        Object[] record = record();
        // CSV writes numbers and strings as they are, with no quoting.
        assertEquals(FQN + ",130,approved.pkl,118,9885,356,4,7,8,sig,/models," + T + "," + T + "," + T,
                client.record2csv(record).apply(record));

        StringBuffer sb = new StringBuffer();
        // sqlTuple puts strings in single quotes and doubles an inner quote, so it's becomes
        // 'it''s'; each null, numeric or text, is written as ''.
        client.sqlTuple(sb, 130, "a.pkl", 118, null, 356, 4, 7, 8, "it's", null, T, null, null);
        assertEquals("(130,'a.pkl',118,'',356,4,7,8,'it''s','','" + T + "','','')", sb.toString());
        // Column order matches record slots 1 to 13, and the statement has two spaces after INTO.
        assertEquals("INSERT INTO  plead_approving (approved_pipeline, filename, pipeline, approval_record, score, "
                + "organization, manager, approving, signature, path, time, _start, _end) "
                + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", client.getSQLInsertStatement());

        // toBean parses a numeric string such as 130 into an int, takes an Integer as it is and
        // keeps nulls.
        Plead_approvingBean bean = client.toBean(new Object[] {FQN, "130", null, 118, "9885", null, null, null,
                null, "sig", null, null, null, null});
        assertEquals(130, bean.approved_pipeline);
        assertEquals(9885, bean.approval_record);
        assertNull(bean.score);
        // A Double such as 1.5 in an integer slot throws ClassCastException.
        assertThrows(ClassCastException.class, () -> client.toBean(new Object[] {FQN, 1.5, null, null, null,
                null, null, null, null, null, null, null, null, null}));
    }
}
