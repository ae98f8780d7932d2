/*
 * Builds a provenance document for one pipeline approval: an approving activity uses a pipeline
 * and a score and generates an approved pipeline and an approval record, under a manager acting
 * for an organization. generator does the building, putting every statement into one named bundle
 * and skipping any node or relation whose identifiers are null. The make overloads turn integer
 * ids and strings, or a flat record array, into qualified names under registered prefixes. They
 * then either call generator or hand the values to a Plead_approvingBuilderInterface processor.
 * getTypedRecord returns a processor that produces the same record index layout that
 * make(Object[]) reads and propagateTypes relies on.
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

/**
 *  See fully qualified name: org.melsania.prov.template.library.plead.PleadApproving
 */

public class Plead_approvingBuilder extends FileBuilder implements ProxyClientAccessorInterface {
        /**
         * Factory for every qualified name, attribute, statement and document this builder
         * creates; the constructor, generator and make all depend on it.
         */
        private final ProvFactory pf;
        /**
         * Supplies the type argument passed with each optional literal attribute in generator,
         * computed from the value itself.
         */
        private final ValueConverter vc;

    /* qualified names */
       public final QualifiedName _Q_tmpl_endTime;
       public final QualifiedName _Q_prov_Organization;
       public final QualifiedName _Q_bn_n4;
       public final QualifiedName _Q_bn_n6;
       public final QualifiedName _Q_sk_Pipeline;
       /**
        * Type tag attached to every prov:type attribute below, marking the attribute value as a
        * qualified name rather than a literal.
        */
       public final QualifiedName _Q_prov_QUALIFIED_NAME;
       public final QualifiedName _Q_bn_n7;
       public final QualifiedName _Q_plead_Manager;
       public final QualifiedName _Q_plead_ApprovedPipeline;
       public final QualifiedName _Q_prov_Person;
       public final QualifiedName _Q_plead_pipeline;
       public final QualifiedName _Q_bn_n5;
       public final QualifiedName _Q_plead_signature;
       public final QualifiedName _Q_plead_CreditProvider;
       public final QualifiedName _Q_plead_ApprovingPipeline;
       public final QualifiedName _Q_prov_label;
       public final QualifiedName _Q_plead_createdAt;
       public final QualifiedName _Q_tmpl_startTime;
       public final QualifiedName _Q_plead_ApprovalRecord;
       public final QualifiedName _Q_plead_path;
       public final QualifiedName _Q_prov_type;
       public final QualifiedName _Q_plead_AccuracyScore;


    /**
     * Fixes every namespace URI, local name and prefix once, so generator only combines these
     * constants with caller values. All fields are assigned before register(this) receives the
     * object.
     */
    public Plead_approvingBuilder(ProvFactory pf) {
       this.pf=pf;
       this._Q_bn_n4 =  pf.newQualifiedName("http://melsania.org/blank#" , "n4" ,"bn");
       this._Q_sk_Pipeline =  pf.newQualifiedName("https://scikit-learn.org/stable/modules/generated/sklearn." , "Pipeline" ,"sk");
       this._Q_prov_label =  pf.newQualifiedName("http://www.w3.org/ns/prov#" , "label" ,"prov");
       this._Q_plead_pipeline =  pf.newQualifiedName("https://plead-project.org/ns/plead#" , "pipeline" ,"plead");
       this._Q_prov_type =  pf.newQualifiedName("http://www.w3.org/ns/prov#" , "type" ,"prov");
       this._Q_plead_AccuracyScore =  pf.newQualifiedName("https://plead-project.org/ns/plead#" , "AccuracyScore" ,"plead");
       this._Q_plead_CreditProvider =  pf.newQualifiedName("https://plead-project.org/ns/plead#" , "CreditProvider" ,"plead");
       this._Q_bn_n5 =  pf.newQualifiedName("http://melsania.org/blank#" , "n5" ,"bn");
       this._Q_plead_Manager =  pf.newQualifiedName("https://plead-project.org/ns/plead#" , "Manager" ,"plead");
       this._Q_tmpl_endTime =  pf.newQualifiedName("http://melsania.org/tmpl#" , "endTime" ,"tmpl");
       this._Q_bn_n6 =  pf.newQualifiedName("http://melsania.org/blank#" , "n6" ,"bn");
       this._Q_plead_ApprovalRecord =  pf.newQualifiedName("https://plead-project.org/ns/plead#" , "ApprovalRecord" ,"plead");
       this._Q_plead_ApprovedPipeline =  pf.newQualifiedName("https://plead-project.org/ns/plead#" , "ApprovedPipeline" ,"plead");
       this._Q_plead_path =  pf.newQualifiedName("https://plead-project.org/ns/plead#" , "path" ,"plead");
       this._Q_plead_ApprovingPipeline =  pf.newQualifiedName("https://plead-project.org/ns/plead#" , "ApprovingPipeline" ,"plead");
       this._Q_bn_n7 =  pf.newQualifiedName("http://melsania.org/blank#" , "n7" ,"bn");
       this._Q_prov_Person =  pf.newQualifiedName("http://www.w3.org/ns/prov#" , "Person" ,"prov");
       this._Q_prov_Organization =  pf.newQualifiedName("http://www.w3.org/ns/prov#" , "Organization" ,"prov");
       this._Q_plead_createdAt =  pf.newQualifiedName("https://plead-project.org/ns/plead#" , "createdAt" ,"plead");
       this._Q_tmpl_startTime =  pf.newQualifiedName("http://melsania.org/tmpl#" , "startTime" ,"tmpl");
       this._Q_plead_signature =  pf.newQualifiedName("https://plead-project.org/ns/plead#" , "signature" ,"plead");
       this._Q_prov_QUALIFIED_NAME =  pf.newQualifiedName("http://www.w3.org/ns/prov#" , "QUALIFIED_NAME" ,"prov");
       this.vc=new ValueConverter(pf);
       register(this);
    }

    /* Methods */

    /**  Construct a document from the given arguments. */
    public Document generator (QualifiedName view, QualifiedName approving, QualifiedName organization, QualifiedName approval_record, QualifiedName approved_pipeline, QualifiedName pipeline, QualifiedName score, QualifiedName manager, Object end, Object start, Object path, Object time, Object filename, Object signature ) {
        // Passed wherever a relation's own id, or another optional identifier in it, is left
        // unset.
        final QualifiedName nullqn=null;
        // Reassigned to a fresh list at the start of each block, so no node shares another's
        // attributes; a list built for a null identifier is simply dropped.
        Collection<Attribute> attrs=null;
        Document __C_document=pf.newDocument();

        // A bundle name is generated only when none is given; make always passes null here, so
        // every bundle built through make gets a new name on each call.
        if (view==null) {
            view=ExpandAction.getUUIDQualifiedName2(pf); // automatically generate new UUID
        }
        // Every statement below goes into this one bundle, which is already in the document before
        // it is filled.
        Bundle view_ = pf.newNamedBundle(view,pf.newNamespace(), null);
        __C_document.getStatementOrBundle().add(view_);
         {
            attrs=new LinkedList<>();
              // The approval record always carries its type; the creation time, signature and
              // approved pipeline name are each added only when non-null.
              attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_ApprovalRecord,_Q_prov_QUALIFIED_NAME));

             if (time!=null) {
                 attrs.add(pf.newAttribute(_Q_plead_createdAt,time, vc.getXsdType(time)));
             }

             if (signature!=null) {
                 attrs.add(pf.newAttribute(_Q_plead_signature,signature, vc.getXsdType(signature)));
             }

             if (approved_pipeline!=null) {
                 // The approved pipeline's qualified name is stored as an attribute value, so the
                 // record names it even when no relation below links the two.
                 attrs.add(pf.newAttribute(_Q_plead_pipeline,approved_pipeline, vc.getXsdType(approved_pipeline)));
             }

             // The entity is emitted only if its own id is present; otherwise the attributes
             // gathered above are discarded.
             if (approval_record!=null) {
                 view_.getStatement().add(pf.newEntity(approval_record,attrs));
             }

         }

         {
            attrs=new LinkedList<>();
              attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_ApprovedPipeline,_Q_prov_QUALIFIED_NAME));

             if (time!=null) {
                 attrs.add(pf.newAttribute(_Q_plead_createdAt,time, vc.getXsdType(time)));
             }

             if (path!=null) {
                 attrs.add(pf.newAttribute(_Q_plead_path,path, vc.getXsdType(path)));
             }

             // filename is stored under plead:pipeline, the same attribute key the approval record
             // uses for the approved pipeline's name.
             if (filename!=null) {
                 attrs.add(pf.newAttribute(_Q_plead_pipeline,filename, vc.getXsdType(filename)));
             }

             if (approved_pipeline!=null) {
                 view_.getStatement().add(pf.newEntity(approved_pipeline,attrs));
             }

         }

         {
            attrs=new LinkedList<>();
              attrs.add(pf.newAttribute(_Q_prov_type,_Q_sk_Pipeline,_Q_prov_QUALIFIED_NAME));

             // The same path argument is used here and on the approved pipeline, so both entities
             // carry an identical path value.
             if (path!=null) {
                 attrs.add(pf.newAttribute(_Q_plead_path,path, vc.getXsdType(path)));
             }

             if (pipeline!=null) {
                 view_.getStatement().add(pf.newEntity(pipeline,attrs));
             }

         }

         {
            attrs=new LinkedList<>();
              // The score entity has no data attributes, only its type.
              attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_AccuracyScore,_Q_prov_QUALIFIED_NAME));

             if (score!=null) {
                 view_.getStatement().add(pf.newEntity(score,attrs));
             }

         }

         {
            attrs=new LinkedList<>();
              attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_ApprovingPipeline,_Q_prov_QUALIFIED_NAME));

             if (approving!=null) {
                 // start and end become ISO times through their toString text, so any object whose
                 // text is an ISO timestamp is accepted; a null bound leaves that time unset.
                 view_.getStatement().add(pf.newActivity(approving,(start==null)?null:pf.newISOTime(start.toString()),(end==null)?null:pf.newISOTime(end.toString()),attrs));
             }

         }

         {
            attrs=new LinkedList<>();
              // Each agent gets two prov:type attributes: a role-specific type and the standard
              // Organization type, or Person for the manager below.
              attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_CreditProvider,_Q_prov_QUALIFIED_NAME));
              attrs.add(pf.newAttribute(_Q_prov_type,_Q_prov_Organization,_Q_prov_QUALIFIED_NAME));

             if (organization!=null) {
                 view_.getStatement().add(pf.newAgent(organization,attrs));
             }

         }

         {
            attrs=new LinkedList<>();
              attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_Manager,_Q_prov_QUALIFIED_NAME));
              attrs.add(pf.newAttribute(_Q_prov_type,_Q_prov_Person,_Q_prov_QUALIFIED_NAME));

             if (manager!=null) {
                 view_.getStatement().add(pf.newAgent(manager,attrs));
             }

         }
         // Relations come after all nodes, and each one is added only when the ids named in its
         // condition are non-null.
         if ((approving!=null) && (pipeline!=null)) {
             view_.getStatement().add(pf.newUsed(nullqn,approving,pipeline,null));
         }
         if ((approving!=null) && (score!=null)) {
             view_.getStatement().add(pf.newUsed(nullqn,approving,score,null));
         }
         // Only approved_pipeline is tested here; approving is passed through as is and may be
         // null.
         if ((approved_pipeline!=null)) {
             view_.getStatement().add(pf.newWasGeneratedBy(nullqn,approved_pipeline,approving,null));
         }
         if ((approval_record!=null)) {
             view_.getStatement().add(pf.newWasGeneratedBy(nullqn,approval_record,approving,null));
         }
         if ((approved_pipeline!=null) && (pipeline!=null)) {
             // Each derivation names approving as its activity, leaving the remaining ids unset;
             // the four blocks link both outputs to both inputs.
             view_.getStatement().add(pf.newWasDerivedFrom(nullqn,approved_pipeline,pipeline,approving,nullqn,nullqn,null));
         }
         if ((approved_pipeline!=null) && (score!=null)) {
             view_.getStatement().add(pf.newWasDerivedFrom(nullqn,approved_pipeline,score,approving,nullqn,nullqn,null));
         }
         if ((approval_record!=null) && (pipeline!=null)) {
             view_.getStatement().add(pf.newWasDerivedFrom(nullqn,approval_record,pipeline,approving,nullqn,nullqn,null));
         }
         if ((approval_record!=null) && (score!=null)) {
             view_.getStatement().add(pf.newWasDerivedFrom(nullqn,approval_record,score,approving,nullqn,nullqn,null));
         }
         if ((approving!=null) && (manager!=null)) {
             view_.getStatement().add(pf.newWasAssociatedWith(nullqn,approving,manager,nullqn));
         }
         if ((approved_pipeline!=null) && (manager!=null)) {
             view_.getStatement().add(pf.newWasAttributedTo(nullqn,approved_pipeline,manager));
         }
         if ((approval_record!=null) && (manager!=null)) {
             view_.getStatement().add(pf.newWasAttributedTo(nullqn,approval_record,manager));
         }
         if ((manager!=null) && (organization!=null)) {
             // The delegation is scoped to the approving activity, which is passed even when null.
             view_.getStatement().add(pf.newActedOnBehalfOf(nullqn,manager,organization,approving));
         }
         // Runs only after every statement is added, so the namespace update sees all names the
         // bundle uses.
         new ProvUtilities().updateNamespaces(__C_document);

    return __C_document;

}

    /**
     * Same text as the tag that the typed record puts at index 0.
     */
    public String getName() {
        return "plead_approving";
    }
    public String getFullyQualifiedName() {
        return "org.melsania.prov.template.library.plead.PleadApproving";
    }

    /* Building Classes */

    public org.melsania.prov.client.Builder getClientBuilder() {
        // Written with the full package name because the client builder has the same simple name
        // as this class.
        return new org.melsania.prov.template.library.plead.client.common.Plead_approvingBuilder();
    }

    /**
     * Passes the shared factory and the caller's type and converter maps into a new type manager;
     * this builder keeps no reference to them.
     */
    public Plead_approvingBuilderTypeManagement getTypeManager(final Map<QualifiedName, Set<String>> knownTypeMap, final Map<QualifiedName, Set<String>> unknownTypeMap, final Map<String,Map<String,BiFunction <Object,String,Collection<String>>>> propertyConverters, final Map<QualifiedName, Collection<String>> idata, final Map<String,Map<String,BiFunction <Object,String,Collection<String>>>> idataConverters) {
        return new  Plead_approvingBuilderTypeManagement(pf, knownTypeMap, unknownTypeMap, propertyConverters, idata, idataConverters);
    }


    /**
     * Returns a processor that packs make's converted values into the record layout that
     * propagateTypes indexes.
     */
    public Plead_approvingBuilderTypedRecord getTypedRecord() {
        return new Plead_approvingBuilderTypedRecord();
    }


    /**
     * Each call links an input slot of the typed record to an output slot. Pipeline (3) and score
     * (5) are linked to approved_pipeline (1) and approval_record (4) with 9, the pairs generator
     * derives. Manager (7) is linked to both outputs with 11, the pairs it attributes. mapLevelN
     * must already hold levels for the input URIs, or nothing is recorded.
     */
    public void propagateTypes(final Object[] record,
                               final Map<String, Integer> mapLevelN,
                               final Map<String, java.util.Collection<int[]>> mapLevelNP1,
                               final Map<String, Integer> mapLevel0,
                               final  Map<String,Integer> uniqId) {
        propagateTypes_n(record, mapLevelN, mapLevelNP1,3 , 1, 9, -1,uniqId);
        propagateTypes_n(record, mapLevelN, mapLevelNP1,3 , 4, 9, -1,uniqId);
        propagateTypes_n(record, mapLevelN, mapLevelNP1,5 , 4, 9, -1,uniqId);
        propagateTypes_n(record, mapLevelN, mapLevelNP1,5 , 1, 9, -1,uniqId);
        propagateTypes_n(record, mapLevelN, mapLevelNP1,7 , 4, 11, -1,uniqId);
        propagateTypes_n(record, mapLevelN, mapLevelNP1,7 , 1, 11, -1,uniqId);
    }

    public void propagateTypes_n(final Object[] record,
                                 final Map<String, Integer> mapLevelN,
                                 final Map<String, java.util.Collection<int[]>> mapLevelNP1,
                                 final Integer count,
                                 final int successor,
                                 final int genericRelation,
                                 final int specificRelation,
                                 final Map<String,Integer> uniqId
                              ) {
            // Nothing is recorded unless the element at index count is present and its URI already
            // has a type level in mapLevelN. A missing successor also contributes nothing. A
            // non-QualifiedName slot at either index fails the cast, so both indices must name
            // QualifiedName slots.
            if (record[count] != null) {
                String uri = ((QualifiedName) record[count]).getUri();
                Integer in_type = mapLevelN.get(uri);
                if (in_type != null) {
                    if (record[successor]!=null) {
                        String uri2 = ((QualifiedName) record[successor]).getUri();
                        mapLevelNP1.computeIfAbsent(uri2, k -> new LinkedList<int[]>());
                        // Example: if pipeline's URI has level 2 and no uniqId entry, the approved
                        // pipeline's URI gains {1, 9, -1, 2, 3, -1}; entries only accumulate, so
                        // repeated calls add duplicates.
                        mapLevelNP1.get(uri2).add(new int[]{successor, genericRelation, specificRelation, in_type, count, uniqId.getOrDefault(uri, -1)});
                    }
                }
            }
    }

    /**
     * Prints two PROV-N documents to standard output: one from generator with ready-made names,
     * one from make with integer ids.
     */
    public static void main(String[] args) {

        Framework fr=  Framework.dynamicLoad();
        ProvFactory pf=fr.getFactory();

        Plead_approvingBuilder me=new Plead_approvingBuilder(pf);


         {
            QualifiedName  view= pf.newQualifiedName("http://example.org/", "view", "ex");
            QualifiedName  approving= pf.newQualifiedName("http://example.org/", "approving", "ex");
            QualifiedName  organization= pf.newQualifiedName("http://example.org/", "organization", "ex");
            QualifiedName  approval_record= pf.newQualifiedName("http://example.org/", "approval_record", "ex");
            QualifiedName  approved_pipeline= pf.newQualifiedName("http://example.org/", "approved_pipeline", "ex");
            QualifiedName  pipeline= pf.newQualifiedName("http://example.org/", "pipeline", "ex");
            QualifiedName  score= pf.newQualifiedName("http://example.org/", "score", "ex");
            QualifiedName  manager= pf.newQualifiedName("http://example.org/", "manager", "ex");
            String   end= "2025-12-15T13:16:13.554Z";
            String   start= "2025-12-15T13:16:13.554Z";
            String   path= "test2_path";
            String   time= "2025-12-15T13:16:13.554Z";
            String   filename= "test2_filename";
            String   signature= "test2_signature";

            Document document=me.generator(view, approving, organization, approval_record, approved_pipeline, pipeline, score, manager, end, start, path, time, filename, signature);
            fr.writeDocument(System.out, document, Formats.ProvFormat.PROVN);
         }

         { 
            // Organization and manager are both 12345 with the shared ag prefix, so they become
            // one agent name, while approving becomes act:12345.
            Document document=me.make(130,"v1",118,9885,356,12345,12345,12345,"v8","v9","2025-12-15T13:16:13.554Z","2025-12-15T13:16:13.554Z","2025-12-15T13:16:13.554Z");
            fr.writeDocument(System.out, document, Formats.ProvFormat.PROVN);

         }
    }


    /** Construct a document from the given record values. */
    public Document make (Integer approved_pipeline, String filename, Integer pipeline, Integer approval_record, Integer score, Integer organization, Integer manager, Integer approving, String signature, String path, String time, String start, String end ) {
        // Each integer id becomes prefix:id, for example approving 12345 gives act:12345. A null
        // id stays null, and generator then skips the matching node and relations.
        Document __C_document=null;
        org.melsania.prov.model.Namespace __C_ns=new org.melsania.prov.model.Namespace();
        // StringSubstitutor leaves ${PROV_API} untouched when getVariableMap has no such key, so
        // the namespace URIs then keep that literal text.
        StringSubstitutor subst = new StringSubstitutor(getVariableMap());
        __C_ns.register("ag",  subst.replace("${PROV_API}/live/agent/"));
        __C_ns.register("act",  subst.replace("${PROV_API}/live/activity/"));
        __C_ns.register("file",  subst.replace("${PROV_API}/live/file/"));
        __C_ns.register("approval",  subst.replace("${PROV_API}/live/approval/"));
        __C_ns.register("score",  subst.replace("${PROV_API}/live/score/"));
        QualifiedName  __var_view=null;

        QualifiedName  __var_approving= (approving==null)?null: __C_ns.stringToQualifiedName("act:" + approving, pf);
        QualifiedName  __var_organization= (organization==null)?null: __C_ns.stringToQualifiedName("ag:" + organization, pf);
        QualifiedName  __var_approval_record= (approval_record==null)?null: __C_ns.stringToQualifiedName("approval:" + approval_record, pf);
        QualifiedName  __var_approved_pipeline= (approved_pipeline==null)?null: __C_ns.stringToQualifiedName("file:" + approved_pipeline, pf);
        // approved_pipeline and pipeline share the file prefix, so equal ids for both produce the
        // same qualified name.
        QualifiedName  __var_pipeline= (pipeline==null)?null: __C_ns.stringToQualifiedName("file:" + pipeline, pf);
        QualifiedName  __var_score= (score==null)?null: __C_ns.stringToQualifiedName("score:" + score, pf);
        QualifiedName  __var_manager= (manager==null)?null: __C_ns.stringToQualifiedName("ag:" + manager, pf);
        // Arguments are reordered into generator's parameter order; the strings pass through
        // unchanged.
        __C_document=generator(__var_view, __var_approving, __var_organization, __var_approval_record, __var_approved_pipeline, __var_pipeline, __var_score, __var_manager, end, start, path, time, filename, signature );
        return __C_document;
    }
    /** Construct an object from a generic processor using the given record values. */
    public  <T> T make (Integer approved_pipeline, String filename, Integer pipeline, Integer approval_record, Integer score, Integer organization, Integer manager, Integer approving, String signature, String path, String time, String start, String end, Plead_approvingBuilderInterface<T> __C_processor ) {
        // Builds names exactly as the Document overload, but the processor gets them in make's own
        // argument order instead of generator being called.
        T __C_result=null;
        org.melsania.prov.model.Namespace __C_ns=new org.melsania.prov.model.Namespace();
        StringSubstitutor subst = new StringSubstitutor(getVariableMap());
        __C_ns.register("ag",  subst.replace("${PROV_API}/live/agent/"));
        __C_ns.register("act",  subst.replace("${PROV_API}/live/activity/"));
        __C_ns.register("file",  subst.replace("${PROV_API}/live/file/"));
        __C_ns.register("approval",  subst.replace("${PROV_API}/live/approval/"));
        __C_ns.register("score",  subst.replace("${PROV_API}/live/score/"));
        QualifiedName  __var_view=null;

        QualifiedName  __var_approving= (approving==null)?null: __C_ns.stringToQualifiedName("act:" + approving, pf);
        QualifiedName  __var_organization= (organization==null)?null: __C_ns.stringToQualifiedName("ag:" + organization, pf);
        QualifiedName  __var_approval_record= (approval_record==null)?null: __C_ns.stringToQualifiedName("approval:" + approval_record, pf);
        QualifiedName  __var_approved_pipeline= (approved_pipeline==null)?null: __C_ns.stringToQualifiedName("file:" + approved_pipeline, pf);
        QualifiedName  __var_pipeline= (pipeline==null)?null: __C_ns.stringToQualifiedName("file:" + pipeline, pf);
        QualifiedName  __var_score= (score==null)?null: __C_ns.stringToQualifiedName("score:" + score, pf);
        QualifiedName  __var_manager= (manager==null)?null: __C_ns.stringToQualifiedName("ag:" + manager, pf);
        __C_result=__C_processor.call(__var_approved_pipeline, filename, __var_pipeline, __var_approval_record, __var_score, __var_organization, __var_manager, __var_approving, signature, path, time, start, end );
        return __C_result;
    }


    /** Construct an object from an array of record elements */
    public Document make(Object[] __record) {
        // Slot 0 is not read; in typed records it holds the template name. Slots 1 and 3 to 8 go
        // through toInt, while slots 2 and 9 to 13 are cast, so a non-String there throws
        // ClassCastException.
        Integer   approved_pipeline = toInt(__record[1]);
        String    filename =  (String) __record[2];
        Integer   pipeline = toInt(__record[3]);
        Integer   approval_record = toInt(__record[4]);
        Integer   score = toInt(__record[5]);
        Integer   organization = toInt(__record[6]);
        Integer   manager = toInt(__record[7]);
        Integer   approving = toInt(__record[8]);
        String    signature =  (String) __record[9];
        String    path =  (String) __record[10];
        String    time =  (String) __record[11];
        String    start =  (String) __record[12];
        String    end =  (String) __record[13];
        return make (approved_pipeline, filename, pipeline, approval_record, score, organization, manager, approving, signature, path, time, start, end);
    }

   /** Construct an object from a generic processor and an array of record elements */
    public <T> T make(Object[] __record, Plead_approvingBuilderInterface<T> _processor) {
        // Same slot mapping as make(Object[]), ending in the processor instead of generator.
        Integer   approved_pipeline = toInt(__record[1]);
        String    filename =  (String) __record[2];
        Integer   pipeline = toInt(__record[3]);
        Integer   approval_record = toInt(__record[4]);
        Integer   score = toInt(__record[5]);
        Integer   organization = toInt(__record[6]);
        Integer   manager = toInt(__record[7]);
        Integer   approving = toInt(__record[8]);
        String    signature =  (String) __record[9];
        String    path =  (String) __record[10];
        String    time =  (String) __record[11];
        String    start =  (String) __record[12];
        String    end =  (String) __record[13];
           return make (approved_pipeline, filename, pipeline, approval_record, score, organization, manager, approving, signature, path, time, start, end,_processor);
    }

    /** Construct an object from a generic processor when there are no variables. */
    public <T> T make (Plead_approvingBuilderInterface<T> _processor) {
        // Each id slot gets its own record index, from approved_pipeline 1 to approving 8, and
        // every string is null.
        Integer   approved_pipeline = toInt(1);
        String    filename =  null;
        Integer   pipeline = toInt(3);
        Integer   approval_record = toInt(4);
        Integer   score = toInt(5);
        Integer   organization = toInt(6);
        Integer   manager = toInt(7);
        Integer   approving = toInt(8);
        String    signature =  null;
        String    path =  null;
        String    time =  null;
        String    start =  null;
        String    end =  null;
        return make (approved_pipeline, filename, pipeline, approval_record, score, organization, manager, approving, signature, path, time, start, end,_processor);
    }

}
