/*
 * Turns one record of file names, numeric agent and activity ids, an email and a timestamp into a
 * PROV document about a template expansion. The make overloads map the record values to qualified
 * names under the ag, act and file prefixes, which are built from the PROV_API variable. They then
 * either pass those names to generator, which writes entities, an activity, an agent and their
 * relations into one named bundle, or hand them to a Ptm_mexpandingBuilderInterface processor.
 * propagateTypes reads a record of qualified names laid out as Ptm_mexpandingBuilderTypedRecord
 * builds it. The constructor builds the shared qualified names once.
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

/**
 * A generator class to generate a Provenance Document using the template "ptm:mexpanding", defined in package org.melsania.prov.template.library.ptm
 */
public class Ptm_mexpandingBuilder extends org.melsania.prov.template.log2prov.FileBuilder implements org.melsania.prov.template.log2prov.interfaces.ProxyClientAccessorInterface {
    /**
     * Factory for every name, attribute, statement and document built here; also passed to
     * ExpandAction and to the type manager.
     */
    private final  org.melsania.prov.model.ProvFactory pf;
    /**
     * Built from pf in the constructor; supplies the datatype for the email and time attributes.
     */
    private final  org.melsania.prov.model.ValueConverter vc;
    
    public final  org.melsania.prov.model.QualifiedName _Q_bn_n5;
    
    public final  org.melsania.prov.model.QualifiedName _Q_ptm_Bindings;
    
    public final  org.melsania.prov.model.QualifiedName _Q_bn_n4;

    public final  org.melsania.prov.model.QualifiedName _Q_ptm_ProvTemplate;

    public final  org.melsania.prov.model.QualifiedName _Q_ptm_createdAt;

    public final  org.melsania.prov.model.QualifiedName _Q_prov_QUALIFIED_NAME;

    public final  org.melsania.prov.model.QualifiedName _Q_ptm_CompactBindings;

    public final  org.melsania.prov.model.QualifiedName _Q_ptm_ExpandingMetaTemplate;

    public final  org.melsania.prov.model.QualifiedName _Q_prov_label;

    public final  org.melsania.prov.model.QualifiedName _Q_schema_Person;

    public final  org.melsania.prov.model.QualifiedName _Q_prov_type;

    public final  org.melsania.prov.model.QualifiedName _Q_prov_Person;

    public final  org.melsania.prov.model.QualifiedName _Q_schema_email;

    /**
     * Each qualified name is created once, so generator reuses the same instances on every call.
     * register(this) comes last, after all final fields are set, so the object it receives is
     * fully built.
     */
    public Ptm_mexpandingBuilder(ProvFactory pf)  {
        this.pf=pf;

        this._Q_ptm_CompactBindings=pf.newQualifiedName("http://melsania.org/ns/ptm#","CompactBindings","ptm");

        this._Q_prov_type=pf.newQualifiedName("http://www.w3.org/ns/prov#","type","prov");

        this._Q_prov_Person=pf.newQualifiedName("http://www.w3.org/ns/prov#","Person","prov");

        this._Q_schema_Person=pf.newQualifiedName("http://schema.org/","Person","schema");

        this._Q_ptm_ProvTemplate=pf.newQualifiedName("http://melsania.org/ns/ptm#","ProvTemplate","ptm");

        this._Q_ptm_createdAt=pf.newQualifiedName("http://melsania.org/ns/ptm#","createdAt","ptm");

        this._Q_prov_QUALIFIED_NAME=pf.newQualifiedName("http://www.w3.org/ns/prov#","QUALIFIED_NAME","prov");

        this._Q_bn_n4=pf.newQualifiedName("http://melsania.org/blank#","n4","bn");

        this._Q_ptm_ExpandingMetaTemplate=pf.newQualifiedName("http://melsania.org/ns/ptm#","ExpandingMetaTemplate","ptm");

        this._Q_schema_email=pf.newQualifiedName("http://schema.org/","email","schema");

        this._Q_ptm_Bindings=pf.newQualifiedName("http://melsania.org/ns/ptm#","Bindings","ptm");

        this._Q_bn_n5=pf.newQualifiedName("http://melsania.org/blank#","n5","bn");

        this._Q_prov_label=pf.newQualifiedName("http://www.w3.org/ns/prov#","label","prov");
        this.vc = new ValueConverter(pf);;
	register(this); 
    }


    /**
     * Builds one document holding a single named bundle. A null node argument drops that node and
     * every relation that needs it.
     */
    public Document generator ( org.melsania.prov.model.QualifiedName view,
       	 org.melsania.prov.model.QualifiedName bindings,
       	 org.melsania.prov.model.QualifiedName agent,
       	 org.melsania.prov.model.QualifiedName mexpanding,
       	 org.melsania.prov.model.QualifiedName mtemplate,
       	 org.melsania.prov.model.QualifiedName template,
       	 org.melsania.prov.model.QualifiedName provenance,
       	 java.lang.Object email, java.lang.Object time) {
    	 // Used as the id of every relation, so no used, generation, derivation, association or
    	 // attribution statement carries its own name.
    	 org.melsania.prov.model.QualifiedName nullqn=null; 
    	 Collection<Attribute> attrs=null; 
    	 Document document = pf.newDocument();
    	 // view and mexpanding are never dropped: when null they get a name from
    	 // ExpandAction.getUUIDQualifiedName2, so the bundle always has an id and the expansion
    	 // activity is always written. make always passes a null view, so every document built
    	 // through it gets such a generated bundle name.
    	 if (view == null) view= org.melsania.prov.template.expander.ExpandAction.getUUIDQualifiedName2(pf);
    	 if (mexpanding == null) mexpanding= org.melsania.prov.template.expander.ExpandAction.getUUIDQualifiedName2(pf);
        // Statements below go into this bundle, not into the document; the document holds only the
        // bundle.
        Bundle view_= pf.newNamedBundle(view,pf.newNamespace(),null);
        document.getStatementOrBundle().add(view_);
        
        // A fresh attribute list is started before each node, so attributes never carry over from
        // one node to the next.
        attrs =  new LinkedList<Attribute> ();
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_ptm_Bindings,_Q_prov_QUALIFIED_NAME));
        if (bindings != null) view_.getStatement().add(pf.newEntity(bindings,attrs));
        attrs =  new LinkedList<Attribute> ();
        // mtemplate and template both get the ProvTemplate type; only template also carries
        // createdAt.
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_ptm_ProvTemplate,_Q_prov_QUALIFIED_NAME));
        if (mtemplate != null) view_.getStatement().add(pf.newEntity(mtemplate,attrs));
        attrs =  new LinkedList<Attribute> ();
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_ptm_ProvTemplate,_Q_prov_QUALIFIED_NAME));
        // time becomes ptm:createdAt on both template and provenance, with whatever datatype
        // vc.getXsdType returns for that object.
        if (time!=null) attrs.add(pf.newAttribute(_Q_ptm_createdAt,time,vc.getXsdType(time)));

        if (template != null) view_.getStatement().add(pf.newEntity(template,attrs));
        attrs =  new LinkedList<Attribute> ();
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_ptm_CompactBindings,_Q_prov_QUALIFIED_NAME));
        if (time!=null) attrs.add(pf.newAttribute(_Q_ptm_createdAt,time,vc.getXsdType(time)));

        if (provenance != null) view_.getStatement().add(pf.newEntity(provenance,attrs));

        attrs =  new LinkedList<Attribute> ();
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_ptm_ExpandingMetaTemplate,_Q_prov_QUALIFIED_NAME));
        // mexpanding was filled in above, so this test always passes; the activity gets no start
        // or end time.
        if (mexpanding!=null) view_.getStatement().add(pf.newActivity(mexpanding,null,null,attrs));
        attrs =  new LinkedList<Attribute> ();
        // The agent carries two types, prov:Person and schema:Person, plus schema:email when email
        // is given.
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_prov_Person,_Q_prov_QUALIFIED_NAME));
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_schema_Person,_Q_prov_QUALIFIED_NAME));
        if (email != null) attrs.add(pf.newAttribute(_Q_schema_email,email,vc.getXsdType(email)));

        if (agent != null) view_.getStatement().add(pf.newAgent(agent,attrs));
        if (mexpanding != null && mtemplate != null) view_.getStatement().add(pf.newUsed(nullqn,mexpanding,mtemplate,null ));
        if (mexpanding != null && bindings != null) view_.getStatement().add(pf.newUsed(nullqn,mexpanding,bindings,null ));
        // Only the entity is tested, because mexpanding is always set by this point.
        if (template != null) view_.getStatement().add(pf.newWasGeneratedBy(nullqn,template,mexpanding,null));
        if (provenance != null) view_.getStatement().add(pf.newWasGeneratedBy(nullqn,provenance,mexpanding,null));
        // Each derivation also names mexpanding as its activity: template is derived from
        // mtemplate, and provenance from bindings.
        if (template != null && mtemplate != null) view_.getStatement().add(pf.newWasDerivedFrom(nullqn,template,mtemplate,mexpanding,nullqn,nullqn,null));
        if (provenance != null && bindings != null) view_.getStatement().add(pf.newWasDerivedFrom(nullqn,provenance,bindings,mexpanding,nullqn,nullqn,null));
        // The agent is associated with the activity and is credited with both outputs, template
        // and provenance.
        if (mexpanding != null && agent != null) view_.getStatement().add(pf.newWasAssociatedWith(nullqn,mexpanding,agent,nullqn));
        if (template != null && agent != null) view_.getStatement().add(pf.newWasAttributedTo(nullqn,template,agent));
        if (provenance != null && agent != null) view_.getStatement().add(pf.newWasAttributedTo(nullqn,provenance,agent));
// Runs once every statement is in the bundle, so it sees every name used.
new ProvUtilities().updateNamespaces(document);

    return document; }
    
    /**
     * Same string that Ptm_mexpandingBuilderTypedRecord puts at index 0 of its array.
     */
    public String getName() {
	return "ptm_mexpanding";
    }

    public String getFullyQualifiedName() {
	return "org.melsania.prov.template.library.ptm.PtmMexpanding";
    }

    @Override
    public Builder getClientBuilder() {
        // Returns a new client-side builder with the same simple name, from the client.common
        // subpackage.
        return new org.melsania.prov.template.library.ptm.client.common.Ptm_mexpandingBuilder();
    }
    public Ptm_mexpandingBuilderTypeManagement getTypeManager(Map<QualifiedName, Set<String>> knownTypeMap,
                                                              Map<QualifiedName, Set<String>> unknownTypeMap,
                                                              Map<String, Map<String, BiFunction<Object, String, Collection<String>>>> propertyConverters,
                                                              Map<QualifiedName, Collection<String>> idata,
                                                              Map<String, Map<String, BiFunction<Object, String, Collection<String>>>> idataConverters) {
        // idata and idataConverters go through raw Map casts, so their value types need not match
        // the constructor's type parameters.
        return new Ptm_mexpandingBuilderTypeManagement<>(pf,knownTypeMap,unknownTypeMap,propertyConverters,(Map)idata,(Map)idataConverters);
    }
    public Ptm_mexpandingBuilderTypedRecord getTypedRecord() {
        return new Ptm_mexpandingBuilderTypedRecord();
    }

    /**
     * Index layout follows the array from Ptm_mexpandingBuilderTypedRecord: 1 template, 2
     * provenance, 3 mtemplate, 4 bindings, 5 agent. Only positions 1 and 2 receive types.
     * mtemplate feeds template, bindings feeds provenance, and agent feeds both. Every call passes
     * -1 as specificRelation.
     */
    public void propagateTypes(Object[] record, Map<String,Integer> mapLevelN, Map<String,Collection<int[]>> mapLevelNP1, Map<String,Integer> mapLevel0, Map<String,Integer> uniqId) {
        // propagate type from index 3 to index 1, relation 9
        propagateTypes_n(record, mapLevelN, mapLevelNP1, 3, 1, 9, -1, uniqId);
        // propagate type from index 4 to index 2, relation 9
        propagateTypes_n(record, mapLevelN, mapLevelNP1, 4, 2, 9, -1, uniqId);
        // propagate type from index 5 to index 1, relation 11
        propagateTypes_n(record, mapLevelN, mapLevelNP1, 5, 1, 11, -1, uniqId);
        // propagate type from index 5 to index 2, relation 11
        propagateTypes_n(record, mapLevelN, mapLevelNP1, 5, 2, 11, -1, uniqId);
    }
    /**
     * count is the source index, and successor is the index that receives the type. An entry is
     * added only when both slots are non-null and the source URI has a level-N type. Both slots
     * must hold QualifiedName values. A source URI with no entry in uniqId gets the id -1.
     */
    public void propagateTypes_n(Object [] record, Map<String,Integer> mapLevelN,Map<String,Collection<int[]>> mapLevelNP1,Integer count, int successor, int genericRelation, int specificRelation, Map<String,Integer> uniqId) {
        // A null source slot ends the call with no entry; a value that is not a QualifiedName
        // fails with ClassCastException.
        if (record[count] != null) {
            String uri=((QualifiedName)record[count]).getUri();
            // Only source URIs that already have a level-N type contribute; in_type is that type
            // id.
            Integer in_type=mapLevelN.get(uri);
            if (in_type != null && record[successor] != null) {

                String uri2=((QualifiedName)record[successor]).getUri();
                // the node at successor position may not occurs at level1 in edges
                mapLevelNP1.computeIfAbsent(uri2, k -> new LinkedList<int[]>());
                // Entry layout is {successor, genericRelation, specificRelation, in_type, count,
                // source id}. Example: mtemplate at index 3 has type 2 in mapLevelN and is absent
                // from uniqId, and the target is template at index 1 with relation 9. The call
                // appends {1, 9, -1, 2, 3, -1} under the template's URI. Entries for one target
                // accumulate, and repeats are kept.
                mapLevelNP1.get(uri2).add(new int[] {successor,genericRelation,specificRelation,in_type,count,uniqId.getOrDefault(uri, -1)});
            }
        }
    }

    /**
     * Prints two PROV-N documents to standard output. The first comes from generator with
     * example.org names. The second comes from make with file paths, agent and activity id 12345,
     * an email and a timestamp.
     */
    public static void main(String[] args) {
        Framework fr=Framework.dynamicLoad();
        ProvFactory pf=fr.getFactory();
        Ptm_mexpandingBuilder me=new Ptm_mexpandingBuilder(pf);

        QualifiedName viewName=pf.newQualifiedName("http://example.org/", "view", "ex");
        QualifiedName bindingsName=pf.newQualifiedName("http://example.org/", "bindings", "ex");
        QualifiedName agentName=pf.newQualifiedName("http://example.org/", "agent", "ex");
        QualifiedName mexpandingName=pf.newQualifiedName("http://example.org/", "mexpanding", "ex");
        
        QualifiedName mtemplateName=pf.newQualifiedName("http://example.org/", "mtemplate", "ex");
        
        QualifiedName templateName=pf.newQualifiedName("http://example.org/", "template", "ex");
        QualifiedName provenanceName=pf.newQualifiedName("http://example.org/", "provenance", "ex");
        String email="test2_email";
        String time="2025-12-15T13:16:14.111Z";

        Document document=me.generator(viewName, bindingsName, agentName, mexpandingName, mtemplateName, templateName, provenanceName, email, time);
        fr.writeDocument(System.out, document, Formats.ProvFormat.PROVN);

        document=me.make("file/tmpl123-456.provn","file/prov-doc123-456.prov-csv","file/mtemplate123.provn","file/mbindings456.json", 12345, 12345, "v6", "2025-12-15T13:16:14.111Z");
        fr.writeDocument(System.out, document, Formats.ProvFormat.PROVN);
    }

    /**
     * Strings become local names under file, and the two integers under ag and act. For example,
     * agent 12345 becomes ag:12345, which is the PROV_API value followed by /live/agent/12345. A
     * null argument yields a null name and drops that node, except for mexpanding, which generator
     * then names itself.
     */
    public Document make(String template, String provenance, String mtemplate, String bindings, Integer agent, Integer mexpanding, String email, String time) {
        Document document=null;
        Namespace namespace=new Namespace();

        // If getVariableMap has no PROV_API entry, StringSubstitutor leaves ${PROV_API} unchanged
        // in the namespace URIs.
        StringSubstitutor subst=new StringSubstitutor(getVariableMap());
        namespace.register("ag",subst.replace("${PROV_API}/live/agent/"));
        namespace.register("act",subst.replace("${PROV_API}/live/activity/"));
        namespace.register("file",subst.replace("${PROV_API}/live/file/"));

        //TODO: remove duplicated code in make() and make(_processor)

        QualifiedName viewName=null;
        // A path such as file/mbindings456.json is appended whole after the file: prefix.
        QualifiedName bindingsName= bindings==null?null:namespace.stringToQualifiedName("file:"+bindings,pf);
        QualifiedName agentName = agent==null?null:namespace.stringToQualifiedName("ag:"+agent,pf);
        QualifiedName mexpandingName = mexpanding==null?null:namespace.stringToQualifiedName("act:"+mexpanding,pf);
        QualifiedName mtemplateName= mtemplate==null?null:namespace.stringToQualifiedName("file:"+mtemplate,pf);
        QualifiedName templateName= template==null?null:namespace.stringToQualifiedName("file:"+template,pf);
        QualifiedName provenanceName= provenance==null?null:namespace.stringToQualifiedName("file:"+provenance,pf);
        document=generator(viewName, bindingsName, agentName, mexpandingName, mtemplateName, templateName, provenanceName, email, time);
        return document;
    }
    /**
     * Builds the same names as the make above but never calls generator: no document or view name
     * is produced, and a null mexpanding stays null. The processor receives the names in interface
     * order: template, provenance, mtemplate, bindings, agent, mexpanding.
     */
    public <T> T make(String template, String provenance, String mtemplate, String bindings, Integer agent, Integer mexpanding, String email, String time,
                      Ptm_mexpandingBuilderInterface<T> processor) {
        T result=null;
        Namespace namespace=new Namespace();

        StringSubstitutor subst=new StringSubstitutor(getVariableMap());
        namespace.register("ag",subst.replace("${PROV_API}/live/agent/"));
        namespace.register("act",subst.replace("${PROV_API}/live/activity/"));
        namespace.register("file",subst.replace("${PROV_API}/live/file/"));

        //TODO: remove duplicated code in make() and make(_processor)

        QualifiedName viewName=null;
        QualifiedName bindingsName= bindings==null?null:namespace.stringToQualifiedName("file:"+bindings,pf);
        QualifiedName agentName = agent==null?null:namespace.stringToQualifiedName("ag:"+agent,pf);
        QualifiedName mexpandingName = mexpanding==null?null:namespace.stringToQualifiedName("act:"+mexpanding,pf);
        QualifiedName mtemplateName= mtemplate==null?null:namespace.stringToQualifiedName("file:"+mtemplate,pf);
        QualifiedName templateName= template==null?null:namespace.stringToQualifiedName("file:"+template,pf);
        QualifiedName provenanceName= provenance==null?null:namespace.stringToQualifiedName("file:"+provenance,pf);
        result=processor.call(templateName, provenanceName, mtemplateName, bindingsName, agentName, mexpandingName, email, time);
        return result;
    }

    /**
     * Reads the string form of a record. Index 0 is skipped, 1 to 4 and 7 to 8 must be Strings or
     * null, and 5 and 6 go through toInt. Any other type at a String index fails with
     * ClassCastException.
     */
    public Document make(Object[] record) {
        String template=(String)record[1];
        String provenance=(String)record[2];
        String mtemplate=(String)record[3];
        String bindings=(String)record[4];
        Integer agent=toInt(record[5]);
        Integer mexpanding=toInt(record[6]);
        String email=(String)record[7];
        String time=(String)record[8];

        return make(template, provenance, mtemplate, bindings, agent, mexpanding, email, time);
    }
    /**
     * Reads fields exactly as make(Object[]) does, but hands the names to the processor instead of
     * generator.
     */
    public <T> T make(Object[] record,
                      Ptm_mexpandingBuilderInterface<T> _processor) {
        String template=(String)record[1];
        String provenance=(String)record[2];
        String mtemplate=(String)record[3];
        String bindings=(String)record[4];
        Integer agent=toInt(record[5]);
        Integer mexpanding=toInt(record[6]);
        String email=(String)record[7];
        String time=(String)record[8];

        return make(template, provenance, mtemplate, bindings, agent, mexpanding, email, time,
                _processor);
    }

    /**
     * Runs the processor on fixed values with null email and time. With
     * Ptm_mexpandingBuilderTypedRecord, template through bindings become file:1 to file:4, and
     * agent and mexpanding come from toInt(5) and toInt(6).
     */
    public <T> T make(Ptm_mexpandingBuilderInterface<T> _processor) {
        String template="1";
        String provenance="2";
        String mtemplate="3";
        String bindings="4";
        Integer agent = toInt(5);
        Integer mexpanding = toInt(6);
        String email=null;
        String time=null;

        return make(template, provenance, mtemplate, bindings, agent, mexpanding, email, time,
                _processor);
    }
}
