/*
 * Builds a PROV document for one data-transformation step: an activity that used an input CSV file
 * and generated a transformed file, run by an engineer under a method and on behalf of an
 * organization. generator takes qualified names and attribute values directly and puts every
 * statement into one named bundle. The make overloads turn integer ids into qualified names under
 * namespaces derived from the PROV_API variable, then either call generator or pass the values to
 * a Plead_transformingBuilderInterface processor. The record-based make reads slots 1 to 13 of an
 * Object array in the same layout that Plead_transformingBuilderTypedRecord produces.
 * propagateTypes records type links from the file and engineer slots to the transformed_file slot.
 */
package org.melsania.prov.template.library.plead;

import java.util.Collection;

import org.melsania.prov.model.interop.Formats;

public class Plead_transformingBuilder extends org.melsania.prov.template.log2prov.FileBuilder implements org.melsania.prov.template.log2prov.interfaces.ProxyClientAccessorInterface{
    
    /**
     * Factory used for every name, attribute, element and relation created here, and handed on to
     * the type manager.
     */
    private final org.melsania.prov.model.ProvFactory pf;
    /**
     * Supplies the XSD datatype for each literal attribute value in generator.
     */
    private final org.melsania.prov.model.ValueConverter vc;
    
    /**
     * Each name is built once in the constructor and reused by every generator call, so calls
     * share these instances.
     */
    public final org.melsania.prov.model.QualifiedName _Q_plead_DataFile ;
    public final org.melsania.prov.model.QualifiedName _Q_tmpl_endTime ;
    public final org.melsania.prov.model.QualifiedName _Q_prov_Organization ;
    public final org.melsania.prov.model.QualifiedName _Q_plead_DataEngineer ;
    public final org.melsania.prov.model.QualifiedName _Q_plead_TransformingData ;
    public final org.melsania.prov.model.QualifiedName _Q_prov_QUALIFIED_NAME ;
    public final org.melsania.prov.model.QualifiedName _Q_plead_n_cols ;
    public final org.melsania.prov.model.QualifiedName _Q_plead_n_rows ;
    public final org.melsania.prov.model.QualifiedName _Q_prov_Person ;
    public final org.melsania.prov.model.QualifiedName _Q_plead_filename ;
    public final org.melsania.prov.model.QualifiedName _Q_plead_Method ;
    public final org.melsania.prov.model.QualifiedName _Q_bn_n0 ;
    public final org.melsania.prov.model.QualifiedName _Q_plead_CreditProvider ;
    public final org.melsania.prov.model.QualifiedName _Q_prov_label ;
    public final org.melsania.prov.model.QualifiedName _Q_plead_createdAt ;
    public final org.melsania.prov.model.QualifiedName _Q_tmpl_startTime ;
    public final org.melsania.prov.model.QualifiedName _Q_plead_path ;
    public final org.melsania.prov.model.QualifiedName _Q_prov_type ;
    public final org.melsania.prov.model.QualifiedName _Q_plead_CSVFile ;

    
    /**
     * Every final name field is assigned before register(this) runs, so registration gets a fully
     * initialised builder.
     */
    public Plead_transformingBuilder(org.melsania.prov.model.ProvFactory pf) {
        this.pf=pf;
        _Q_plead_Method=pf.newQualifiedName("https://plead-project.org/ns/plead#","Method","plead");
        _Q_plead_DataEngineer=pf.newQualifiedName("https://plead-project.org/ns/plead#","DataEngineer","plead");
        _Q_plead_CSVFile=pf.newQualifiedName("https://plead-project.org/ns/plead#","CSVFile","plead");
        _Q_prov_label=pf.newQualifiedName("http://www.w3.org/ns/prov#","label","prov");
        _Q_prov_type=pf.newQualifiedName("http://www.w3.org/ns/prov#","type","prov");
        _Q_bn_n0=pf.newQualifiedName("http://melsania.org/blank#","n0","bn");
        _Q_plead_CreditProvider=pf.newQualifiedName("https://plead-project.org/ns/plead#","CreditProvider","plead");
        _Q_plead_filename=pf.newQualifiedName("https://plead-project.org/ns/plead#","filename","plead");
        _Q_tmpl_endTime=pf.newQualifiedName("http://melsania.org/tmpl#","endTime","tmpl");
        _Q_plead_TransformingData=pf.newQualifiedName("https://plead-project.org/ns/plead#","TransformingData","plead");
        _Q_plead_n_cols=pf.newQualifiedName("https://plead-project.org/ns/plead#","n_cols","plead");
        _Q_plead_path=pf.newQualifiedName("https://plead-project.org/ns/plead#","path","plead");
        _Q_plead_DataFile=pf.newQualifiedName("https://plead-project.org/ns/plead#","DataFile","plead");
        _Q_prov_Person=pf.newQualifiedName("http://www.w3.org/ns/prov#","Person","prov");
        _Q_plead_n_rows=pf.newQualifiedName("https://plead-project.org/ns/plead#","n_rows","plead");
        _Q_prov_Organization=pf.newQualifiedName("http://www.w3.org/ns/prov#","Organization","prov");
        _Q_plead_createdAt=pf.newQualifiedName("https://plead-project.org/ns/plead#","createdAt","plead");
        _Q_tmpl_startTime=pf.newQualifiedName("http://melsania.org/tmpl#","startTime","tmpl");
        _Q_prov_QUALIFIED_NAME=pf.newQualifiedName("http://www.w3.org/ns/prov#","QUALIFIED_NAME","prov");
       this.vc=new org.melsania.prov.model.ValueConverter(pf);
   register(this);
    }
    
    /**
     * Any identifier may be null; an element is then omitted, and so is every relation that needs
     * it. A null attribute value is simply left out.
     */
    public org.melsania.prov.model.Document generator(org.melsania.prov.model.QualifiedName method, org.melsania.prov.model.QualifiedName engineer, org.melsania.prov.model.QualifiedName view, org.melsania.prov.model.QualifiedName file, org.melsania.prov.model.QualifiedName organization, org.melsania.prov.model.QualifiedName transforming, org.melsania.prov.model.QualifiedName transformed_file, Object end, Object n_cols, Object start, Object n_rows, Object path, Object time, Object filename) {
         // Passed as the id of each relation, so the relations are unnamed.
         org.melsania.prov.model.QualifiedName nullqn=null;
        java.util.Collection<org.melsania.prov.model.Attribute> attrs=null;
        org.melsania.prov.model.Document __C_document=pf.newDocument();
        // A null view gets a generated UUID name, so the bundle always has an identifier.
        if (view==null) {
            view=org.melsania.prov.template.expander.ExpandAction.getUUIDQualifiedName2(pf);
        }
        // Every statement below goes into this bundle, which is the only top-level item in the
        // document.
        org.melsania.prov.model.Bundle view_= pf.newNamedBundle(view, pf.newNamespace(), null); 
        __C_document.getStatementOrBundle().add(view_);
        // A fresh list is made before each element so that one element's types and attributes are
        // never attached to the next.
        attrs=new java.util.LinkedList<org.melsania.prov.model.Attribute>();
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_Method,_Q_prov_QUALIFIED_NAME));
        if (method!=null) {view_.getStatement().add(pf.newEntity( method, attrs));}
        attrs=new java.util.LinkedList<org.melsania.prov.model.Attribute>();
        // Two prov:type attributes under the same key give the input file both types.
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_DataFile,_Q_prov_QUALIFIED_NAME));
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_CSVFile,_Q_prov_QUALIFIED_NAME));
        if (file!=null) {view_.getStatement().add(pf.newEntity( file, attrs));}
        // The transformed file gets the same two types plus whichever of createdAt, n_cols, path,
        // n_rows and filename are non-null.
        attrs=new java.util.LinkedList<org.melsania.prov.model.Attribute>();
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_DataFile,_Q_prov_QUALIFIED_NAME));
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_CSVFile,_Q_prov_QUALIFIED_NAME));
        // The time argument is recorded as plead:createdAt; its datatype is whatever vc reports
        // for that value's object.
        if (time!=null) {attrs.add(pf.newAttribute(_Q_plead_createdAt,time,vc.getXsdType(time)));}
        if (n_cols!=null) {attrs.add(pf.newAttribute(_Q_plead_n_cols,n_cols,vc.getXsdType(n_cols)));}
        if (path!=null) {attrs.add(pf.newAttribute(_Q_plead_path,path,vc.getXsdType(path)));}
        if (n_rows!=null) {attrs.add(pf.newAttribute(_Q_plead_n_rows,n_rows,vc.getXsdType(n_rows)));}
        if (filename!=null) {attrs.add(pf.newAttribute(_Q_plead_filename,filename,vc.getXsdType(filename)));}
        if (transformed_file!=null) {view_.getStatement().add(pf.newEntity( transformed_file, attrs));}
        attrs=new java.util.LinkedList<org.melsania.prov.model.Attribute>();
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_TransformingData,_Q_prov_QUALIFIED_NAME));
        // start and end are converted with toString and parsed as ISO times; a null bound leaves
        // that time unset on the activity.
        if (transforming!=null) {view_.getStatement().add(pf.newActivity( transforming, start==null?null:pf.newISOTime(start.toString()), end==null?null:pf.newISOTime(end.toString()), attrs));}
        attrs=new java.util.LinkedList<org.melsania.prov.model.Attribute>();
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_prov_Person,_Q_prov_QUALIFIED_NAME));
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_DataEngineer,_Q_prov_QUALIFIED_NAME));
        if (engineer!=null) {view_.getStatement().add(pf.newAgent( engineer, attrs));}
        attrs=new java.util.LinkedList<org.melsania.prov.model.Attribute>();
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_CreditProvider,_Q_prov_QUALIFIED_NAME));
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_prov_Organization,_Q_prov_QUALIFIED_NAME));
        if (organization!=null) {view_.getStatement().add(pf.newAgent( organization, attrs));}
        // Each relation below is added only when the identifiers it checks are non-null.
        if (transforming!=null && file!=null) {view_.getStatement().add(pf.newUsed( nullqn, transforming, file, null));}
        // Only transformed_file is checked here, and transforming is passed as it is.
        if (transformed_file!=null) {view_.getStatement().add(pf.newWasGeneratedBy( nullqn, transformed_file, transforming, null));}
        // The derivation names transforming as the activity that produced the derived file.
        if (transformed_file!=null && file!=null) {view_.getStatement().add(pf.newWasDerivedFrom( nullqn, transformed_file, file, transforming, nullqn, nullqn, null));}
        // method is passed as the plan of the association and may be null.
        if (transforming!=null && engineer!=null) {view_.getStatement().add(pf.newWasAssociatedWith( nullqn, transforming, engineer, method));}
        if (transformed_file!=null && engineer!=null) {view_.getStatement().add(pf.newWasAttributedTo( nullqn, transformed_file, engineer));}
        // transforming is passed as the activity within which the engineer acts for the
        // organization.
        if (engineer!=null && organization!=null) {view_.getStatement().add(pf.newActedOnBehalfOf( nullqn, engineer, organization, transforming));}
        // Runs after every statement has been added, so it sees all names used in the document.
        new org.melsania.prov.model.ProvUtilities().updateNamespaces(__C_document);
        
        return __C_document;
    }
    
    
    

    /**
     * Short template name; the same string is stored in slot 0 by
     * Plead_transformingBuilderTypedRecord.
     */
    public String getName() {
        return "plead_transforming";
    }

    /**
     * Path-style identifier of the template.
     */
    public String getFullyQualifiedName() {
        return "org/melsania/prov/templates/plead/plead-transforming";
    }
    

    /**
     * Returns a new instance of the client-side builder with the same simple name from the
     * client.common package.
     */
    public org.melsania.prov.client.Builder getClientBuilder() {
        return new org.melsania.prov.template.library.plead.client.common.Plead_transformingBuilder();
    }
            
        
    
    /**
     * Hands this builder's factory and the caller's type and converter maps to a new
     * type-management object.
     */
    public Plead_transformingBuilderTypeManagement getTypeManager(java.util.Map<org.melsania.prov.model.QualifiedName,java.util.Set<String>> knownTypeMap, java.util.Map<org.melsania.prov.model.QualifiedName,java.util.Set<String>> unknownTypeMap, java.util.Map<String,java.util.Map<String,java.util.function.BiFunction<Object, String, java.util.Collection<String>>>> propertyConverters, java.util.Map<org.melsania.prov.model.QualifiedName,java.util.Collection<String>> idata, java.util.Map<String,java.util.Map<String,java.util.function.BiFunction<Object, String, java.util.Collection<String>>>> idataConverters) {
        return new Plead_transformingBuilderTypeManagement(pf,knownTypeMap,unknownTypeMap,propertyConverters, idata,idataConverters);
    }
    
    /**
     * Returns a processor that packs values into the Object[] record layout read by
     * make(Object[]).
     */
    public Plead_transformingBuilderTypedRecord getTypedRecord() {
        return  new Plead_transformingBuilderTypedRecord();
    }
    
    /**
     * Runs two propagation steps into record slot 1 (transformed_file): one from slot 3 (file)
     * with generic relation 9, one from slot 6 (engineer) with generic relation 11, each with
     * specific relation -1.
     */
    public void propagateTypes(Object[] record, java.util.Map<String, Integer> mapLevelN, java.util.Map<String, Collection<int[]>> mapLevelNP1, java.util.Map<String, Integer> mapLevel0,  java.util.Map<String, Integer> uniqId) {
       propagateTypes_n(record,mapLevelN,mapLevelNP1, 3, 1, 9, -1, uniqId);
       propagateTypes_n(record,mapLevelN,mapLevelNP1, 6, 1, 11, -1, uniqId);
    }
    /**
     * If record[count] has a type in mapLevelN and record[successor] is set, appends {successor,
     * genericRelation, specificRelation, type, count, uniqId or -1} to the list for the
     * successor's URI. Example: slot 3 holds file/121 with type 2, slot 1 holds file/122 and
     * uniqId has no entry for file/121, giving {1, 9, -1, 2, 3, -1} under file/122. Both slots
     * must hold QualifiedName objects or the casts throw.
     */
    public void propagateTypes_n(Object[] record, java.util.Map<String, Integer> mapLevelN, java.util.Map<String, Collection<int[]>> mapLevelNP1, Integer count, int successor, int genericRelation, int specificRelation, java.util.Map<String, Integer> uniqId) {
    if (record[count]!=null) {
            String uri=((org.melsania.prov.model.QualifiedName)record[count]).getUri();
            // A count slot whose URI has no type at level N adds nothing.
            Integer in_type=mapLevelN.get(uri);
            if (in_type!=null && record[successor]!=null) {
                String uri2=((org.melsania.prov.model.QualifiedName)record[successor]).getUri();
                // The list is created only on first use, so several records with the same
                // successor URI add to one list.
                mapLevelNP1.computeIfAbsent(uri2,k->new java.util.LinkedList<>());
                mapLevelNP1.get(uri2).add(new int[] {successor,genericRelation,specificRelation,in_type,count,uniqId.getOrDefault(uri, -1)});
            }
            
    }
    }
    
    
    
    
    
    /**
     * Builds one document from example names and prints it as PROV-N, then builds a second from
     * integer ids through make and prints that too.
     */
    public static void main (String[] args) {
            // The framework is loaded at runtime and supplies both the factory and the writer.
            org.melsania.prov.model.interop.Framework fr= org.melsania.prov.model.interop.Framework.dynamicLoad();
            org.melsania.prov.model.ProvFactory pf=fr.getFactory();
        
            Plead_transformingBuilder me=new Plead_transformingBuilder(pf);
            
        org.melsania.prov.model.QualifiedName __var_method=pf.newQualifiedName("http://example.org/","method","ex");
        org.melsania.prov.model.QualifiedName __var_engineer=pf.newQualifiedName("http://example.org/","engineer","ex");
        org.melsania.prov.model.QualifiedName __var_view=pf.newQualifiedName("http://example.org/","view","ex");
        org.melsania.prov.model.QualifiedName __var_file=pf.newQualifiedName("http://example.org/","file","ex");
        org.melsania.prov.model.QualifiedName __var_organization=pf.newQualifiedName("http://example.org/","organization","ex");
        org.melsania.prov.model.QualifiedName __var_transforming=pf.newQualifiedName("http://example.org/","transforming","ex");
        org.melsania.prov.model.QualifiedName __var_transformed_file=pf.newQualifiedName("http://example.org/","transformed_file","ex");
        // The attribute values are strings, so n_cols and n_rows reach generator as the string
        // "12345", not as numbers.
        String __att_end="2025-12-15T13:16:13.427Z";
        String __att_n_cols="12345";
        String __att_start="2025-12-15T13:16:13.427Z";
        String __att_n_rows="12345";
        String __att_path="test2_path";
        String __att_time="2025-12-15T13:16:13.427Z";
        String __att_filename="test2_filename";
        
            
            
            
    org.melsania.prov.model.Document document=me.generator(__var_method,__var_engineer,__var_view,__var_file,__var_organization,__var_transforming,__var_transformed_file,__att_end,__att_n_cols,__att_start,__att_n_rows,__att_path,__att_time,__att_filename);
            
            org.melsania.prov.model.interop.Formats.ProvFormat format=Formats.ProvFormat.PROVN;
            fr.writeDocument(System.out, document,format);        
            
    // Arguments follow make's order, not generator's: transformed_file 122, filename "v1", file
    // 121, method 222, organization, engineer and transforming 12345, n_rows 7, n_cols 8, path
    // "v9", then time, start and end.
    document=me.make(
            122,
            "v1",
121,
222,
12345,
12345,
12345,
7,
8,
"v9",
"2025-12-15T13:16:13.431Z",
"2025-12-15T13:16:13.431Z",
"2025-12-15T13:16:13.431Z");
            
            fr.writeDocument(System.out, document,format);        
            
    }
    
    /**
     * Integer ids become qualified names under four prefixes, and view stays null, so generator
     * gives the bundle a UUID name. Example: _file 121 becomes "file:121", i.e.
     * ${PROV_API}/live/file/121 after substitution.
     */
    public org.melsania.prov.model.Document make(
            Integer _transformed_file,
String _filename,
Integer _file,
Integer _method,
Integer _organization,
Integer _engineer,
Integer _transforming,
Integer _n_rows,
Integer _n_cols,
String _path,
String _time,
String _start,
String _end
            ) {

        org.melsania.prov.model.Document __C_document=null;
        org.melsania.prov.model.Namespace __C_ns=new org.melsania.prov.model.Namespace();

        // Placeholders are resolved from getVariableMap; Commons Text leaves a ${PROV_API} with no
        // entry in the map unreplaced.
        org.apache.commons.text.StringSubstitutor subst= new org.apache.commons.text.StringSubstitutor(getVariableMap());
        __C_ns.register("ag",subst.replace("${PROV_API}/live/agent/"));
        __C_ns.register("act",subst.replace("${PROV_API}/live/activity/"));
        __C_ns.register("file",subst.replace("${PROV_API}/live/file/"));
        __C_ns.register("method",subst.replace("${PROV_API}/live/method/"));
        org.melsania.prov.model.QualifiedName __var_method=_method==null?null:__C_ns.stringToQualifiedName("method:"+_method,pf);
        // engineer and organization share the "ag" prefix, so equal integers give the same agent
        // name.
        org.melsania.prov.model.QualifiedName __var_engineer=_engineer==null?null:__C_ns.stringToQualifiedName("ag:"+_engineer,pf);
        org.melsania.prov.model.QualifiedName __var_view=null;
        org.melsania.prov.model.QualifiedName __var_file=_file==null?null:__C_ns.stringToQualifiedName("file:"+_file,pf);
        org.melsania.prov.model.QualifiedName __var_organization=_organization==null?null:__C_ns.stringToQualifiedName("ag:"+_organization,pf);
        org.melsania.prov.model.QualifiedName __var_transforming=_transforming==null?null:__C_ns.stringToQualifiedName("act:"+_transforming,pf);
        org.melsania.prov.model.QualifiedName __var_transformed_file=_transformed_file==null?null:__C_ns.stringToQualifiedName("file:"+_transformed_file,pf);

// Arguments are reordered here into generator's order, which differs from make's order.
__C_document=generator(__var_method,__var_engineer,__var_view,__var_file,__var_organization,__var_transforming,__var_transformed_file,_end,_n_cols,_start,_n_rows,_path,_time,_filename);

        return __C_document;
    }
    
    /**
     * Resolves names exactly as the document-building make does, then hands them and the raw
     * values to the processor and returns its result unchanged. No document is built, and view is
     * not passed on.
     */
    public <T> T make(
            Integer _transformed_file,
String _filename,
Integer _file,
Integer _method,
Integer _organization,
Integer _engineer,
Integer _transforming,
Integer _n_rows,
Integer _n_cols,
String _path,
String _time,
String _start,
String _end
           , Plead_transformingBuilderInterface<T> processor
    ) {

        T __C_result = null;
        org.melsania.prov.model.Namespace __C_ns=new org.melsania.prov.model.Namespace();

        org.apache.commons.text.StringSubstitutor subst= new org.apache.commons.text.StringSubstitutor(getVariableMap());
        __C_ns.register("ag",subst.replace("${PROV_API}/live/agent/"));
        __C_ns.register("act",subst.replace("${PROV_API}/live/activity/"));
        __C_ns.register("file",subst.replace("${PROV_API}/live/file/"));
        __C_ns.register("method",subst.replace("${PROV_API}/live/method/"));
        org.melsania.prov.model.QualifiedName __var_method=_method==null?null:__C_ns.stringToQualifiedName("method:"+_method,pf);
        org.melsania.prov.model.QualifiedName __var_engineer=_engineer==null?null:__C_ns.stringToQualifiedName("ag:"+_engineer,pf);
        org.melsania.prov.model.QualifiedName __var_view=null;
        org.melsania.prov.model.QualifiedName __var_file=_file==null?null:__C_ns.stringToQualifiedName("file:"+_file,pf);
        org.melsania.prov.model.QualifiedName __var_organization=_organization==null?null:__C_ns.stringToQualifiedName("ag:"+_organization,pf);
        org.melsania.prov.model.QualifiedName __var_transforming=_transforming==null?null:__C_ns.stringToQualifiedName("act:"+_transforming,pf);
        org.melsania.prov.model.QualifiedName __var_transformed_file=_transformed_file==null?null:__C_ns.stringToQualifiedName("file:"+_transformed_file,pf);

// The processor receives values in make's order, the same order used by
// Plead_transformingBuilderInterface.call.
__C_result= processor.call(__var_transformed_file,_filename,__var_file,__var_method,__var_organization,__var_engineer,__var_transforming,_n_rows,_n_cols,_path,_time,_start,_end);

        return __C_result;
    }
    

    /**
     * Slot 0 is not read. Slots 1 to 13 follow make's parameter order. Id and count slots go
     * through toInt, and the string slots are cast directly, so a non-String value there throws
     * ClassCastException.
     */
    public org.melsania.prov.model.Document make(Object[] __record) {
        
 Integer _transformed_file=toInt(__record[1]);
 String _filename=(String)__record[2];
 Integer _file=toInt(__record[3]);
 Integer _method=toInt(__record[4]);
 Integer _organization=toInt(__record[5]);
 Integer _engineer=toInt(__record[6]);
 Integer _transforming=toInt(__record[7]);
 Integer _n_rows=toInt(__record[8]);
 Integer _n_cols=toInt(__record[9]);
 String _path=(String)__record[10];
 String _time=(String)__record[11];
 String _start=(String)__record[12];
 String _end=(String)__record[13];
            return make(_transformed_file,_filename,_file,_method,_organization,_engineer,_transforming,_n_rows,_n_cols,_path,_time,_start,_end);
        
    }
    /**
     * Uses the same record layout as make(Object[]) but returns the processor's result instead of
     * a document.
     */
    public <T> T make(Object[] __record, Plead_transformingBuilderInterface<T> _processor) {
        
 Integer _transformed_file=toInt(__record[1]);
 String _filename=(String)__record[2];
 Integer _file=toInt(__record[3]);
 Integer _method=toInt(__record[4]);
 Integer _organization=toInt(__record[5]);
 Integer _engineer=toInt(__record[6]);
 Integer _transforming=toInt(__record[7]);
 Integer _n_rows=toInt(__record[8]);
 Integer _n_cols=toInt(__record[9]);
 String _path=(String)__record[10];
 String _time=(String)__record[11];
 String _start=(String)__record[12];
 String _end=(String)__record[13];
            return make(_transformed_file,_filename,_file,_method,_organization,_engineer,_transforming,_n_rows,_n_cols,_path,_time,_start,_end , _processor);
        
    }
    
    
    /**
     * Uses each id's own slot index as its value: transformed_file 1, file 3, method 4,
     * organization 5, engineer 6, transforming 7. All attribute values are null. For example, file
     * becomes file:3 and engineer becomes ag:6.
     */
    public <T> T  make(Plead_transformingBuilderInterface<T> _processor) {
        
 Integer _transformed_file=toInt(1);
 String _filename=null;
 Integer _file=toInt(3);
 Integer _method=toInt(4);
 Integer _organization=toInt(5);
 Integer _engineer=toInt(6);
 Integer _transforming=toInt(7);
 Integer _n_rows=null;
 Integer _n_cols=null;
 String _path=null;
 String _time=null;
 String _start=null;
 String _end=null;
            return make(_transformed_file,_filename,_file,_method,_organization,_engineer,_transforming,_n_rows,_n_cols,_path,_time,_start,_end , _processor);
        
    }
    
    
    
}
