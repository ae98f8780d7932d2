/*
 * Builds a provenance document for one filtering step: an input CSV file, a selecting activity,
 * its filtered output file, a method, a data engineer and the organization the engineer acts for,
 * all placed in one named bundle. Callers either pass qualified names straight to generator, or
 * pass integer identifiers to make, which turns them into names under per-kind namespace prefixes
 * before calling generator. Flat records hold the template name at index 0 and the fields at
 * indexes 1 to 13. make(Object[]) reads that layout and Plead_filteringBuilderTypedRecord produces
 * it, so a record can be built and replayed through the same conversion. propagateTypes uses the
 * same layout to link type information from the input file and the engineer to the filtered file.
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

/** Filtering template, using the PLEAD vocabulary.

 The filtering activity uses one CSV file and generates one filtered CSV file. It is associated with a method (as plan) and
 its statements are placed in a view bundle. A DataEngineer, acting on behalf of a CreditProvider, is associated with the activity.

 n_cols: number of columns of the filtered file
 n_rows: number of rows of the filtered file

 **/

public class Plead_filteringBuilder extends FileBuilder implements ProxyClientAccessorInterface {

    /**
     * Shared factory for every name, attribute, statement and document built here; it is also
     * handed to the type manager.
     */
    private final ProvFactory pf;
    /**
     * Picks the XSD type for the optional literal attributes (row and column counts, filename,
     * path) from each value passed in.
     */
    private final ValueConverter vc;

    /**
     * Vocabulary names are built once in the constructor and reused by every generator call, so
     * every document gets identical URIs and prefixes for them.
     */
    public final QualifiedName _Q_plead_DataFile;
    public final QualifiedName _Q_tmpl_endTime;
    public final QualifiedName _Q_prov_Organization;
    public final QualifiedName _Q_plead_DataEngineer;
    public final QualifiedName _Q_prov_QUALIFIED_NAME;
    public final QualifiedName _Q_plead_n_cols;
    public final QualifiedName _Q_plead_n_rows;
    public final QualifiedName _Q_prov_Person;
    public final QualifiedName _Q_plead_filename;
    public final QualifiedName _Q_plead_Method;
    public final QualifiedName _Q_plead_CreditProvider;
    public final QualifiedName _Q_prov_label;
    public final QualifiedName _Q_tmpl_startTime;
    public final QualifiedName _Q_bn_n1;
    public final QualifiedName _Q_plead_path;
    public final QualifiedName _Q_prov_type;
    public final QualifiedName _Q_plead_CSVFile;
    public final QualifiedName _Q_plead_SelectingData;


    /**
     * Every qualified name and the value converter are assigned before register(this) runs, so the
     * builder is fully set up when it is registered.
     */
    public Plead_filteringBuilder(ProvFactory pf) {
        this.pf=pf;
        _Q_plead_Method =  pf.newQualifiedName("https://plead-project.org/ns/plead#", "Method", "plead");
        _Q_plead_DataEngineer =  pf.newQualifiedName("https://plead-project.org/ns/plead#", "DataEngineer", "plead");
        _Q_prov_label =  pf.newQualifiedName("http://www.w3.org/ns/prov#", "label", "prov");
        _Q_plead_CSVFile =  pf.newQualifiedName("https://plead-project.org/ns/plead#", "CSVFile", "plead");
        _Q_prov_type =  pf.newQualifiedName("http://www.w3.org/ns/prov#", "type", "prov");
        _Q_plead_CreditProvider =  pf.newQualifiedName("https://plead-project.org/ns/plead#", "CreditProvider", "plead");
        _Q_plead_filename =  pf.newQualifiedName("https://plead-project.org/ns/plead#", "filename", "plead");
        _Q_bn_n1 =  pf.newQualifiedName("http://melsania.org/blank#", "n1", "bn");
        _Q_tmpl_endTime =  pf.newQualifiedName("http://melsania.org/tmpl#", "endTime", "tmpl");
        _Q_plead_n_cols =  pf.newQualifiedName("https://plead-project.org/ns/plead#", "n_cols", "plead");
        _Q_plead_SelectingData =  pf.newQualifiedName("https://plead-project.org/ns/plead#", "SelectingData", "plead");
        _Q_plead_path =  pf.newQualifiedName("https://plead-project.org/ns/plead#", "path", "plead");
        _Q_plead_DataFile =  pf.newQualifiedName("https://plead-project.org/ns/plead#", "DataFile", "plead");
        _Q_prov_Person =  pf.newQualifiedName("http://www.w3.org/ns/prov#", "Person", "prov");
        _Q_plead_n_rows =  pf.newQualifiedName("https://plead-project.org/ns/plead#", "n_rows", "plead");
        _Q_prov_Organization =  pf.newQualifiedName("http://www.w3.org/ns/prov#", "Organization", "prov");
        _Q_tmpl_startTime =  pf.newQualifiedName("http://melsania.org/tmpl#", "startTime", "tmpl");
        _Q_prov_QUALIFIED_NAME =  pf.newQualifiedName("http://www.w3.org/ns/prov#", "QUALIFIED_NAME", "prov");


        // Built from the same factory as the names, so converted values and names come from one
        // factory.
        vc= new ValueConverter(pf);

        // Runs last in the constructor, after every field is assigned.
        register(this);

    }

    /**
     * Adds a node only when its identifier is non-null, and a relation only when the ends it
     * checks are non-null, so a null identifier drops that node and the relations that need it
     * instead of failing. For example, with engineer null the engineer agent, association,
     * attribution and delegation are left out, while usage, generation and derivation remain. A
     * null view gets a generated name. Times and literals are Objects: start and end go through
     * toString before ISO parsing.
     */
    public Document generator(QualifiedName method, QualifiedName engineer, QualifiedName view, QualifiedName file, QualifiedName organization, QualifiedName filtering, QualifiedName filtered_file, Object end, Object n_cols, Object start, Object n_rows, Object path, Object filename) {
        // Typed local null, passed as the id of each relation so the relations are created without
        // identifiers.
        QualifiedName nullqn=null;
        Collection<Attribute> attrs=null;
        Document document=pf.newDocument();
        // VIEW
        if (view==null) view=ExpandAction.getUUIDQualifiedName2(pf);
        // All statements go into this bundle; the document itself holds only the bundle.
        Bundle view_=pf.newNamedBundle(view,pf.newNamespace(),null);
        document.getStatementOrBundle().add(view_);
        // METHOD
        attrs=new LinkedList<>();
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_Method,_Q_prov_QUALIFIED_NAME));
        if (method!=null) view_.getStatement().add(pf.newEntity(method,attrs));
        // INFILE
        attrs=new LinkedList<>();
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_DataFile,_Q_prov_QUALIFIED_NAME));
        // Both types become separate prov:type attributes on the same entity.
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_CSVFile,_Q_prov_QUALIFIED_NAME));
        if (file!=null) view_.getStatement().add(pf.newEntity(file,attrs));
        // OUTFILE
        attrs=new LinkedList<>();
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_DataFile,_Q_prov_QUALIFIED_NAME));
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_CSVFile,_Q_prov_QUALIFIED_NAME));
        // Optional literals are added only when non-null, and each one's type comes from its own
        // value. So the same count may be typed differently when it arrives as Integer 7 (through
        // make) than as a String such as "12345" (from main).
        if (n_rows!=null) attrs.add(pf.newAttribute(_Q_plead_n_rows,n_rows,vc.getXsdType(n_rows)));
        if (n_cols!=null) attrs.add(pf.newAttribute(_Q_plead_n_cols,n_cols,vc.getXsdType(n_cols)));
        if (filename!=null) attrs.add(pf.newAttribute(_Q_plead_filename,filename,vc.getXsdType(filename)));
        if (path!=null) attrs.add(pf.newAttribute(_Q_plead_path,path,vc.getXsdType(path)));
        if (filtered_file!=null) view_.getStatement().add(pf.newEntity(filtered_file,attrs));
        // PROCESS
        attrs=new LinkedList<>();
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_SelectingData,_Q_prov_QUALIFIED_NAME));
        // Start and end are both optional; each non-null value is turned into a string and parsed
        // with newISOTime.
        if (filtering!=null) view_.getStatement().add(pf.newActivity(filtering,start==null?null:pf.newISOTime(start.toString()),end==null?null:pf.newISOTime(end.toString()),attrs));
        // DATA_ENGINEER
        attrs=new LinkedList<>();
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_DataEngineer ,_Q_prov_QUALIFIED_NAME));
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_prov_Person ,_Q_prov_QUALIFIED_NAME));
        if (engineer!=null) view_.getStatement().add(pf.newAgent(engineer,attrs));
        // CREDIT_PROVIDER
        attrs=new LinkedList<>();
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_CreditProvider ,_Q_prov_QUALIFIED_NAME));
        attrs.add(pf.newAttribute(_Q_prov_type,_Q_prov_Organization ,_Q_prov_QUALIFIED_NAME));
        if (organization!=null) view_.getStatement().add(pf.newAgent(organization,attrs));

        // [1] USAGE
        if (filtering!=null && file!=null) view_.getStatement().add(pf.newUsed(nullqn /* id */,filtering,file,null /* time */));
        // [1] GENERATION
        if (filtered_file!=null) view_.getStatement().add(pf.newWasGeneratedBy(nullqn /* id */,filtered_file,filtering,null /* time */));
        // [1] DERIVATION
        if (filtered_file!=null && file!=null) view_.getStatement().add(pf.newWasDerivedFrom(nullqn /* id */,filtered_file,file,filtering,nullqn /* generation */,nullqn /* usage */,null /* attributes */));
        // [1] ASSOCIATION
        if (filtering!=null && engineer!=null) view_.getStatement().add(pf.newWasAssociatedWith(nullqn /* id */,filtering,engineer,method));
        // [1] ATTRIBUTION
        if (filtered_file!=null && engineer!=null) view_.getStatement().add(pf.newWasAttributedTo(nullqn /* id */,filtered_file,engineer));
        // [1] DELEGATION
        if (engineer!=null && organization!=null ) view_.getStatement().add(pf.newActedOnBehalfOf(nullqn /* id */,engineer,organization,filtering));

        // Runs last, once every statement is in the bundle, so it sees all the names used.
        new ProvUtilities().updateNamespaces(document);
        return document;
    }


    /**
     * Matches the tag that Plead_filteringBuilderTypedRecord writes at record index 0.
     */
    public String getName() {
        return "plead_filtering";
    }

    public String getFullyQualifiedName() {
        return "org.melsania.prov.template.library.plead.PleadFiltering";
    }



    @Override
    public Builder getClientBuilder() {
        // Returns the client-side builder, a different class with the same simple name in the
        // client.common package.
        return new org.melsania.prov.template.library.plead.client.common.Plead_filteringBuilder();
    }


    public Plead_filteringBuilderTypeManagement getTypeManager(Map<QualifiedName, Set<String>> knownTypeMap,
                                                               Map<QualifiedName, Set<String>> unknownTypeMap,
                                                               Map<String, Map<String, BiFunction<Object, String, Collection<String>>>> propertyConverters,
                                                               Map<QualifiedName, Collection<String>> idata,
                                                               Map<String, Map<String, BiFunction<Object, String, Collection<String>>>> idataConverters) {
        // idata and idataConverters are passed as raw Map, which turns off generic type checking
        // for those two arguments.
        return new Plead_filteringBuilderTypeManagement<>(pf,knownTypeMap,unknownTypeMap,propertyConverters, (Map) idata,(Map) idataConverters);
    }

    /**
     * Processor that turns make's converted arguments into a flat record instead of a document.
     */
    public Plead_filteringBuilderTypedRecord getTypedRecord() {
        return new Plead_filteringBuilderTypedRecord();
    }

    /**
     * Record indexes follow Plead_filteringBuilderTypedRecord: 1 is the filtered file, 3 the input
     * file and 6 the engineer. The first call links the input file's type to the filtered file
     * with generic relation 9, and the second links the engineer's type to it with 11. Both pass
     * -1 as the specific relation.
     */
    public void propagateTypes(Object[] record, Map<String, Integer> mapLevelN, Map<String, Collection<int[]>> mapLevelNP1, Map<String, Integer> mapLevel0, Map<String, Integer> uniqId) {
        propagateTypes_n(record, mapLevelN,mapLevelNP1,3,1,9,-1,uniqId);
        propagateTypes_n(record, mapLevelN,mapLevelNP1,6,1,11,-1,uniqId);


    }

    /**
     * Records a link from the successor's URI to the known type of the node at position count.
     * Nothing is recorded when either slot is null or when the node has no level-N type. The
     * stored array is {successor, generic, specific, type, count, unique id}, and its last entry
     * is -1 when the URI has no unique id.
     */
    public void propagateTypes_n(Object[] record, Map<String, Integer> mapLevelN, Map<String, Collection<int[]>> mapLevelNP1, Integer count, int successor, int genericRelation, int specificRelation, Map<String, Integer> uniqId) {

        // Both slots are cast to QualifiedName, so the count and successor positions must hold
        // names or null.
        if (record[count]!=null) {
            String uri=((QualifiedName)record[count]).getUri();
            Integer in_type=mapLevelN.get(uri);
            if (in_type!=null) {
                if (record[successor]!=null) {
                    String uri2=((QualifiedName) record[successor]).getUri();
                    // computeIfAbsent keeps one list per successor URI, so links from several
                    // source positions pile up under the same filtered file.
                    mapLevelNP1.computeIfAbsent(uri2, k -> new LinkedList<>());
                    // Example: record[3] whose URI has type 2 in mapLevelN and no unique id adds
                    // {1, 9, -1, 2, 3, -1} under the filtered file's URI.
                    mapLevelNP1.get(uri2).add(new int[]{successor,genericRelation,specificRelation,in_type,count,uniqId.getOrDefault(uri, -1)});
                }
            }
        }
    }


    /**
     * Runs both entry points on fixed sample values and prints each resulting document as PROV-N.
     */
    public static void main(String[] args) {
        Framework fr= Framework.dynamicLoad();
        ProvFactory pf=fr.getFactory();

        Plead_filteringBuilder me=new Plead_filteringBuilder(pf);
        QualifiedName __var_method = pf.newQualifiedName("http://example.org/","method","ex");
        QualifiedName __var_engineer = pf.newQualifiedName("http://example.org/","engineer","ex");
        QualifiedName __var_view = pf.newQualifiedName("http://example.org/","view","ex");
        QualifiedName __var_file = pf.newQualifiedName("http://example.org/","file","ex");
        QualifiedName __var_organization = pf.newQualifiedName("http://example.org/","organization","ex");
        QualifiedName __var_filtering = pf.newQualifiedName("http://example.org/","filtering","ex");
        QualifiedName __var_filtered_file = pf.newQualifiedName("http://example.org/","filtered_file","ex");

        String __att_end="2025-12-15T13:16:13.499Z";
        String __att_n_cols="12345";
        String __att_start="2025-12-15T13:16:13.499Z";
        String __att_n_rows="12345";
        String __att_path="test2_path";
        String __att_filename="test2_filename";

        Document document= me.generator(__var_method, __var_engineer, __var_view, __var_file, __var_organization, __var_filtering, __var_filtered_file, __att_end, __att_n_cols, __att_start, __att_n_rows,  __att_path,  __att_filename);

        fr.writeDocument(System.out, document, Formats.ProvFormat.PROVN);

        // Integer identifiers become names under make's namespaces, for example file 121 as
        // "file:121" and method 222 as "method:222".
        document=me.make(122,"v1",121,222,12345,12345,12345,7,8,"v9","2025-12-15T13:16:13.499Z","2025-12-15T13:16:13.499Z","2025-12-15T13:16:13.499Z");
        fr.writeDocument(System.out, document, Formats.ProvFormat.PROVN);
    }


    /**
     * Turns integer identifiers into qualified names and passes them to generator. The view is
     * always null here, so generator names the bundle itself. A null identifier stays null and
     * drops its node and the relations that need it.
     */
    public Document make(Integer filtered_file,
                         String filename,
                         Integer file,
                         Integer method,
                         Integer organization,
                         Integer engineer,
                         Integer filtering,
                         Integer n_rows,
                         Integer n_cols,
                         String path,
                         String time,
                         String start,
                         String end) {
        Document document=null;

        // A new namespace is built on each call. Its prefixes come from the PROV_API value in
        // getVariableMap, so that value decides every URI made below.
        Namespace ns= new Namespace();

        StringSubstitutor subst = new StringSubstitutor(getVariableMap());

        // Engineers and organizations share the ag prefix, so the same integer for both yields the
        // same agent name.
        ns.register("ag",  subst.replace("${PROV_API}/live/agent/"));
        ns.register("act", subst.replace("${PROV_API}/live/activity/"));
        ns.register("file",subst.replace("${PROV_API}/live/file/"));
        ns.register("method",subst.replace("${PROV_API}/live/method/"));

        // Each identifier is prefixed with its kind and parsed against ns, so method 222 resolves
        // to the method prefix followed by 222.
        QualifiedName __var_method = method==null?null:ns.stringToQualifiedName("method:"+method,pf);
        QualifiedName __var_engineer = engineer==null?null:ns.stringToQualifiedName("ag:"+engineer,pf);
        QualifiedName __var_view = null;
        QualifiedName __var_file = file==null?null:ns.stringToQualifiedName("file:"+file,pf);
        QualifiedName __var_organization = organization==null?null:ns.stringToQualifiedName("ag:"+organization,pf);
        QualifiedName __var_filtering = filtering==null?null:ns.stringToQualifiedName("act:"+filtering,pf);
        QualifiedName __var_filtered_file = filtered_file==null?null:ns.stringToQualifiedName("file:"+filtered_file,pf);

        document=generator(__var_method, __var_engineer, __var_view, __var_file, __var_organization, __var_filtering, __var_filtered_file, end , n_cols, start, n_rows,  path,  filename);
        return document;
    }



    /**
     * Does the same name conversion as the Document overload, but hands the names and raw values,
     * time included, to processor. This lets the typed-record processor reuse the conversion
     * without building a document.
     */
    public <T> T make(Integer filtered_file,
                      String filename,
                      Integer file,
                      Integer method,
                      Integer organization,
                      Integer engineer,
                      Integer filtering,
                      Integer n_rows,
                      Integer n_cols,
                      String path,
                      String time,
                      String start,
                      String end,
                      Plead_filteringBuilderInterface<T> processor) {
        T result=null;


        Namespace ns= new Namespace();
        StringSubstitutor subst = new StringSubstitutor(getVariableMap());

        ns.register("ag",  subst.replace("${PROV_API}/live/agent/"));
        ns.register("act", subst.replace("${PROV_API}/live/activity/"));
        ns.register("file",subst.replace("${PROV_API}/live/file/"));
        ns.register("method",subst.replace("${PROV_API}/live/method/"));

        QualifiedName __var_method = method==null?null:ns.stringToQualifiedName("method:"+method,pf);
        QualifiedName __var_engineer = engineer==null?null:ns.stringToQualifiedName("ag:"+engineer,pf);
        QualifiedName __var_view = null;
        QualifiedName __var_file = file==null?null:ns.stringToQualifiedName("file:"+file,pf);
        QualifiedName __var_organization = organization==null?null:ns.stringToQualifiedName("ag:"+organization,pf);
        QualifiedName __var_filtering = filtering==null?null:ns.stringToQualifiedName("act:"+filtering,pf);
        QualifiedName __var_filtered_file = filtered_file==null?null:ns.stringToQualifiedName("file:"+filtered_file,pf);

        // Arguments follow the order of Plead_filteringBuilderInterface.call, which differs from
        // generator's order.
        result=processor.call(__var_filtered_file, filename, __var_file, __var_method, __var_organization, __var_engineer, __var_filtering, n_rows, n_cols, path, time, start, end);

        return result;
    }



    /**
     * Reads indexes 1 to 13, the layout Plead_filteringBuilderTypedRecord writes, and ignores
     * index 0, which holds the template name. String fields are cast directly, so a non-String
     * value there throws ClassCastException.
     */
    public Document make(Object[] record) {
        Integer filtered_file = toInt(record[1]);
        String filename = (String) record[2];
        Integer file = toInt(record[3]);
        Integer method = toInt(record[4]);
        Integer organization = toInt(record[5]);
        Integer engineer = toInt(record[6]);
        Integer filtering = toInt(record[7]);
        Integer n_rows = toInt(record[8]);
        Integer n_cols = toInt(record[9]);
        String path = (String) record[10];
        String time = (String) record[11];
        String start = (String) record[12];
        String end = (String) record[13];
        return make(filtered_file,filename,file,method,organization,engineer,filtering,n_rows,n_cols,path,time,start,end);
    }

    /**
     * Record-based form of the processor overload, with the same index layout and casts.
     */
    public <T>  T make(Object[] record, Plead_filteringBuilderInterface<T> _processor) {
        Integer filtered_file = toInt(record[1]);
        String filename = (String) record[2];
        Integer file = toInt(record[3]);
        Integer method = toInt(record[4]);
        Integer organization = toInt(record[5]);
        Integer engineer = toInt(record[6]);
        Integer filtering = toInt(record[7]);
        Integer n_rows = toInt(record[8]);
        Integer n_cols = toInt(record[9]);
        String path = (String) record[10];
        String time = (String) record[11];
        String start = (String) record[12];
        String end = (String) record[13];

        return make(filtered_file,filename,file,method,organization,engineer,filtering,n_rows,n_cols,path,time,start,end,_processor);
    }

    /**
     * Needs no record: positions 1, 3, 4, 5, 6 and 7 go through toInt in place of identifiers, so
     * the processor receives names built from record positions.
     */
    public <T>  T make(Plead_filteringBuilderInterface<T> _processor) {
        // identifier parameters get their record index, the others null
        Integer filtered_file = toInt(1);
        String filename = null;
        Integer file = toInt(3);
        Integer method = toInt(4);
        Integer organization = toInt(5);
        Integer engineer = toInt(6);
        Integer filtering = toInt(7);
        Integer n_rows = null;
        Integer n_cols = null;
        String path = null;
        String time = null;
        String start = null;
        String end = null;

        return make(filtered_file,filename,file,method,organization,engineer,filtering,n_rows,n_cols,path,time,start,end,_processor);
    }

}
