/*
 * Builds a PROV document for one training run: a named bundle holding a data file entity, a
 * pipeline entity, a fitting activity, an engineer agent, an organization agent and the relations
 * among them. Integer ids from make's arguments or from a flat record become qualified names under
 * three prefixes and flow into generator, which drops each node or relation whose ids are missing.
 * The make variants that take a processor hand those same names to a
 * Plead_trainingBuilderInterface instead, such as Plead_trainingBuilderTypedRecord, whose array
 * layout is what make(Object[]) and propagateTypes read.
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

public class Plead_trainingBuilder
  extends FileBuilder
  implements
    ProxyClientAccessorInterface
{

  /**
   * pf creates every qualified name, statement and document here; vc picks the XSD type for the
   * optional literal attributes in generator.
   */
  private final ProvFactory pf;
  private final ValueConverter vc;

  /**
   * Built once in the constructor and reused on every generator call, both as attribute keys such
   * as prov:type and as the type values placed on nodes.
   */
  public final QualifiedName _Q_plead_DataFile;
  public final QualifiedName _Q_tmpl_endTime;
  public final QualifiedName _Q_prov_Organization;
  public final QualifiedName _Q_plead_DataEngineer;
  public final QualifiedName _Q_sk_Pipeline;
  public final QualifiedName _Q_prov_QUALIFIED_NAME;
  public final QualifiedName _Q_prov_Person;
  public final QualifiedName _Q_plead_filename;
  public final QualifiedName _Q_bn_n2;
  public final QualifiedName _Q_plead_FittingData;
  public final QualifiedName _Q_plead_CreditProvider;
  public final QualifiedName _Q_prov_label;
  public final QualifiedName _Q_plead_createdAt;
  public final QualifiedName _Q_tmpl_startTime;
  public final QualifiedName _Q_plead_path;
  public final QualifiedName _Q_prov_type;
  public final QualifiedName _Q_plead_CSVFile;

  /**
   * The fields are final, so each must be assigned here; register(this) runs last, after pf, the
   * names and vc are all set, so the inherited register method receives a fully built builder.
   */
  public Plead_trainingBuilder(ProvFactory pf) {
      this.pf=pf;

      this._Q_plead_DataFile=pf.newQualifiedName("https://plead-project.org/ns/plead#","DataFile","plead");
      this._Q_sk_Pipeline=pf.newQualifiedName("https://scikit-learn.org/stable/modules/generated/sklearn.","Pipeline","sk");
      this._Q_plead_CSVFile=pf.newQualifiedName("https://plead-project.org/ns/plead#","CSVFile","plead");
      this._Q_tmpl_startTime=pf.newQualifiedName("http://melsania.org/tmpl#","startTime","tmpl");
      this._Q_prov_type=pf.newQualifiedName("http://www.w3.org/ns/prov#","type","prov");
      this._Q_prov_Person=pf.newQualifiedName("http://www.w3.org/ns/prov#","Person","prov");
      this._Q_plead_filename=pf.newQualifiedName("https://plead-project.org/ns/plead#","filename","plead");
      this._Q_tmpl_endTime=pf.newQualifiedName("http://melsania.org/tmpl#","endTime","tmpl");
      this._Q_plead_path=pf.newQualifiedName("https://plead-project.org/ns/plead#","path","plead");
      this._Q_plead_FittingData=pf.newQualifiedName("https://plead-project.org/ns/plead#","FittingData","plead");
      this._Q_prov_QUALIFIED_NAME=pf.newQualifiedName("http://www.w3.org/ns/prov#","QUALIFIED_NAME","prov");
      this._Q_plead_DataEngineer=pf.newQualifiedName("https://plead-project.org/ns/plead#","DataEngineer","plead");
      this._Q_plead_createdAt=pf.newQualifiedName("https://plead-project.org/ns/plead#","createdAt","plead");
      this._Q_bn_n2=pf.newQualifiedName("http://melsania.org/blank#","n2","bn");
      this._Q_prov_Organization=pf.newQualifiedName("http://www.w3.org/ns/prov#","Organization","prov");
      this._Q_plead_CreditProvider=pf.newQualifiedName("https://plead-project.org/ns/plead#","CreditProvider","plead");
      this._Q_prov_label=pf.newQualifiedName("http://www.w3.org/ns/prov#","label","prov");

      this.vc=new ValueConverter(pf);
      register(this);
  }

  /**
   * The parameter order here differs from make's, which puts pipeline first; make passes each
   * value by name, so a new parameter has to be wired into both. A null id skips every statement
   * that needs it.
   */
  public Document generator(QualifiedName training_dataset
,QualifiedName engineer
,QualifiedName view
,QualifiedName training
,QualifiedName organization
,QualifiedName pipeline
,Object end
,Object start
,Object path
,Object time
,Object filename
) {

      QualifiedName nullqn=null;
      Collection<Attribute> attrs=null;
      Document __C_document=pf.newDocument();
    // Every make variant passes a null view, so documents built through make get their bundle name
    // from ExpandAction.getUUIDQualifiedName2.
    if (view==null) {
                    view=ExpandAction.getUUIDQualifiedName2(pf);
    }
      // All statements go into this one bundle; the document itself holds only the bundle.
      Bundle view_ = pf.newNamedBundle(view,pf.newNamespace(),null);
      __C_document.getStatementOrBundle().add(view_);

      // A fresh list is built before each node, so each statement is given only its own
      // attributes.
      attrs=new LinkedList<Attribute>();
      // The data file carries two prov:type values, DataFile and CSVFile, both typed as qualified
      // names.
      attrs.add(pf.newAttribute(this._Q_prov_type, this._Q_plead_DataFile, this._Q_prov_QUALIFIED_NAME));
      attrs.add(pf.newAttribute(this._Q_prov_type, this._Q_plead_CSVFile, this._Q_prov_QUALIFIED_NAME));

        if (training_dataset!=null) {
      view_.getStatement().add(
                   pf.newEntity(
                        training_dataset
                        , attrs
                  ));
        }

      attrs=new LinkedList<Attribute>();
      attrs.add(pf.newAttribute(this._Q_prov_type, this._Q_sk_Pipeline, this._Q_prov_QUALIFIED_NAME));
      // Each optional literal is added only when it is non-null, and vc.getXsdType chooses its XSD
      // type from the value itself.
      if (time!=null) attrs.add(pf.newAttribute(this._Q_plead_createdAt, time, vc.getXsdType(time)));
      if (filename!=null) attrs.add(pf.newAttribute(this._Q_plead_filename, filename, vc.getXsdType(filename)));
      if (path!=null) attrs.add(pf.newAttribute(this._Q_plead_path, path, vc.getXsdType(path)));

        if (pipeline!=null) {
      view_.getStatement().add(
                   pf.newEntity(
                        pipeline
                        , attrs
                  ));
        }

      attrs=new LinkedList<Attribute>();
      attrs.add(pf.newAttribute(this._Q_prov_type, this._Q_plead_FittingData, this._Q_prov_QUALIFIED_NAME));

        // start and end are turned into text with toString and then parsed by newISOTime; a null
        // bound is passed as null.
        if (training!=null) {
      view_.getStatement().add(
                   pf.newActivity(
                        training
                        ,start==null?null:pf.newISOTime(start.toString())
                        ,end==null?null:pf.newISOTime(end.toString())
                        , attrs
                  ));
        }

      attrs=new LinkedList<Attribute>();
      // The engineer agent gets two types: DataEngineer and prov:Person.
      attrs.add(pf.newAttribute(this._Q_prov_type, this._Q_plead_DataEngineer, this._Q_prov_QUALIFIED_NAME));
      attrs.add(pf.newAttribute(this._Q_prov_type, this._Q_prov_Person, this._Q_prov_QUALIFIED_NAME));

        if (engineer!=null) {
      view_.getStatement().add(
                   pf.newAgent(
                        engineer
                        , attrs
                  ));
        }

      attrs=new LinkedList<Attribute>();
      // The organization agent gets two types: CreditProvider and prov:Organization.
      attrs.add(pf.newAttribute(this._Q_prov_type, this._Q_plead_CreditProvider, this._Q_prov_QUALIFIED_NAME));
      attrs.add(pf.newAttribute(this._Q_prov_type, this._Q_prov_Organization, this._Q_prov_QUALIFIED_NAME));

        if (organization!=null) {
      view_.getStatement().add(
                   pf.newAgent(
                        organization
                        , attrs
                  ));
        }
        // Relations are given no identifier (nullqn) and no attributes; used needs both the
        // training activity and the dataset.
        if (training!=null) {
         if (training_dataset!=null) {
         view_.getStatement().add(
                   pf.newUsed(
                        nullqn
                        ,training
                        ,training_dataset
                        , null
                  ));
         }
        }
        // Only pipeline is checked here, so training is passed as it stands and may be null.
        if (pipeline!=null) {
        view_.getStatement().add(
                   pf.newWasGeneratedBy(
                        nullqn
                        ,pipeline
                        ,training
                        , null
                  ));
        }
        // The derivation of the pipeline from the dataset names training as its activity, and the
        // two trailing nullqn arguments are left empty.
        if (pipeline!=null) {
         if (training_dataset!=null) {
         view_.getStatement().add(
                   pf.newWasDerivedFrom(
                        nullqn
                        ,pipeline
                        ,training_dataset
                        ,training
                        ,nullqn
                        ,nullqn
                        , null
                  ));
         }
        }
        // The association between training and engineer is given no plan.
        if (training!=null) {
         if (engineer!=null) {
      view_.getStatement().add(
                   pf.newWasAssociatedWith(
                        nullqn
                        ,training
                        ,engineer
                        ,nullqn
                  ));
         }
        }
        // Attribution of the pipeline to the engineer needs both of them to be present.
        if (pipeline!=null) {
         if (engineer!=null) {
      view_.getStatement().add(
                   pf.newWasAttributedTo(
                        nullqn
                        ,pipeline
                        ,engineer
                  ));
         }
        }
        // Delegation from engineer to organization is scoped to training; only the two agents are
        // checked, so training may be null here.
        if (engineer!=null) {
         if (organization!=null) {
         view_.getStatement().add(
                   pf.newActedOnBehalfOf(
                        nullqn
                        ,engineer
                        ,organization
                        ,training
                  ));
         }
        }
      // Runs once, after every statement has been added, so the namespaces are updated from the
      // complete document.
      new ProvUtilities().updateNamespaces(__C_document);
      return __C_document;
  }

  /**
   * Equals the tag that Plead_trainingBuilderTypedRecord stores at index 0 of its records.
   */
  public String getName() {
      return "plead_training";
  }

  public String getFullyQualifiedName() {
      return "org.melsania.prov.template.library.plead.PleadTraining";
  }

  /**
   * The client-side class shares this class's simple name, so it has to be written fully
   * qualified; an unqualified name would resolve to this builder.
   */
  public Builder getClientBuilder() {
      return new org.melsania.prov.template.library.plead.client.common.Plead_trainingBuilder();
  }
  
  /**
   * Hands the factory and the caller's type and converter maps to a new
   * Plead_trainingBuilderTypeManagement; this builder keeps none of them.
   */
  public Plead_trainingBuilderTypeManagement getTypeManager(Map<QualifiedName,Set<String>> knownTypeMap,
           Map<QualifiedName,Set<String>> unknownTypeMap,
           Map<String, Map<String,BiFunction<Object, String,Collection<String>>>> propertyConverters,
           Map<QualifiedName,Collection<String>> idata,
           Map<String,Map<String,BiFunction<Object,String, Collection<String>>>> idataConverters
          )  {
        return new Plead_trainingBuilderTypeManagement(pf,
            knownTypeMap,
            unknownTypeMap,
            propertyConverters,
            idata,
            idataConverters);
  }
  
  /**
   * The returned processor turns make's qualified names into a typed record, which is the layout
   * propagateTypes reads.
   */
  public Plead_trainingBuilderTypedRecord getTypedRecord() {
       return new Plead_trainingBuilderTypedRecord();
  }

  /**
   * The index arguments refer to positions in the record that make(Object[]) reads: 1 is pipeline,
   * 3 is training_dataset and 5 is engineer. The third and fourth numbers are relation codes,
   * passed through unchanged.
   */
  public void propagateTypes(Object [] record,
             Map<String, Integer> mapLevelN,
             Map<String, Collection<int[]>>  mapLevelNP1,
             Map<String, Integer> mapLevel0,
             Map<String,Integer> uniqId
    ) {
      // Each call checks one source slot and, when that slot's type is known, files an entry under
      // the pipeline's URI; the order of these two calls sets the order of entries in that list.
      propagateTypes_n(record, mapLevelN, mapLevelNP1,3,1,9,-1,uniqId);
      propagateTypes_n(record, mapLevelN, mapLevelNP1,5,1,11,-1,uniqId);

  }
  /**
   * When the URI in slot count has a type in mapLevelN and the successor slot is non-null, this
   * appends {successor, genericRelation, specificRelation, in_type, count, id} to the successor
   * URI's list in mapLevelNP1. Example: if record[3] maps to type 7, has no uniqId entry and
   * record[1] is set, the first call in propagateTypes adds {1,9,-1,7,3,-1} under record[1]'s URI.
   * Nothing is added when either slot is null or the source type is unknown.
   */
  public void propagateTypes_n(Object [] record,
             Map<String, Integer> mapLevelN,
             Map<String, Collection<int[]>>  mapLevelNP1,
             Integer count, int successor, int genericRelation, int specificRelation,
             Map<String,Integer> uniqId    ) {
        if (record[count]!=null) {
          // The slots read here must hold QualifiedName values, as the typed record's slots do;
          // any other object fails this cast with a ClassCastException.
          String uri=((QualifiedName)record[count]).getUri();
          Integer in_type = mapLevelN.get(uri);
          if (in_type!=null) {
              if (record[successor]!=null) {
                    String uri2=((QualifiedName)record[successor]).getUri();
                    // The successor's list is created on first use, so later records append to
                    // that same list.
                    mapLevelNP1.computeIfAbsent(uri2,k->new LinkedList<int[]>());
                    // A URI with no entry in uniqId gets the id -1.
                    mapLevelNP1.get(uri2).add(new int[]{successor,genericRelation,specificRelation,in_type,count,uniqId.getOrDefault(uri, -1)});
              }
          }
        }

  }
  /**
   * Prints two PROV-N documents: one from generator with fixed example names, and one from make
   * with integer ids.
   */
  static public void main(String [] args) {
        Framework fr=Framework.dynamicLoad();
        ProvFactory pf=fr.getFactory();
        Plead_trainingBuilder me=new Plead_trainingBuilder(pf);
        QualifiedName __var_training_dataset=pf.newQualifiedName("http://example.org/","training_dataset","ex");
        QualifiedName __var_engineer=pf.newQualifiedName("http://example.org/","engineer","ex");
        QualifiedName __var_view=pf.newQualifiedName("http://example.org/","view","ex");
        QualifiedName __var_training=pf.newQualifiedName("http://example.org/","training","ex");
        QualifiedName __var_organization=pf.newQualifiedName("http://example.org/","organization","ex");
        QualifiedName __var_pipeline=pf.newQualifiedName("http://example.org/","pipeline","ex");
         Object __att_end="2025-12-15T13:16:13.520Z";
         Object __att_start="2025-12-15T13:16:13.520Z";
         Object __att_path="test2_path";
         Object __att_time="2025-12-15T13:16:13.520Z";
         Object __att_filename="test2_filename";
      Document document=me.generator(
               __var_training_dataset
              ,__var_engineer
              ,__var_view
              ,__var_training
              ,__var_organization
              ,__var_pipeline

              ,__att_end
              ,__att_start
              ,__att_path
              ,__att_time
              ,__att_filename
      );
      fr.writeDocument(System.out,document, Formats.ProvFormat.PROVN);

       // The integer ids become names under make's prefixes: pipeline 122 becomes file:122,
       // dataset 121 becomes file:121 and training becomes act:12345. Organization and engineer
       // are both 12345, so they share ag:12345.
       document=me.make(
              122
               ,"v1"
              ,121
              ,12345
              ,12345
              ,12345

              ,"v6"
              ,"2025-12-15T13:16:13.520Z"
              ,"2025-12-15T13:16:13.520Z"
              ,"2025-12-15T13:16:13.520Z"
      );
      fr.writeDocument(System.out,document, Formats.ProvFormat.PROVN);

  }

  /**
   * The arguments follow record order, with pipeline first, and are reordered by name for
   * generator; path, time, start and end are passed straight through as literal attributes or
   * activity bounds.
   */
  public Document make(Integer pipeline
,String filename
,Integer training_dataset
,Integer organization
,Integer engineer
,Integer training
,String path
,String time
,String start
,String end

  ) {
      Document __C_document=null;


    // A new Namespace is made on each call. Its three prefixes are built by replacing ${PROV_API}
    // with the value from getVariableMap, and StringSubstitutor leaves the placeholder text as it
    // is when that key is missing.
    Namespace __C_ns = new Namespace();
    StringSubstitutor subst = new StringSubstitutor(this.getVariableMap());
    __C_ns.register("ag",subst.replace("${PROV_API}/live/agent/"));
    __C_ns.register("act",subst.replace("${PROV_API}/live/activity/"));
    __C_ns.register("file",subst.replace("${PROV_API}/live/file/"));


        // Each id is appended to its prefix, so training_dataset 121 gives file:121; a null id
        // stays null, so generator leaves out that node. Dataset and pipeline share the file
        // prefix, and engineer and organization share the ag prefix.
        QualifiedName __var_training_dataset=
          training_dataset==null? null:__C_ns.stringToQualifiedName("file:"+training_dataset,pf);
        QualifiedName __var_engineer=
          engineer==null? null:__C_ns.stringToQualifiedName("ag:"+engineer,pf);
        QualifiedName __var_view=
          
null;
        QualifiedName __var_training=
          training==null? null:__C_ns.stringToQualifiedName("act:"+training,pf);
        QualifiedName __var_organization=
          organization==null? null:__C_ns.stringToQualifiedName("ag:"+organization,pf);
        QualifiedName __var_pipeline=
          pipeline==null? null:__C_ns.stringToQualifiedName("file:"+pipeline,pf);
        __C_document = generator( 
               __var_training_dataset
        ,__var_engineer
        ,__var_view
        ,__var_training
        ,__var_organization
        ,__var_pipeline

        ,
        end
        ,
        start
        ,
        path
        ,
        time
        ,
        filename
        )
      ;

      return __C_document;
  }

  /**
   * Uses the same name mapping as the make that returns a Document, but the names go to
   * processor.call in the interface's order and no document is built; the caller gets whatever the
   * processor returns.
   */
  public <T> T make(Integer pipeline
,String filename
,Integer training_dataset
,Integer organization
,Integer engineer
,Integer training
,String path
,String time
,String start
,String end

                           ,Plead_trainingBuilderInterface<T> processor
  ) {
    T __C_result=null;
    Namespace __C_ns = new Namespace();
    StringSubstitutor subst = new StringSubstitutor(this.getVariableMap());
    __C_ns.register("ag",subst.replace("${PROV_API}/live/agent/"));
    __C_ns.register("act",subst.replace("${PROV_API}/live/activity/"));
    __C_ns.register("file",subst.replace("${PROV_API}/live/file/"));


        QualifiedName __var_training_dataset=
          training_dataset==null? null:__C_ns.stringToQualifiedName("file:"+training_dataset,pf);
        QualifiedName __var_engineer=
          engineer==null? null:__C_ns.stringToQualifiedName("ag:"+engineer,pf);
        QualifiedName __var_view=
          
null;
        QualifiedName __var_training=
          training==null? null:__C_ns.stringToQualifiedName("act:"+training,pf);
        QualifiedName __var_organization=
          organization==null? null:__C_ns.stringToQualifiedName("ag:"+organization,pf);
        QualifiedName __var_pipeline=
          pipeline==null? null:__C_ns.stringToQualifiedName("file:"+pipeline,pf);
        __C_result = processor.call(
               __var_pipeline
              ,
        filename
              ,__var_training_dataset
              ,__var_organization
              ,__var_engineer
              ,__var_training
              ,
        path
              ,
        time
              ,
        start
              ,
        end
        )
      ;

      return __C_result;
  }

  /**
   * Reads slots 1 to 10 in the typed-record order and ignores slot 0, which holds the template
   * name. Id slots go through the inherited toInt; text slots are cast to String, so any
   * non-String value there throws a ClassCastException.
   */
  public Document make(Object [] __record) {

      Integer pipeline=toInt(__record[1]);
      String filename=(String)__record[2];
      Integer training_dataset=toInt(__record[3]);
      Integer organization=toInt(__record[4]);
      Integer engineer=toInt(__record[5]);
      Integer training=toInt(__record[6]);
      String path=(String)__record[7];
      String time=(String)__record[8];
      String start=(String)__record[9];
      String end=(String)__record[10];
      return make(pipeline
      ,filename
      ,training_dataset
      ,organization
      ,engineer
      ,training
      ,path
      ,time
      ,start
      ,end

      );

  }

  /**
   * Uses the same slot mapping as make(Object[]) and forwards the values to the make variant that
   * takes a processor.
   */
  public <T> T make(Object [] __record, Plead_trainingBuilderInterface<T> _processor) {

      Integer pipeline=toInt(__record[1]);
      String filename=(String)__record[2];
      Integer training_dataset=toInt(__record[3]);
      Integer organization=toInt(__record[4]);
      Integer engineer=toInt(__record[5]);
      Integer training=toInt(__record[6]);
      String path=(String)__record[7];
      String time=(String)__record[8];
      String start=(String)__record[9];
      String end=(String)__record[10];
      return make(pipeline
      ,filename
      ,training_dataset
      ,organization
      ,engineer
      ,training
      ,path
      ,time
      ,start
      ,end

      ,_processor);

  }

  /**
   * Each id field gets its own record slot number (1, 3, 4, 5 or 6) passed through toInt, and
   * every text field is null.
   */
  public <T> T make(Plead_trainingBuilderInterface<T> _processor) {

      Integer pipeline=toInt(1);
      String filename=null;
      Integer training_dataset=toInt(3);
      Integer organization=toInt(4);
      Integer engineer=toInt(5);
      Integer training=toInt(6);
      String path=null;
      String time=null;
      String start=null;
      String end=null;
      return make(pipeline
      ,filename
      ,training_dataset
      ,organization
      ,engineer
      ,training
      ,path
      ,time
      ,start
      ,end

      ,_processor);

  }


}
