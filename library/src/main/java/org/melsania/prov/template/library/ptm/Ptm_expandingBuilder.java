/*
 * Builds a PROV document that records one template expansion: an activity uses a template and a
 * bindings file and produces an expanded document and its provenance, all attributed to one person
 * agent. The make overloads turn plain strings and integers, or a positional record, into
 * qualified names under three namespaces whose base comes from the ${PROV_API} variable. They then
 * pass those names either to generator, which assembles the statements into a named bundle, or to
 * a caller-supplied Ptm_expandingBuilderInterface. The propagateTypes methods index type
 * information between record positions. They write into maps the caller passes in; the class keeps
 * no state between calls beyond the factory, converter and fixed qualified names.
 */
package org.melsania.prov.template.library.ptm;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

import org.apache.commons.text.StringSubstitutor;
import org.melsania.prov.client.Builder;
import org.melsania.prov.model.Attribute;
import org.melsania.prov.model.Bundle;
import org.melsania.prov.model.Document;
import org.melsania.prov.model.Namespace;
import org.melsania.prov.model.ProvFactory;
import org.melsania.prov.model.ProvUtilities;
import org.melsania.prov.model.QualifiedName;
import org.melsania.prov.model.ValueConverter;
import org.melsania.prov.model.interop.Formats;
import org.melsania.prov.model.interop.Framework;
import org.melsania.prov.template.expander.ExpandAction;
import org.melsania.prov.template.log2prov.FileBuilder;
import org.melsania.prov.template.log2prov.interfaces.ProxyClientAccessorInterface;

/**
 * The constructor fills every qualified-name field from the given factory, so one instance always
 * works with names from a single ProvFactory.
 */
public class Ptm_expandingBuilder extends FileBuilder implements ProxyClientAccessorInterface {

    private final ProvFactory pf;
    private final ValueConverter vc;
    /**
     * These names serve as prov:type values, attribute keys and the QUALIFIED_NAME datatype for
     * the typed attributes that generator attaches.
     */
    public final QualifiedName _Q_ptm_Bindings;
    public final QualifiedName _Q_ptm_ProvTemplate;
    public final QualifiedName _Q_ptm_createdAt;
    public final QualifiedName _Q_bn_n0;
    public final QualifiedName _Q_prov_QUALIFIED_NAME;
    public final QualifiedName _Q_ptm_ExpandingTemplate;
    public final QualifiedName _Q_ptm_CompactBindings;
    public final QualifiedName _Q_prov_label;
    public final QualifiedName _Q_schema_Person;
    public final QualifiedName _Q_bn_n1;
    public final QualifiedName _Q_ptm_ProvDocument;
    public final QualifiedName _Q_prov_type;
    public final QualifiedName _Q_prov_Person;
    public final QualifiedName _Q_schema_email;

    public Ptm_expandingBuilder (ProvFactory pf) {
        this.pf = pf;

        this._Q_ptm_CompactBindings = pf.newQualifiedName("http://melsania.org/ns/ptm#","CompactBindings","ptm");
        this._Q_ptm_ExpandingTemplate = pf.newQualifiedName("http://melsania.org/ns/ptm#","ExpandingTemplate","ptm");
        this._Q_prov_type = pf.newQualifiedName("http://www.w3.org/ns/prov#","type","prov");
        this._Q_prov_Person = pf.newQualifiedName("http://www.w3.org/ns/prov#","Person","prov");
        this._Q_schema_Person = pf.newQualifiedName("http://schema.org/","Person","schema");
        this._Q_bn_n1 = pf.newQualifiedName("http://melsania.org/blank#","n1","bn");
        this._Q_ptm_ProvTemplate = pf.newQualifiedName("http://melsania.org/ns/ptm#","ProvTemplate","ptm");
        this._Q_ptm_createdAt = pf.newQualifiedName("http://melsania.org/ns/ptm#","createdAt","ptm");
        this._Q_prov_QUALIFIED_NAME = pf.newQualifiedName("http://www.w3.org/ns/prov#","QUALIFIED_NAME","prov");
        this._Q_schema_email = pf.newQualifiedName("http://schema.org/","email","schema");
        this._Q_ptm_ProvDocument = pf.newQualifiedName("http://melsania.org/ns/ptm#","ProvDocument","ptm");
        this._Q_ptm_Bindings = pf.newQualifiedName("http://melsania.org/ns/ptm#","Bindings","ptm");
        this._Q_prov_label = pf.newQualifiedName("http://www.w3.org/ns/prov#","label","prov");
        this._Q_bn_n0 = pf.newQualifiedName("http://melsania.org/blank#","n0","bn");

        // The converter picks the XSD datatype for the untyped email and time values when
        // generator turns them into attributes.
        this.vc= new ValueConverter(pf);

        register(this);
    }


    /**
     * Statements are added to a single named bundle; an entity or agent is emitted only when its
     * name is non-null, and a relation only when the nodes it links are present.
     */
    public Document generator(QualifiedName document,
                              QualifiedName view,
                              QualifiedName bindings,
                              QualifiedName agent,
                              QualifiedName expanding,
                              QualifiedName template,
                              QualifiedName provenance,
                              Object email,
                              Object time) {
        // The null name is passed as the identifier of every relation built below.
        QualifiedName nullqn=null;
        Collection<Attribute> attrs=null;


        org.melsania.prov.model.Document doc=pf.newDocument();
        // Generate identifiers for the view and the activity when none are given
        if (view == null) {
			view = ExpandAction.getUUIDQualifiedName2(pf);
        }
        if (expanding == null) {
			expanding = ExpandAction.getUUIDQualifiedName2(pf);
        }
        // The bundle is named by view, which is never null at this point, and every statement
        // below goes into this bundle rather than the top-level document.
        org.melsania.prov.model.Bundle view_=pf.newNamedBundle(view, pf.newNamespace(), null);
        doc.getStatementOrBundle().add(view_);attrs=new LinkedList<>();
        // The same time value becomes ptm:createdAt on both the document entity and the provenance
        // entity, with its datatype chosen by the converter; a null time adds the attribute to
        // neither.
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_ptm_ProvDocument,_Q_prov_QUALIFIED_NAME));if (time!=null) {attrs.add(pf.newAttribute(_Q_ptm_createdAt,time,vc.getXsdType(time)));}
        if (document!=null) view_.getStatement().add(pf.newEntity(document,attrs));
        attrs=new LinkedList<>();
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_ptm_Bindings,_Q_prov_QUALIFIED_NAME));
        if (bindings!=null) view_.getStatement().add(pf.newEntity(bindings,attrs));
        attrs=new LinkedList<>();
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_ptm_ProvTemplate,_Q_prov_QUALIFIED_NAME));
        if (template!=null) view_.getStatement().add(pf.newEntity(template,attrs));
        attrs=new LinkedList<>();
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_ptm_CompactBindings,_Q_prov_QUALIFIED_NAME));
        if (time!=null) {attrs.add(pf.newAttribute(_Q_ptm_createdAt,time,vc.getXsdType(time)));}
        if (provenance!=null) view_.getStatement().add(pf.newEntity(provenance,attrs));
        attrs=new LinkedList<>();
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_ptm_ExpandingTemplate,_Q_prov_QUALIFIED_NAME));
        // Because expanding was replaced with a generated name when null, this activity is emitted
        // on every call.
        if (expanding!=null) view_.getStatement().add(pf.newActivity(expanding,null,null,attrs));
        attrs=new LinkedList<>();
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_prov_Person,_Q_prov_QUALIFIED_NAME));
        // The agent carries two prov:type values, prov:Person and schema:Person, plus schema:email
        // only when email is non-null.
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_schema_Person,_Q_prov_QUALIFIED_NAME));if (email!=null) {attrs.add(pf.newAttribute(_Q_schema_email,email,vc.getXsdType(email)));}
        if (agent!=null) view_.getStatement().add(pf.newAgent(agent,attrs));
        if (expanding!=null && template!=null) view_.getStatement().add(pf.newUsed(nullqn,expanding,template,null));
        if (expanding!=null && bindings!=null) view_.getStatement().add(pf.newUsed(nullqn,expanding,bindings,null));
        // Generation statements need only the generated entity present, since expanding is already
        // guaranteed non-null.
        if (document!=null) view_.getStatement().add(pf.newWasGeneratedBy(nullqn,document,expanding,null));
        if (provenance!=null) view_.getStatement().add(pf.newWasGeneratedBy(nullqn,provenance,expanding,null));
        // Each derivation names expanding as its activity, tying document to template and
        // provenance to bindings through the same expansion.
        if (document!=null && template!=null) view_.getStatement().add(pf.newWasDerivedFrom(nullqn,document,template,expanding,nullqn,nullqn,null));
        if (provenance!=null && bindings!=null) view_.getStatement().add(pf.newWasDerivedFrom(nullqn,provenance,bindings,expanding,nullqn,nullqn,null));
        if (expanding!=null && agent!=null) view_.getStatement().add(pf.newWasAssociatedWith(nullqn,expanding,agent,nullqn));
        if (document!=null && agent!=null) view_.getStatement().add(pf.newWasAttributedTo(nullqn,document,agent));
        if (provenance!=null && agent!=null) view_.getStatement().add(pf.newWasAttributedTo(nullqn,provenance,agent));
        // This runs last, after the bundle holds all statements.
        new ProvUtilities().updateNamespaces(doc);
        return doc;
    }

    public String getName() {
        return ("ptm_expanding");
    }

    public String getFullyQualifiedName() {
        return ("org.melsania.prov.template.library.ptm.PtmExpanding");
    }


    @Override
    public Builder getClientBuilder() {
        // Returns a new builder of the same simple name from the client.common package, not this
        // class.
        return new org.melsania.prov.template.library.ptm.client.common.Ptm_expandingBuilder();
    }


    public Ptm_expandingBuilderTypeManagement getTypeManager(Map<QualifiedName,Set<String>> knownTypeMap,
                                                       Map<QualifiedName,Set<String>> unknownTypeMap,
                                                       Map<String,Map<String,BiFunction<Object,String,Collection<String>>>> propertyConverters,
                                                       Map<QualifiedName,Collection<String>> idata,
                                                       Map<String,Map<String,BiFunction<Object,String,Collection<String>>>> idataConverters) {

        // The raw Map casts drop the generic parameters of idata and idataConverters so they can
        // be handed to the type-management constructor.
        return new Ptm_expandingBuilderTypeManagement<>(pf,knownTypeMap,unknownTypeMap,propertyConverters,(Map)idata,(Map)idataConverters);
    }

    public Ptm_expandingBuilderTypedRecord getTypedRecord() {
        return new Ptm_expandingBuilderTypedRecord();
    }

    // [3, 4, 5, 5]
    // [1, 2, 1, 2]
    // [9, 9, 11, 11]
    // [-1, -1, -1, -1]

    public void propagateTypes(Object[] record,
                               Map<String,Integer> mapLevelN,
                               Map<String,Collection<int[]>> mapLevelNP1,
                               Map<String,Integer> mapLevel0,
                               Map<String,Integer> uniqId) {
        // Positions follow the layout of Ptm_expandingBuilderTypedRecord (1 document, 2
        // provenance, 3 template, 4 bindings, 5 agent). The four calls therefore link template to
        // document, bindings to provenance, and agent to both document and provenance. These are
        // the same pairs that generator joins by derivation and attribution.
        propagateTypes_n(record,mapLevelN,mapLevelNP1,  3, 1, 9, -1, uniqId);
        // (3, 1, 9, -1)
        propagateTypes_n(record,mapLevelN,mapLevelNP1,  4, 2, 9, -1, uniqId);
        // (4, 2, 9, -1)
        propagateTypes_n(record,mapLevelN,mapLevelNP1,  5, 1, 11, -1, uniqId);
        // (5, 1, 11, -1)
        propagateTypes_n(record,mapLevelN,mapLevelNP1,  5, 2, 11, -1, uniqId);
        // (5, 2, 11, -1)
    }


    /**
     * Only when the source position holds a QualifiedName whose URI has a type in mapLevelN, and
     * the successor position is non-null, is one entry appended under the successor's URI in
     * mapLevelNP1. Repeated calls for the same successor accumulate entries rather than replacing
     * them. Every non-null value read at count or successor must be a QualifiedName, or the cast
     * throws ClassCastException.
     */
    public void propagateTypes_n(Object[] record,
                               Map<String,Integer> mapLevelN,
                               Map<String,Collection<int[]>> mapLevelNP1,
                               Integer count,
                               int successor,
                               int genericRelation,
                               int specificRelation, Map<String,Integer> uniqId) {
        if (record[count]!=null) {
            String uri= ((QualifiedName)record[count]).getUri();
            Integer in_type= mapLevelN.get(uri);
            if (in_type!=null) {
                if (record[successor]!=null) {
                    String uri2= ((QualifiedName)record[successor]).getUri();
                    // The list is created on the first entry for a successor URI, so the get below
                    // never returns null.
                    mapLevelNP1.computeIfAbsent(uri2, (k) -> new LinkedList<>());
                    // The entry holds the successor index, the two relation codes, the source
                    // type, the source index and the source's unique id, or -1 when uniqId has
                    // no entry for the source.
                    mapLevelNP1.get(uri2).add(new int[]{successor,genericRelation,specificRelation,in_type,count,uniqId.getOrDefault(uri, -1)});
                }
            }
        }
    }

    /**
     * Demonstrates both entry points: generator with explicit example.org names, then make with
     * file paths and numeric ids, printing each result as PROV-N.
     */
    public static void main(String[] args) {
        Framework fr=Framework.dynamicLoad();
        ProvFactory pf=fr.getFactory();
        Ptm_expandingBuilder me=new Ptm_expandingBuilder(pf);
        QualifiedName document=pf.newQualifiedName("http://example.org/","document","ex");
        QualifiedName view=pf.newQualifiedName("http://example.org/","view","ex");
        QualifiedName bindings=pf.newQualifiedName("http://example.org/","bindings","ex");
        QualifiedName agent=pf.newQualifiedName("http://example.org/","agent","ex");
        QualifiedName expanding=pf.newQualifiedName("http://example.org/","expanding","ex");
        QualifiedName template=pf.newQualifiedName("http://example.org/","template","ex");
        QualifiedName provenance=pf.newQualifiedName("http://example.org/","provenance","ex");
        String email="test2_email";
        String time="2025-12-15T13:16:14.056Z";
        Document document1=me.generator(document, view, bindings, agent, expanding, template, provenance, email, time);
        fr.writeDocument(System.out, document1, Formats.ProvFormat.PROVN);

        // Here view is null inside make, so generator names the bundle with a generated UUID name
        // rather than a fixed one.
        document1=me.make("file/doc123-456.provn",
                "file/prov-doc123-456.prov-csv",
                "file/template123.provn",
                "file/bindings456.json",
                12345,
                12345,
                "v6",
                "2025-12-15T13:16:14.059Z");

        fr.writeDocument(System.out, document1, Formats.ProvFormat.PROVN);


    }



    /**
     * Each non-null argument becomes a prefixed name resolved against the registered namespaces.
     * For example, document "file/doc123-456.provn" becomes "file:file/doc123-456.provn", a name
     * under ${PROV_API}/live/file/, and agent 12345 becomes "ag:12345" under
     * ${PROV_API}/live/agent/. A null argument stays null, so generator omits the matching node
     * and its relations.
     */
    public Document make(String document, String provenance, String template, String bindings, Integer agent, Integer expanding, String email, String time
                                   ) {
        Document doc=null;
        Namespace ns=new Namespace();
        // The substitutor fills ${PROV_API} from getVariableMap; commons-text leaves a variable it
        // cannot resolve unchanged in the text.
        StringSubstitutor subst=new StringSubstitutor(getVariableMap());
        ns.register("ag",subst.replace("${PROV_API}/live/agent/"));
        ns.register("act",subst.replace("${PROV_API}/live/activity/"));
        ns.register("file",subst.replace("${PROV_API}/live/file/"));
        QualifiedName __var_document=(document==null)?(null):(ns.stringToQualifiedName("file:"+document,pf));
        // The view is always null here, which makes generator invent a UUID bundle name on every
        // call.
        QualifiedName __var_view=null;
        QualifiedName __var_bindings=(bindings==null)?(null):(ns.stringToQualifiedName("file:"+bindings,pf));
        QualifiedName __var_agent=(agent==null)?(null):(ns.stringToQualifiedName("ag:"+agent,pf));
        QualifiedName __var_expanding=(expanding==null)?(null):(ns.stringToQualifiedName("act:"+expanding,pf));
        QualifiedName __var_template=(template==null)?(null):(ns.stringToQualifiedName("file:"+template,pf));
        QualifiedName __var_provenance=(provenance==null)?(null):(ns.stringToQualifiedName("file:"+provenance,pf));
        doc=generator(__var_document, __var_view, __var_bindings, __var_agent, __var_expanding, __var_template, __var_provenance, email, time);
        return doc;
    }



    /**
     * Builds the same names as the Document-returning overload, but hands them to the processor
     * instead of generator. The processor receives no view name, and its parameter order differs
     * from generator's (provenance and template come before bindings).
     */
    public <T> T make(String document,
                      String provenance,
                      String template,
                      String bindings,
                      Integer agent,
                      Integer expanding,
                      String email,
                      String time,
                      Ptm_expandingBuilderInterface<T> processor
    ) {
        T result=null;
        Namespace ns=new Namespace();
        StringSubstitutor subst=new StringSubstitutor(getVariableMap());
        ns.register("ag",subst.replace("${PROV_API}/live/agent/"));
        ns.register("act",subst.replace("${PROV_API}/live/activity/"));
        ns.register("file",subst.replace("${PROV_API}/live/file/"));
        QualifiedName __var_document=(document==null)?(null):(ns.stringToQualifiedName("file:"+document,pf));
        QualifiedName __var_view=null;
        QualifiedName __var_bindings=(bindings==null)?(null):(ns.stringToQualifiedName("file:"+bindings,pf));
        QualifiedName __var_agent=(agent==null)?(null):(ns.stringToQualifiedName("ag:"+agent,pf));
        QualifiedName __var_expanding=(expanding==null)?(null):(ns.stringToQualifiedName("act:"+expanding,pf));
        QualifiedName __var_template=(template==null)?(null):(ns.stringToQualifiedName("file:"+template,pf));
        QualifiedName __var_provenance=(provenance==null)?(null):(ns.stringToQualifiedName("file:"+provenance,pf));
        // Email and time pass through as the original strings, so the processor decides how to
        // type them.
        result= processor.call(__var_document, __var_provenance, __var_template, __var_bindings, __var_agent, __var_expanding, email, time);
        return result;
    }

    /**
     * Reads positions 1 to 8 and ignores position 0, which in the typed-record convention holds
     * the template name. Any value at positions 1 to 4, 7 or 8 that is not a String makes the cast
     * throw ClassCastException.
     */
    public Document make(Object[] record
    ) {
        String document=(String)record[1];
        String provenance=(String)record[2];
        String template=(String)record[3];
        String bindings=(String)record[4];
        Integer agent=toInt(record[5]);
        Integer expanding=toInt(record[6]);
        String email=(String)record[7];
        String time=(String)record[8];
        return make(document,provenance,template,bindings,agent,expanding,email,time);
    }

    /**
     * Same positional layout as make(Object[]), routed to the processor overload instead of
     * generator.
     */
    public <T> T make(Object[] record,Ptm_expandingBuilderInterface<T> processor
    ) {
        String document=(String)record[1];
        String provenance=(String)record[2];
        String template=(String)record[3];
        String bindings=(String)record[4];
        Integer agent=toInt(record[5]);
        Integer expanding=toInt(record[6]);
        String email=(String)record[7];
        String time=(String)record[8];
        return make(document,provenance,template,bindings,agent,expanding,email,time,processor);
    }

    // Runs the processor on fixed sample values
    public <T> T make(Ptm_expandingBuilderInterface<T> processor) {
        String document="1";
        String provenance="2";
        String template="3";
        String bindings="4";
        // Email and time are null, so a processor receives no values for those two fields.
        Integer agent=toInt(5);
        Integer expanding=toInt(6);
        String email=null;
        String time=null;
        return make(document,provenance,template,bindings,agent,expanding,email,time,processor);
    }

}
