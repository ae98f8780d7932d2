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
 * Builder class that follows builder pattern.
 * 
 * This class is named after the bundle name in the prov document. It
 * provides several “prov generator” methods for creating a
 * {@code org.melsania.prov.model.Document} . The generator
 * methods arguments are decomposed as much as possible into simple types such as
 * {@code org.melsania.prov.model.QualifiedName}, {@code String},
 * {@code Integer}, etc. This also provides several “template builder”
 * {@code make} methods that take untyped arguments, e.g. as obtained
 * from a CSV file, and call the respective “prov generator” methods.
 */

public class Ptm_mergingBuilder extends FileBuilder implements ProxyClientAccessorInterface {

    private final ProvFactory pf;
    private final ValueConverter vc;

    public final QualifiedName _Q_ptm_ProvTemplate;
    public final QualifiedName _Q_ptm_createdAt;
    public final QualifiedName _Q_prov_QUALIFIED_NAME;
    public final QualifiedName _Q_ptm_CompactBindings;
    public final QualifiedName _Q_ptm_MergingTemplates;
    public final QualifiedName _Q_prov_label;
    public final QualifiedName _Q_schema_Person;
    public final QualifiedName _Q_ptm_ProvDocument;
    
    public final QualifiedName _Q_bn_n3;
    public final QualifiedName _Q_prov_type;
    public final QualifiedName _Q_prov_Person;
    public final QualifiedName _Q_bn_n2;
    public final QualifiedName _Q_schema_email;



    /**
     * The qualified names are built once per factory, so every generated statement shares these
     * instances rather than creating new ones per call.
     */
    public Ptm_mergingBuilder(ProvFactory pf) {
        this.pf=pf;

        _Q_ptm_CompactBindings = pf.newQualifiedName("http://melsania.org/ns/ptm#", "CompactBindings", "ptm");
        _Q_bn_n3 = pf.newQualifiedName("http://melsania.org/blank#", "n3", "bn");
        _Q_prov_type = pf.newQualifiedName("http://www.w3.org/ns/prov#", "type", "prov");
        _Q_prov_Person = pf.newQualifiedName("http://www.w3.org/ns/prov#", "Person", "prov");
        _Q_schema_Person = pf.newQualifiedName("http://schema.org/", "Person", "schema");
        _Q_ptm_MergingTemplates = pf.newQualifiedName("http://melsania.org/ns/ptm#", "MergingTemplates", "ptm");
        _Q_ptm_ProvTemplate = pf.newQualifiedName("http://melsania.org/ns/ptm#", "ProvTemplate", "ptm");
        _Q_ptm_createdAt = pf.newQualifiedName("http://melsania.org/ns/ptm#", "createdAt", "ptm");
        _Q_prov_QUALIFIED_NAME = pf.newQualifiedName("http://www.w3.org/ns/prov#", "QUALIFIED_NAME", "prov");
        _Q_bn_n2 = pf.newQualifiedName("http://melsania.org/blank#", "n2", "bn");
        _Q_schema_email = pf.newQualifiedName("http://schema.org/", "email", "schema");
        _Q_ptm_ProvDocument = pf.newQualifiedName("http://melsania.org/ns/ptm#", "ProvDocument", "ptm");
        _Q_prov_label = pf.newQualifiedName("http://www.w3.org/ns/prov#", "label", "prov");

        this.vc= new ValueConverter(pf);

        register(this);
    }


    /**
     * Return a {@code org.melsania.prov.model.Document} from typed
     * arguments.
     *
     * @param document An object of type {@code org.melsania.prov.model.QualifiedName} .
     * @param view An object of type {@code org.melsania.prov.model.QualifiedName} .
     * @param template1 An object of type {@code org.melsania.prov.model.QualifiedName} .
     * @param agent An object of type {@code org.melsania.prov.model.QualifiedName} .
     * @param template2 An object of type {@code org.melsania.prov.model.QualifiedName} .
     * @param provenance An object of type {@code org.melsania.prov.model.QualifiedName} .
     * @param merging An object of type {@code org.melsania.prov.model.QualifiedName} .
     * @param email An object of type {@code java.lang.Object} .
     * @param time An object of type {@code java.lang.Object} .
     * @return A {@code org.melsania.prov.model.Document} for the provided arguments.
     */
    public Document generator (QualifiedName document, QualifiedName view, QualifiedName template1, QualifiedName agent, QualifiedName template2, QualifiedName provenance, QualifiedName merging, Object email, Object time) 
    {
        // Every relation is created without an identifier.
        QualifiedName nullqn=null;
        Collection<Attribute> attrs=null;
        Document __C_document=pf.newDocument();
        // A missing view or merging id is replaced by a fresh UUID name, so the bundle and the
        // activity always exist even when the caller left them unset.
        if (view==null) {view=ExpandAction.getUUIDQualifiedName2(pf);} 
        if (merging==null) {merging=ExpandAction.getUUIDQualifiedName2(pf);} 
        
        
        // All statements go into this one named bundle, not at the document's top level.
        Bundle view_ = pf.newNamedBundle(view, pf.newNamespace(),null); 
        __C_document.getStatementOrBundle().add(view_);
// Each node gets a fresh attribute list; reusing one list would carry the previous node's
// attributes onto the next.
attrs=new LinkedList<Attribute>();
attrs.add(pf.newAttribute(_Q_prov_type,_Q_ptm_ProvDocument,_Q_prov_QUALIFIED_NAME));
// The creation time is attached only when given; its XSD type is inferred from the runtime value,
// so an Integer and a String give different literal types.
if (time != null) { attrs.add(pf.newAttribute(_Q_ptm_createdAt,time,vc.getXsdType(time))); }
if (document !=null) {view_.getStatement().add(pf.newEntity(document,attrs));}
attrs=new LinkedList<Attribute>();
attrs.add(pf.newAttribute(_Q_prov_type,_Q_ptm_ProvTemplate,_Q_prov_QUALIFIED_NAME));
if (template1 !=null) {view_.getStatement().add(pf.newEntity(template1,attrs));}
attrs=new LinkedList<Attribute>();
attrs.add(pf.newAttribute(_Q_prov_type,_Q_ptm_ProvTemplate,_Q_prov_QUALIFIED_NAME));
if (template2 !=null) {view_.getStatement().add(pf.newEntity(template2,attrs));}
attrs=new LinkedList<Attribute>();
attrs.add(pf.newAttribute(_Q_prov_type,_Q_ptm_CompactBindings,_Q_prov_QUALIFIED_NAME));
if (time != null) { attrs.add(pf.newAttribute(_Q_ptm_createdAt,time,vc.getXsdType(time))); }
if (provenance !=null) {view_.getStatement().add(pf.newEntity(provenance,attrs));}
attrs=new LinkedList<Attribute>();
attrs.add(pf.newAttribute(_Q_prov_type,_Q_ptm_MergingTemplates,_Q_prov_QUALIFIED_NAME));
// Always true here, because merging was defaulted above; the guard only mirrors the pattern used
// for the other nodes.
if (merging !=null) {view_.getStatement().add(pf.newActivity(merging,null,null,attrs));}
attrs=new LinkedList<Attribute>();
attrs.add(pf.newAttribute(_Q_prov_type,_Q_prov_Person,_Q_prov_QUALIFIED_NAME));
// The agent carries two prov:type values, one from PROV and one from schema.org.
attrs.add(pf.newAttribute(_Q_prov_type,_Q_schema_Person,_Q_prov_QUALIFIED_NAME));
if (email != null) { attrs.add(pf.newAttribute(_Q_schema_email,email,vc.getXsdType(email))); }
if (agent !=null) {view_.getStatement().add(pf.newAgent(agent,attrs));}
// Relations are emitted only when both endpoints are present, so a partial record yields a partial
// graph rather than dangling references.
if (merging !=null && template1 !=null) {view_.getStatement().add(pf.newUsed(nullqn,merging,template1,null));}
if (merging !=null && template2 !=null) {view_.getStatement().add(pf.newUsed(nullqn,merging,template2,null));}
// No null check on merging is needed, since it was already defaulted to a UUID name.
if (document !=null) {view_.getStatement().add(pf.newWasGeneratedBy(nullqn,document,merging,null));}
if (provenance !=null) {view_.getStatement().add(pf.newWasGeneratedBy(nullqn,provenance,merging,null));}
if (document !=null && template1 !=null) {view_.getStatement().add(pf.newWasDerivedFrom(nullqn,document,template1,merging,nullqn,nullqn,null));}
if (provenance !=null && template2 !=null) {view_.getStatement().add(pf.newWasDerivedFrom(nullqn,provenance,template2,merging,nullqn,nullqn,null));}
if (merging !=null && agent !=null) {view_.getStatement().add(pf.newWasAssociatedWith(nullqn,merging,agent,nullqn));}
if (document !=null && agent !=null) {view_.getStatement().add(pf.newWasAttributedTo(nullqn,document,agent));}
if (provenance !=null && agent !=null) {view_.getStatement().add(pf.newWasAttributedTo(nullqn,provenance,agent));}
// Namespaces are gathered from the finished statements, so this must run after every statement has
// been added.
new ProvUtilities().updateNamespaces(__C_document);
return __C_document;
}

    /**
     * Template name; it also appears as the first element of every typed record.
     */
    public String getName() {
        return "ptm_merging";
    }

    public String getFullyQualifiedName() {
        return "org.melsania.prov.template.library.ptm.PtmMerging";
    }


    @Override
    public Builder getClientBuilder() {
        return new org.melsania.prov.template.library.ptm.client.common.Ptm_mergingBuilder();
    }


    public Ptm_mergingBuilderTypeManagement getTypeManager(Map<QualifiedName, Set<String>> knownTypeMap,
                                                           Map<QualifiedName, Set<String>> unknownTypeMap,
                                                           Map<String, Map<String, BiFunction<Object, String, Collection<String>>>> propertyConverters,
                                                           Map<QualifiedName, Collection<String>> idata,
                                                           Map<String, Map<String, BiFunction<Object, String, Collection<String>>>> idataConverters) {
        return new Ptm_mergingBuilderTypeManagement(pf,knownTypeMap,unknownTypeMap,propertyConverters,idata,idataConverters);
    }
    

    public Ptm_mergingBuilderTypedRecord getTypedRecord() {
        return new  Ptm_mergingBuilderTypedRecord();
    }


    /**
     * Each call names a record column count whose known type is copied to the column successor
     * related to it. For example, (3, 1, 9, -1) takes the type of template1 at index 3 and attaches
     * it to document at index 1; genericRelation and specificRelation are stored alongside the type
     * without being read here.
     */
    public void propagateTypes(Object[] record, Map<String, Integer> mapLevelN, Map<String, Collection<int[]>> mapLevelNP1, Map<String,Integer> mapLevel0, Map<String,Integer> uniqId) {
        propagateTypes_n( record, mapLevelN, mapLevelNP1,3, 1, 9,-1, uniqId);
        propagateTypes_n( record, mapLevelN, mapLevelNP1,4, 2, 9,-1, uniqId);
        propagateTypes_n( record, mapLevelN, mapLevelNP1,5, 1, 11,-1, uniqId);
        propagateTypes_n( record, mapLevelN, mapLevelNP1,5, 2, 11,-1, uniqId);
    }



    
    
    public void propagateTypes_n(Object[] record, Map<String, Integer> mapLevelN, Map<String, Collection<int[]>> mapLevelNP1,  Integer count, int successor, int genericRelation, int specificRelation, Map<String,Integer> uniqId) {
        // A column that is absent or has no known type contributes nothing; an unknown type is
        // skipped rather than reported.
        if (record[count]==null) return;
        String uri=((QualifiedName) record[count]).getUri();
        Integer in_type = mapLevelN.get(uri); // this was known
        if (in_type == null) {
            return;
        }
        if (record[successor] == null) {
            return;
        }
        String uri2=((QualifiedName) record[successor]).getUri();
        // Several sources may propagate to one target, so entries build up in a list keyed by the
        // target's URI.
        mapLevelNP1.computeIfAbsent(uri2, k-> new LinkedList<>());
        // The tuple layout is {successor, genericRelation, specificRelation, type, count, id of the
        // source}; the id is -1 when the source has no entry in uniqId.
        mapLevelNP1.get(uri2).add(new int[]{successor, genericRelation, specificRelation, in_type, count, uniqId.getOrDefault(uri, -1)});
    }



    public static void main (String args[])  {
        Framework fr= Framework.dynamicLoad();
        ProvFactory pf=fr.getFactory();
        Ptm_mergingBuilder me = new Ptm_mergingBuilder(pf);
        

        QualifiedName __var_document=pf.newQualifiedName("http://example.org/", "document", "ex");
        QualifiedName __var_view=pf.newQualifiedName("http://example.org/", "view", "ex");
        QualifiedName __var_template1=pf.newQualifiedName("http://example.org/", "template1", "ex");
        QualifiedName __var_agent=pf.newQualifiedName("http://example.org/", "agent", "ex");
        QualifiedName __var_template2=pf.newQualifiedName("http://example.org/", "template2", "ex");
        QualifiedName __var_provenance=pf.newQualifiedName("http://example.org/", "provenance", "ex");
        QualifiedName __var_merging=pf.newQualifiedName("http://example.org/", "merging", "ex");
        String __att_email="test2_email";
        // The time is passed as a String, so createdAt gets an xsd:string literal.
        String __att_time="2025-12-15T13:16:14.094Z";

        Document document=me.generator(__var_document, __var_view, __var_template1, __var_agent, __var_template2, __var_provenance, __var_merging, __att_email, __att_time);

        fr.writeDocument(System.out, document, Formats.ProvFormat.PROVN);


        
        document=me.make(
        "file/doc123-456.provn",
        "file/prov-doc123-456.prov-csv",
        "file/template123.provn",
        "file/template345.json",
        12345,
        12345,
        "v6",
        "2025-12-15T13:16:14.094Z");

        fr.writeDocument(System.out, document, Formats.ProvFormat.PROVN);


    }


    /**
     * Return a {@code org.melsania.prov.model.Document} from untyped
     * arguments.
     *
     * @param document An object of type {@code java.lang.String} .
     * @param provenance An object of type {@code java.lang.String} .
     * @param template1 An object of type {@code java.lang.String} .
     * @param template2 An object of type {@code java.lang.String} .
     * @param agent An object of type {@code java.lang.Integer} .
     * @param merging An object of type {@code java.lang.Integer} .
     * @param email An object of type {@code java.lang.String} .
     * @param time An object of type {@code java.lang.String} .
     * @return A {@code org.melsania.prov.model.Document} for the provided arguments.
     */
    public Document make(
            String document
    ,
            String provenance
    ,
            String template1
    ,
            String template2
    ,
            Integer agent
    ,
            Integer merging
    ,
            String email
    ,
            String time
    )

    {


        Document __C_document=null;
        Namespace __C_ns=new Namespace();
        // PROV_API is expanded from the variable map; if no entry exists, the placeholder text
        // stays as it is inside the namespace URIs.
        StringSubstitutor subst=new StringSubstitutor(getVariableMap());

        __C_ns.register("ag",subst.replace("${PROV_API}/live/agent/"));
__C_ns.register("act",subst.replace("${PROV_API}/live/activity/"));
__C_ns.register("file",subst.replace("${PROV_API}/live/file/"));
// A null input gives a null name, so generator omits that node. An input such as "doc.provn" gives
// file:doc.provn under ${PROV_API}/live/file/.
QualifiedName __var_document= (document==null)?null:__C_ns.stringToQualifiedName("file:" + document,pf);
// The view is never taken from input, so every document gets a freshly generated bundle name.
QualifiedName __var_view= null;
QualifiedName __var_template1= (template1==null)?null:__C_ns.stringToQualifiedName("file:" + template1,pf);
// Integer ids are joined into the local name as decimals: agent 7 becomes ag:7.
QualifiedName __var_agent= (agent==null)?null:__C_ns.stringToQualifiedName("ag:" + agent,pf);
QualifiedName __var_template2= (template2==null)?null:__C_ns.stringToQualifiedName("file:" + template2,pf);
QualifiedName __var_provenance= (provenance==null)?null:__C_ns.stringToQualifiedName("file:" + provenance,pf);
QualifiedName __var_merging= (merging==null)?null:__C_ns.stringToQualifiedName("act:" + merging,pf);
__C_document=generator(__var_document, __var_view, __var_template1, __var_agent, __var_template2, __var_provenance, __var_merging, email, time);

        return __C_document;
    }



    /**
     * Return an object computed by a processor from untyped
     * arguments.
     *
     * @param document An object of type {@code java.lang.String} .
     * @param provenance An object of type {@code java.lang.String} .
     * @param template1 An object of type {@code java.lang.String} .
     * @param template2 An object of type {@code java.lang.String} .
     * @param agent An object of type {@code java.lang.Integer} .
     * @param merging An object of type {@code java.lang.Integer} .
     * @param email An object of type {@code java.lang.String} .
     * @param time An object of type {@code java.lang.String} .
    * @param  processor An object of type {@code Ptm_mergingBuilderInterface}
     * @return An object computed by the {@code Ptm_mergingBuilderInterface} for the provided arguments.
     */
    public  <T> T make(
            String document
    ,
            String provenance
    ,
            String template1
    ,
            String template2
    ,
            Integer agent
    ,
            Integer merging
    ,
            String email
    ,
            String time
    ,
            Ptm_mergingBuilderInterface<T>  processor

    )

    {


        T __C_result=null;
        Namespace __C_ns=new Namespace();
        StringSubstitutor subst=new StringSubstitutor(getVariableMap());

        __C_ns.register("ag",subst.replace("${PROV_API}/live/agent/"));
__C_ns.register("act",subst.replace("${PROV_API}/live/activity/"));
__C_ns.register("file",subst.replace("${PROV_API}/live/file/"));
QualifiedName __var_document= (document==null)?null:__C_ns.stringToQualifiedName("file:" + document,pf);
QualifiedName __var_view= null;
QualifiedName __var_template1= (template1==null)?null:__C_ns.stringToQualifiedName("file:" + template1,pf);
QualifiedName __var_agent= (agent==null)?null:__C_ns.stringToQualifiedName("ag:" + agent,pf);
QualifiedName __var_template2= (template2==null)?null:__C_ns.stringToQualifiedName("file:" + template2,pf);
QualifiedName __var_provenance= (provenance==null)?null:__C_ns.stringToQualifiedName("file:" + provenance,pf);
QualifiedName __var_merging= (merging==null)?null:__C_ns.stringToQualifiedName("act:" + merging,pf);
// The argument order here (document, provenance, template1, template2, agent, merging) differs
// from generator's order; processors must follow this order.
__C_result=processor.call(__var_document, __var_provenance, __var_template1, __var_template2, __var_agent, __var_merging, email, time);

        return __C_result;
    }



    /**
     * Index 0 holds the template name, and the fields start at 1 in the order that the typed
     * record writes them.
     */
    public Document make (Object[] __record) {
        String document = (String)__record[1];
        String provenance = (String)__record[2];
        String template1 = (String)__record[3];
        String template2 = (String)__record[4];
        // The integer columns go through toInt, since the record may hold a non-Integer value.
        Integer agent = toInt(__record[5]);
        Integer merging = toInt(__record[6]);
        String email = (String)__record[7];
        String time = (String)__record[8];
        return make(document,provenance,template1,template2,agent,merging,email,time);
    }

    


    public  <T> T make (Object[] __record, Ptm_mergingBuilderInterface<T> _processor) {
        String document = (String)__record[1];
        String provenance = (String)__record[2];
        String template1 = (String)__record[3];
        String template2 = (String)__record[4];
        Integer agent = toInt(__record[5]);
        Integer merging = toInt(__record[6]);
        String email = (String)__record[7];
        String time = (String)__record[8];
        return make(document,provenance,template1,template2,agent,merging,email,time,_processor);
    }

    /**
     * Sample values equal to each field's column index, which makes the processor's output show
     * which record position maps to which field.
     */
    public  <T> T make (Ptm_mergingBuilderInterface<T> _processor) {
        String document = "1";
        String provenance = "2";
        String template1 = "3";
        String template2 = "4";
        Integer agent = toInt(5);
        Integer merging = toInt(6);
        String email = null;
        String time = null;
        return make(document,provenance,template1,template2,agent,merging,email,time,_processor);
    }



}
