/*
 * Turns one validation record into a PROV document holding a single named bundle. The bundle
 * contains a testing data file, an accuracy score, the assessing activity, an engineer agent and
 * an organization agent, linked by usage, generation, derivation, association, attribution and
 * delegation. The make overloads take integer identifiers, either as arguments or from an Object[]
 * record, and expand them into qualified names under prefixes whose base comes from the
 * substituted ${PROV_API} variable. They then pass those names either to generator or to a
 * supplied Plead_validatingBuilderInterface processor, such as Plead_validatingBuilderTypedRecord,
 * which packs them back into the same array layout. propagateTypes reads that array layout and
 * passes known types from the testing dataset and the engineer on to the score.
 */
package org.melsania.prov.template.library.plead;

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

@SuppressWarnings("unchecked")
public class Plead_validatingBuilder extends FileBuilder implements ProxyClientAccessorInterface {


    /**
     * Factory used for every name, node and relation built here; it is also handed on to the type
     * manager.
     */
    private final ProvFactory pf;
    /**
     * Chooses the XSD type stored with the score value and creation time attributes in generator.
     */
    private final ValueConverter vc;



    /**
     * Qualified names built once in the constructor; generator uses them as attribute keys (type,
     * value, createdAt) and as the type values of the nodes.
     */
    public final QualifiedName _Q_prov_value;
    public final QualifiedName _Q_plead_DataFile;
    public final QualifiedName _Q_tmpl_endTime;
    public final QualifiedName _Q_prov_Organization;
    public final QualifiedName _Q_plead_DataEngineer;
    public final QualifiedName _Q_prov_QUALIFIED_NAME;
    public final QualifiedName _Q_prov_Person;
    public final QualifiedName _Q_plead_CreditProvider;
    public final QualifiedName _Q_plead_AssessingPerformance;
    public final QualifiedName _Q_prov_label;
    public final QualifiedName _Q_plead_createdAt;
    public final QualifiedName _Q_tmpl_startTime;
    public final QualifiedName _Q_bn_n3;
    public final QualifiedName _Q_prov_type;
    public final QualifiedName _Q_plead_AccuracyScore;




    /**
     * register(this) comes last, so the builder it receives already has every qualified name and
     * the converter set.
     */
    public Plead_validatingBuilder(ProvFactory pf) {

        this.pf = pf;

            _Q_plead_DataFile = pf.newQualifiedName("https://plead-project.org/ns/plead#", "DataFile", "plead");
            _Q_bn_n3 = pf.newQualifiedName("http://melsania.org/blank#", "n3", "bn");
            _Q_tmpl_startTime = pf.newQualifiedName("http://melsania.org/tmpl#", "startTime", "tmpl");
            _Q_plead_AccuracyScore = pf.newQualifiedName("https://plead-project.org/ns/plead#", "AccuracyScore", "plead");
            _Q_prov_type = pf.newQualifiedName("http://www.w3.org/ns/prov#", "type", "prov");
            _Q_prov_Person = pf.newQualifiedName("http://www.w3.org/ns/prov#", "Person", "prov");
            _Q_tmpl_endTime = pf.newQualifiedName("http://melsania.org/tmpl#", "endTime", "tmpl");
            _Q_plead_AssessingPerformance = pf.newQualifiedName("https://plead-project.org/ns/plead#", "AssessingPerformance", "plead");
            _Q_prov_QUALIFIED_NAME = pf.newQualifiedName("http://www.w3.org/ns/prov#", "QUALIFIED_NAME", "prov");
            _Q_plead_DataEngineer = pf.newQualifiedName("https://plead-project.org/ns/plead#", "DataEngineer", "plead");
            _Q_plead_createdAt = pf.newQualifiedName("https://plead-project.org/ns/plead#", "createdAt", "plead");
            _Q_prov_value = pf.newQualifiedName("http://www.w3.org/ns/prov#", "value", "prov");
            _Q_prov_Organization = pf.newQualifiedName("http://www.w3.org/ns/prov#", "Organization", "prov");
            _Q_plead_CreditProvider = pf.newQualifiedName("https://plead-project.org/ns/plead#", "CreditProvider", "plead");
            _Q_prov_label = pf.newQualifiedName("http://www.w3.org/ns/prov#", "label", "prov");


        vc = new ValueConverter(pf);

        register(this);

    }


    /**
     * Every argument may be null: a node is added only when its name is non-null, and most
     * relations only when both their ends are, so a partial record yields a partial bundle rather
     * than an error. start and end go through toString and then newISOTime, so they must print as
     * ISO date-time text; score_value and time are stored with the XSD type the converter picks
     * for their runtime class.
     */
    public Document generator (QualifiedName engineer ,
            QualifiedName view ,
            QualifiedName organization ,
            QualifiedName testing_dataset ,
            QualifiedName score ,
            QualifiedName validating ,
            Object end ,
            Object score_value ,
            Object start ,
            Object time) {
        // Passed wherever a relation takes an optional identifier or qualifier, so every relation
        // is left unnamed.
        QualifiedName nullqn=null;
        Collection<Attribute> attrs=null;

        Document __C_document = pf.newDocument();

        // With no view name the bundle gets a name generated by ExpandAction; make always takes
        // this branch because it passes a null view.
        if (view==null) view=ExpandAction.getUUIDQualifiedName2(pf);

        // All statements go into this bundle rather than the document's top level; the bundle is
        // added to the document first and filled afterwards.
        Bundle view_= pf.newNamedBundle(view,pf.newNamespace(),null);
                    __C_document.getStatementOrBundle().add(view_);

        // A fresh list before each node, so each node gets only its own attributes.
        attrs=new LinkedList<>();
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_DataFile,_Q_prov_QUALIFIED_NAME));
        if (testing_dataset!=null) { view_.getStatement().add(pf.newEntity(testing_dataset, attrs)); }

        attrs=new LinkedList<>();
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_AccuracyScore,_Q_prov_QUALIFIED_NAME));
        // The value and createdAt attributes are added only when present, but the score entity
        // itself is still added only when the score name is non-null.
        if (score_value !=null) attrs.add( pf.newAttribute(_Q_prov_value, score_value, vc.getXsdType(score_value)));if (time !=null) attrs.add( pf.newAttribute(_Q_plead_createdAt, time, vc.getXsdType(time)));        if (score!=null) { view_.getStatement().add(pf.newEntity(score, attrs)); }

        attrs=new LinkedList<>();
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_AssessingPerformance,_Q_prov_QUALIFIED_NAME));
        // start and end are optional independently of each other; a null one leaves that time
        // unset on the activity.
        if (validating!=null) { view_.getStatement().add(pf.newActivity(validating, start==null? null:pf.newISOTime(start.toString()), end==null? null:pf.newISOTime(end.toString()), attrs)); }

        attrs=new LinkedList<>();
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_DataEngineer,_Q_prov_QUALIFIED_NAME));
        // Two prov:type attributes, so the engineer is typed both as a data engineer and as a
        // person.
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_prov_Person,_Q_prov_QUALIFIED_NAME));
        if (engineer!=null) { view_.getStatement().add(pf.newAgent(engineer, attrs)); }

        attrs=new LinkedList<>();
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_CreditProvider,_Q_prov_QUALIFIED_NAME));
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_prov_Organization,_Q_prov_QUALIFIED_NAME));
        if (organization!=null) { view_.getStatement().add(pf.newAgent(organization, attrs)); }

        // Relations follow, each guarded by the names it references; wasGeneratedBy checks score
        // only and passes validating even when it is null, and the derivation likewise passes
        // validating unchecked.
        if (validating!=null && testing_dataset!=null) { view_.getStatement().add(pf.newUsed(nullqn, validating, testing_dataset, null)); }
        if (score!=null) { view_.getStatement().add(pf.newWasGeneratedBy(nullqn, score, validating, null)); }
        if (score!=null && testing_dataset!=null) { view_.getStatement().add(pf.newWasDerivedFrom(nullqn, score, testing_dataset, validating, nullqn, nullqn, null)); }
        if (validating!=null && engineer!=null) { view_.getStatement().add(pf.newWasAssociatedWith(nullqn, validating, engineer, nullqn)); }
        if (score!=null && engineer!=null) { view_.getStatement().add(pf.newWasAttributedTo(nullqn, score, engineer)); }
        // The delegation names validating as the activity it concerns, which may be null here.
        if (engineer!=null && organization!=null) { view_.getStatement().add(pf.newActedOnBehalfOf(nullqn, engineer, organization, validating)); }


        // Declares namespaces for the qualified names the document uses, so that serializers can
        // print their prefixes.
        new ProvUtilities().updateNamespaces(__C_document);
        return __C_document;
    }

    /**
     * Template name; the same string is written at index 0 of each typed record.
     */
    public String getName() {
        return "plead_validating";
    }

    public String getFullyQualifiedName() {
        return "org.melsania.prov.template.library.plead.PleadValidating";
    }

    /**
     * Returns the builder from the client package, a different class with the same simple name.
     */
    @Override
    public Builder getClientBuilder() {
        return new org.melsania.prov.template.library.plead.client.common.Plead_validatingBuilder();
    }

    public Plead_validatingBuilderTypeManagement getTypeManager(Map<QualifiedName, Set<String>> knownTypeMap,
            Map<QualifiedName, Set<String>> unknownTypeMap,
            Map<String, Map<String, BiFunction<Object, String, Collection<String>>>> propertyConverters,
            Map<QualifiedName, Collection<String>> idata,
            Map<String, Map<String, BiFunction<Object, String, Collection<String>>>> idataConverters){
        return new org.melsania.prov.template.library.plead.Plead_validatingBuilderTypeManagement(this.pf,knownTypeMap,unknownTypeMap,propertyConverters,idata,idataConverters);
    }



    /**
     * A processor for make that returns the ten field values as an Object[] instead of a document.
     */
    public Plead_validatingBuilderTypedRecord getTypedRecord() {
        return new Plead_validatingBuilderTypedRecord();
    }






    /**
     * With the typed-record layout (index 1 score, 2 testing_dataset, 4 engineer), the first call
     * passes a known type of the testing dataset on to the score with generic relation 9. The
     * second call passes the engineer's type on to the score with generic relation 11. Both calls
     * give -1 as the specific relation.
     */
    public void propagateTypes (Object[] record,
            Map<String, Integer> mapLevelN ,
            Map<String, Collection<int[]>> mapLevelNP1, Map<String, Integer> mapLevel0,
                Map<String, Integer> uniqId) {
        propagateTypes_n(record, mapLevelN, mapLevelNP1,
                 2  ,1 ,9 ,-1 , uniqId
                );
        propagateTypes_n(record, mapLevelN, mapLevelNP1,
                 4  ,1 ,11 ,-1 , uniqId
                );
    }


    // If the entry at position count has a known type at level N, records it for the successor at level N+1.
    public  void propagateTypes_n (Object[] record,
                Map<String, Integer> mapLevelN ,
                Map<String, Collection<int[]>> mapLevelNP1,
                Integer count, int successor,
                int genericRelation, int specificRelation,
                Map<String, Integer> uniqId) {
        // Null slots are skipped, as is a predecessor whose URI has no type at level N.
        if (record[count] != null) {
            String uri = ((QualifiedName) record[count]).getUri();
            Integer in_type = mapLevelN .get(uri);
            if (in_type != null) {
                // An entry is recorded only when the successor slot also holds a name.
                if (record[successor]!= null) {
                    String uri2 = ((QualifiedName) record[successor]).getUri();
                    // Entries accumulate per successor URI, so a score fed by both the dataset and
                    // the engineer ends up with two entries.
                    mapLevelNP1.computeIfAbsent(uri2, k->new LinkedList<>());
                    // Each entry is {successor index, generic relation, specific relation,
                    // predecessor type, predecessor index, predecessor id}; the id is -1 when
                    // uniqId has no entry for the URI.
                    mapLevelNP1.get(uri2) .add(new int[] {
                            successor,
                            genericRelation,
                            specificRelation,
                            in_type,
                            count,
                            uniqId.getOrDefault(uri, -1)
                    });
                }
            }
        }
    }


    


    /**
     * Demonstration that builds one document from fixed example names and one from integer
     * identifiers, printing each as PROV-N.
     */
    public static void main (String[] args) {
        Framework fr  = Framework.dynamicLoad();
        ProvFactory pf= fr.getFactory();

        Plead_validatingBuilder me = new Plead_validatingBuilder(pf);

        {
        QualifiedName __var_engineer = pf.newQualifiedName("http://example.org/", "engineer", "ex");
        QualifiedName __var_view = pf.newQualifiedName("http://example.org/", "view", "ex");
        QualifiedName __var_organization = pf.newQualifiedName("http://example.org/", "organization", "ex");
        QualifiedName __var_testing_dataset = pf.newQualifiedName("http://example.org/", "testing_dataset", "ex");
        QualifiedName __var_score = pf.newQualifiedName("http://example.org/", "score", "ex");
        QualifiedName __var_validating = pf.newQualifiedName("http://example.org/", "validating", "ex");
        String __att_end = "2025-12-15T13:16:13.536Z";
        String __att_score_value = "test2_score_value";
        String __att_start = "2025-12-15T13:16:13.536Z";
        String __att_time = "2025-12-15T13:16:13.536Z";

        Document  document = me.generator (__var_engineer,
                __var_view,
                __var_organization,
                __var_testing_dataset,
                __var_score,
                __var_validating,
                __att_end,
                __att_score_value,
                __att_start,
                __att_time
                );

        fr.writeDocument(System.out,document, Formats.ProvFormat.PROVN);



        // Here the integers become qualified names under the ${PROV_API}-based prefixes; for
        // example, the first argument, 232, becomes the score name score:232.
        document = me.make(232, 123, 12345, 12345, 12345, "v5", 6.01d, "2025-12-15T13:16:13.536Z", "2025-12-15T13:16:13.536Z", "2025-12-15T13:16:13.536Z");

        fr.writeDocument(System.out,document, Formats.ProvFormat.PROVN);

        }
    }



    /**
     * Each identifier becomes prefix:id. For example, engineer 12345 gives ag:12345, which
     * resolves against the agent base to a URI ending in /live/agent/12345. A null identifier
     * stays a null name, which generator then leaves out. The arguments arrive in record order but
     * are passed to generator by name, in its own order.
     */
    public Document make(Integer score,Integer testing_dataset,Integer organization,Integer engineer,Integer validating,String path,Double score_value,String time,String start,String end) {
        Document __C_document=null;
            Namespace __C_ns = new Namespace ();
            // PROV_API is looked up in getVariableMap on every call, so the base URIs follow
            // whatever that map holds at the time.
            final StringSubstitutor subst = new org.apache.commons.text.StringSubstitutor(getVariableMap());
            __C_ns.register("ag", subst.replace("${PROV_API}/live/agent/"));
            __C_ns.register("act", subst.replace("${PROV_API}/live/activity/"));
            __C_ns.register("file", subst.replace("${PROV_API}/live/file/"));
            __C_ns.register("score", subst.replace("${PROV_API}/live/score/"));
            QualifiedName __var_engineer=(engineer==null?null:__C_ns.stringToQualifiedName("ag:"+engineer, pf));
            // No view identifier is taken, so generator always names the bundle itself.
            QualifiedName __var_view=null;
            QualifiedName __var_organization=(organization==null?null:__C_ns.stringToQualifiedName("ag:"+organization, pf));
            QualifiedName __var_testing_dataset=(testing_dataset==null?null:__C_ns.stringToQualifiedName("file:"+testing_dataset, pf));
            QualifiedName __var_score=(score==null?null:__C_ns.stringToQualifiedName("score:"+score, pf));
            QualifiedName __var_validating=(validating==null?null:__C_ns.stringToQualifiedName("act:"+validating, pf));
            __C_document=generator(__var_engineer ,
                __var_view ,
                __var_organization ,
                __var_testing_dataset ,
                __var_score ,
                __var_validating ,
                end ,
                score_value ,
                start ,
                time 
            );
            return __C_document;
    }

    /**
     * Builds the same names as the Document overload but hands all ten values to the processor in
     * record order, so a processor can produce something other than a document.
     */
    public <T> T make(Integer score,Integer testing_dataset,Integer organization,Integer engineer,Integer validating,String path,Double score_value,String time,String start,String end, Plead_validatingBuilderInterface<T> processor) {
        T __C_result=null;
            Namespace __C_ns = new Namespace ();
            final StringSubstitutor subst = new org.apache.commons.text.StringSubstitutor(getVariableMap());
            __C_ns.register("ag", subst.replace("${PROV_API}/live/agent/"));
            __C_ns.register("act", subst.replace("${PROV_API}/live/activity/"));
            __C_ns.register("file", subst.replace("${PROV_API}/live/file/"));
            __C_ns.register("score", subst.replace("${PROV_API}/live/score/"));
            QualifiedName __var_engineer=(engineer==null?null:__C_ns.stringToQualifiedName("ag:"+engineer, pf));
            QualifiedName __var_view=null;
            QualifiedName __var_organization=(organization==null?null:__C_ns.stringToQualifiedName("ag:"+organization, pf));
            QualifiedName __var_testing_dataset=(testing_dataset==null?null:__C_ns.stringToQualifiedName("file:"+testing_dataset, pf));
            QualifiedName __var_score=(score==null?null:__C_ns.stringToQualifiedName("score:"+score, pf));
            QualifiedName __var_validating=(validating==null?null:__C_ns.stringToQualifiedName("act:"+validating, pf));
            __C_result=processor.call(__var_score,__var_testing_dataset,__var_organization,__var_engineer,__var_validating,path,score_value,time,start,end);
            return __C_result;
    }


    public Document make(Object[] __record) {
        Integer score=toInt(__record[1]);
        Integer testing_dataset=toInt(__record[2]);
        Integer organization=toInt(__record[3]);
        Integer engineer=toInt(__record[4]);
        Integer validating=toInt(__record[5]);
        String path=(String)__record[6];
        Double score_value=toDouble(__record[7]);
        String time=(String)__record[8];
        String start=(String)__record[9];
        String end=(String)__record[10];
        return make(score,testing_dataset,organization,engineer,validating,path,score_value,time,start,end);
    }

    /**
     * Uses the same field positions as the Document overload, with the result produced by the
     * processor.
     */
    public <T> T make(Object[] __record,Plead_validatingBuilderInterface<T> _processor) {
        Integer score=toInt(__record[1]);
        Integer testing_dataset=toInt(__record[2]);
        Integer organization=toInt(__record[3]);
        Integer engineer=toInt(__record[4]);
        Integer validating=toInt(__record[5]);
        String path=(String)__record[6];
        Double score_value=toDouble(__record[7]);
        String time=(String)__record[8];
        String start=(String)__record[9];
        String end=(String)__record[10];
        return make(score,testing_dataset,organization,engineer,validating,path,score_value,time,start,end,_processor);
    }

    /**
     * Sets the five identifiers to toInt of 1 to 5 and leaves the remaining fields null before
     * calling the processor overload.
     */
    public <T> T make(Plead_validatingBuilderInterface<T> _processor) {
        Integer score=toInt(1);
        Integer testing_dataset=toInt(2);
        Integer organization=toInt(3);
        Integer engineer=toInt(4);
        Integer validating=toInt(5);
        String path=null;
        Double score_value=null;
        String time=null;
        String start=null;
        String end=null;
        return make(score,testing_dataset,organization,engineer,validating,path,score_value,time,start,end,_processor);
    }
}
