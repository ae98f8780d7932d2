/*
 * Builds a PROV document for one data-splitting step: a source file is used by a splitting
 * activity that generates two split files, and an engineer acts for an organization. generator
 * does the core work, turning qualified names and raw values into one named bundle of entities,
 * activity, agents and relations. The make overloads turn integer ids into names under three
 * namespaces derived from the PROV_API variable. They then either call generator or hand the names
 * to a Plead_splittingBuilderInterface processor, such as the typed-record builder. propagateTypes
 * reads records in that typed-record layout and adds successor links to maps the caller owns.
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

public class Plead_splittingBuilder extends FileBuilder implements ProxyClientAccessorInterface {
    /**
     * Factory behind every name, attribute and statement built in this class; it is also handed to
     * vc and to the type manager.
     */
    private final ProvFactory pf;
    /**
     * Supplies the XSD type stored with each optional literal attribute, such as n_rows or path.
     */
    private final ValueConverter vc;
    /**
     * Qualified names are built once in the constructor so each generator call reuses them; each
     * field name joins the prefix and local part it is built from.
     */
    public final QualifiedName _Q_plead_DataFile;
    public final QualifiedName _Q_tmpl_endTime;
    public final QualifiedName _Q_prov_Organization;
    public final QualifiedName _Q_plead_DataEngineer;
    public final QualifiedName _Q_plead_SplittingData;
    public final QualifiedName _Q_prov_QUALIFIED_NAME;
    public final QualifiedName _Q_plead_n_cols;
    public final QualifiedName _Q_plead_n_rows;
    public final QualifiedName _Q_prov_Person;
    public final QualifiedName _Q_plead_filename;
    public final QualifiedName _Q_bn_n9;
    public final QualifiedName _Q_plead_CreditProvider;
    public final QualifiedName _Q_prov_label;
    public final QualifiedName _Q_tmpl_startTime;
    public final QualifiedName _Q_bn_n8;
    public final QualifiedName _Q_plead_path;
    public final QualifiedName _Q_prov_type;
    public final QualifiedName _Q_plead_CSVFile;

    /**
     * The factory must not be null, since every field below is built from it. register, inherited
     * from FileBuilder, is called last so it receives a fully initialised builder.
     */
    public Plead_splittingBuilder(ProvFactory pf) {
        super();
        this.pf=pf;
        this._Q_bn_n9 = pf.newQualifiedName("http://melsania.org/blank#", "n9", "bn");
        this._Q_plead_DataEngineer = pf.newQualifiedName("https://plead-project.org/ns/plead#", "DataEngineer", "plead");
        this._Q_plead_CSVFile = pf.newQualifiedName("https://plead-project.org/ns/plead#", "CSVFile", "plead");
        this._Q_prov_label = pf.newQualifiedName("http://www.w3.org/ns/prov#", "label", "prov");
        this._Q_prov_type = pf.newQualifiedName("http://www.w3.org/ns/prov#", "type", "prov");
        this._Q_plead_CreditProvider = pf.newQualifiedName("https://plead-project.org/ns/plead#", "CreditProvider", "plead");
        this._Q_plead_filename = pf.newQualifiedName("https://plead-project.org/ns/plead#", "filename", "plead");
        this._Q_tmpl_endTime = pf.newQualifiedName("http://melsania.org/tmpl#", "endTime", "tmpl");
        this._Q_plead_n_cols = pf.newQualifiedName("https://plead-project.org/ns/plead#", "n_cols", "plead");
        this._Q_plead_path = pf.newQualifiedName("https://plead-project.org/ns/plead#", "path", "plead");
        this._Q_plead_DataFile = pf.newQualifiedName("https://plead-project.org/ns/plead#", "DataFile", "plead");
        this._Q_prov_Person = pf.newQualifiedName("http://www.w3.org/ns/prov#", "Person", "prov");
        this._Q_plead_SplittingData = pf.newQualifiedName("https://plead-project.org/ns/plead#", "SplittingData", "plead");
        this._Q_plead_n_rows = pf.newQualifiedName("https://plead-project.org/ns/plead#", "n_rows", "plead");
        this._Q_prov_Organization = pf.newQualifiedName("http://www.w3.org/ns/prov#", "Organization", "prov");
        this._Q_tmpl_startTime = pf.newQualifiedName("http://melsania.org/tmpl#", "startTime", "tmpl");
        this._Q_prov_QUALIFIED_NAME = pf.newQualifiedName("http://www.w3.org/ns/prov#", "QUALIFIED_NAME", "prov");
        this._Q_bn_n8 = pf.newQualifiedName("http://melsania.org/blank#", "n8", "bn");
        this.vc = new org.melsania.prov.model.ValueConverter(pf);
        register(this);
    }

    /**
     * Each QualifiedName parameter names one node. A null name leaves out that node and the
     * relations guarded on it below, and a null literal leaves out only its attribute. view names
     * the bundle. The result is a new document holding just that bundle.
     */
    public Document generator(
            QualifiedName engineer,
            QualifiedName view,
            QualifiedName file,
            QualifiedName organization,
            QualifiedName splitting,
            QualifiedName split_file2,
            QualifiedName split_file1,
            Object end,
            Object n_rows2,
            Object path1,
            Object n_cols2,
            Object filename2,
            Object start,
            Object n_cols1,
            Object filename1,
            Object n_rows1,
            Object path2) {
        Document __C_document=null;
        QualifiedName nullqn=null;
        Collection<Attribute> attrs=null;

        __C_document=pf.newDocument();
        // A caller that passes no view still gets a named bundle; the Document form of make always
        // passes null here, so its documents get a UUID-based bundle name.
        if (view==null) view=ExpandAction.getUUIDQualifiedName2(pf);

        // Every statement below goes into this bundle rather than the document's top level.
        Bundle view_=pf.newNamedBundle(view,pf.newNamespace(),null); __C_document.getStatementOrBundle().add(view_);
                // A fresh list is started before each node so attributes from one node never carry
                // into the next.
                attrs=new LinkedList<>();
            // The source file gets two prov:type values, DataFile and CSVFile, both stored with
            // qualified-name type.
            attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_DataFile,_Q_prov_QUALIFIED_NAME));
            attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_CSVFile,_Q_prov_QUALIFIED_NAME));
        if (file != null) view_.getStatement().add(pf.newEntity(file,attrs));
            attrs=new LinkedList<>();
            attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_DataFile,_Q_prov_QUALIFIED_NAME));
            attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_CSVFile,_Q_prov_QUALIFIED_NAME));
        // Size, name and path are optional: a null argument leaves the attribute out, and a
        // present one gets its datatype from vc.getXsdType on the value itself.
        if (n_rows2 !=null) {
            attrs.add(pf.newAttribute(_Q_plead_n_rows,n_rows2, vc.getXsdType(n_rows2)));
        }
        if (n_cols2 !=null) {
            attrs.add(pf.newAttribute(_Q_plead_n_cols,n_cols2, vc.getXsdType(n_cols2)));
        }
        if (filename2 !=null) {
            attrs.add(pf.newAttribute(_Q_plead_filename,filename2, vc.getXsdType(filename2)));
        }
        if (path2 !=null) {
            attrs.add(pf.newAttribute(_Q_plead_path,path2, vc.getXsdType(path2)));
        }
        // split_file2 takes the ...2 arguments and split_file1 below takes the ...1 set, so
        // swapping them swaps which entity carries which sizes and paths.
        if (split_file2 != null) view_.getStatement().add(pf.newEntity(split_file2,attrs));
            attrs=new LinkedList<>();
            attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_DataFile,_Q_prov_QUALIFIED_NAME));
            attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_CSVFile,_Q_prov_QUALIFIED_NAME));
        if (n_rows1 !=null) {
            attrs.add(pf.newAttribute(_Q_plead_n_rows,n_rows1, vc.getXsdType(n_rows1)));
        }
        if (n_cols1 !=null) {
            attrs.add(pf.newAttribute(_Q_plead_n_cols,n_cols1, vc.getXsdType(n_cols1)));
        }
        if (filename1 !=null) {
            attrs.add(pf.newAttribute(_Q_plead_filename,filename1, vc.getXsdType(filename1)));
        }
        if (path1 !=null) {
            attrs.add(pf.newAttribute(_Q_plead_path,path1, vc.getXsdType(path1)));
        }
        if (split_file1 != null) view_.getStatement().add(pf.newEntity(split_file1,attrs));
        attrs=new LinkedList<>();
                attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_SplittingData,_Q_prov_QUALIFIED_NAME));
        // Start and end are turned into text with toString and parsed by newISOTime, so ISO
        // timestamp strings like those in main work; a null leaves that time unset.
        if (splitting != null) view_.getStatement().add(pf.newActivity(splitting,start==null?null:pf.newISOTime(start.toString()),end==null?null:pf.newISOTime(end.toString()),attrs));
        attrs=new LinkedList<>();
            attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_DataEngineer,_Q_prov_QUALIFIED_NAME));
            attrs.add(pf.newAttribute(_Q_prov_type,_Q_prov_Person,_Q_prov_QUALIFIED_NAME));
        // The engineer is typed both as DataEngineer and prov:Person; the organization below gets
        // CreditProvider and prov:Organization.
        if (engineer != null) view_.getStatement().add(pf.newAgent(engineer,attrs));
        attrs=new LinkedList<>();
            attrs.add(pf.newAttribute(_Q_prov_type,_Q_plead_CreditProvider,_Q_prov_QUALIFIED_NAME));
            attrs.add(pf.newAttribute(_Q_prov_type,_Q_prov_Organization,_Q_prov_QUALIFIED_NAME));
        if (organization != null) view_.getStatement().add(pf.newAgent(organization,attrs));
        // Relations are added only after all nodes, and each is guarded on the names it links. The
        // generation statements check only the split file, so when splitting is null they are
        // still written, with no activity.
        if (splitting != null && file != null) view_.getStatement().add(pf.newUsed(nullqn,splitting,file,null));
        if (split_file1 != null) view_.getStatement().add(pf.newWasGeneratedBy(nullqn,split_file1,splitting,null));
        if (split_file2 != null) view_.getStatement().add(pf.newWasGeneratedBy(nullqn,split_file2,splitting,null));
        // Each derivation names splitting as its activity, which may be null here because only the
        // two files are checked.
        if (split_file1 != null && file != null) view_.getStatement().add(pf.newWasDerivedFrom(nullqn,split_file1,file,splitting,nullqn,nullqn,null));
        if (split_file2 != null && file != null) view_.getStatement().add(pf.newWasDerivedFrom(nullqn,split_file2,file,splitting,nullqn,nullqn,null));
        if (splitting != null && engineer != null) view_.getStatement().add(pf.newWasAssociatedWith(nullqn,splitting,engineer,nullqn));
        if (split_file1 != null && engineer != null) view_.getStatement().add(pf.newWasAttributedTo(nullqn,split_file1,engineer));
        if (split_file2 != null && engineer != null) view_.getStatement().add(pf.newWasAttributedTo(nullqn,split_file2,engineer));
        // The delegation names splitting as its activity; if splitting is null, the delegation is
        // still added without one.
        if (engineer != null && organization != null) view_.getStatement().add(pf.newActedOnBehalfOf(nullqn,engineer,organization,splitting));
    
        // Runs after every statement exists, so it sees all names used in the bundle.
        new ProvUtilities().updateNamespaces(__C_document);
        return __C_document;
    }

    /**
     * Same string as element 0 of the array built by Plead_splittingBuilderTypedRecord.
     */
    public String getName() {
        return "plead_splitting";
    }

    public String getFullyQualifiedName() {
        return "org.melsania.prov.template.library.plead.PleadSplitting";
    }

    @Override
    public Builder getClientBuilder() {
        // Fully qualified because the client class shares this class's simple name; each call
        // creates a new builder.
        return new org.melsania.prov.template.library.plead.client.common.Plead_splittingBuilder();
    }

    /**
     * Wraps the caller's type maps together with this builder's factory; idata and idataConverters
     * are passed on as raw Map.
     */
    public Plead_splittingBuilderTypeManagement getTypeManager(Map<QualifiedName, Set<String>> knownTypeMap, Map<QualifiedName, Set<String>> unknownTypeMap, Map<String, Map<String, BiFunction<Object, String, Collection<String>>>> propertyConverters, Map<QualifiedName, Collection<String>> idata, Map<String, Map<String, BiFunction<Object, String, Collection<String>>>> idataConverters) {
        return new Plead_splittingBuilderTypeManagement<>(pf, knownTypeMap, unknownTypeMap, propertyConverters,(Map)idata,(Map)idataConverters);
    }

    public Plead_splittingBuilderTypedRecord getTypedRecord() {
        return new Plead_splittingBuilderTypedRecord();
    }

    /**
     * Expects record in the Plead_splittingBuilderTypedRecord layout, where index 1 is
     * split_file1, 3 is split_file2, 5 is file and 7 is engineer. The four calls link file to each
     * split file with relation code 9, and engineer to each split file with code 11.
     */
    public void propagateTypes(    Object[] record,
            Map<String, Integer> mapLevelN,             // level in the tree
            Map<String, Collection<int[]>> mapLevelNP1, // successor list
            Map<String, Integer> mapLevel0,
            Map<String, Integer> uniqId
            ) {

            propagateTypes_n(record, mapLevelN, mapLevelNP1, 5,3,9,-1,uniqId);
            propagateTypes_n(record, mapLevelN, mapLevelNP1, 5,1,9,-1,uniqId);
            propagateTypes_n(record, mapLevelN, mapLevelNP1, 7,3,11,-1,uniqId);
            propagateTypes_n(record, mapLevelN, mapLevelNP1, 7,1,11,-1,uniqId);
    }

    /**
     * If the name at index count has a level in mapLevelN, appends a six-int entry under the URI
     * of the name at successor. The entry holds successor, genericRelation, specificRelation, that
     * level, count and the uniqId of the count URI. Example: if file at index 5 has level 2 and
     * uniqId 4 and index 3 is set, {3,9,-1,2,5,4} is added under split_file2's URI.
     */
    public void propagateTypes_n(    Object[] record,
            Map<String, Integer> mapLevelN,            // level in the tree
            Map<String, Collection<int[]>> mapLevelNP1, // successor list
            Integer count,
            int successor,
            int genericRelation,
            int specificRelation,
            Map<String, Integer> uniqId) {
            // Both slots are cast to QualifiedName, so they must hold names, not raw ids. A null
            // in either slot, or a count URI with no level, adds nothing.
            if (record[count]!=null) {
                String uri=((QualifiedName)record[count]).getUri();
                    Integer in_type= mapLevelN.get(uri);
                    if (in_type != null) {
                        if (record[successor] != null) {
                            String uri2=((QualifiedName)record[successor]).getUri();
                            // The list is created on the first link to uri2, so later links to the
                            // same successor collect in one list; repeated calls add repeated
                            // entries.
                            mapLevelNP1.computeIfAbsent(uri2, k -> new LinkedList<>());
                            // A URI with no entry in uniqId gets the id -1.
                            mapLevelNP1.get(uri2).add(new int[]{successor, genericRelation, specificRelation,in_type,count,uniqId.getOrDefault(uri, -1)});
                        }
                    }
            }
    }

    /**
     * Prints two sample documents in PROV-N: one from generator with literal names and values, and
     * one from make with integer ids.
     */
    public static void main(String[] args) {
        Framework fr= Framework.dynamicLoad();
        ProvFactory pf=fr.getFactory();
        Plead_splittingBuilder me=new Plead_splittingBuilder(pf);

        Document document;

        document=me.generator
        (pf.newQualifiedName("http://example.org/", "engineer", "ex"),
        pf.newQualifiedName("http://example.org/", "view", "ex"),
        pf.newQualifiedName("http://example.org/", "file", "ex"),
        pf.newQualifiedName("http://example.org/", "organization", "ex"),
        pf.newQualifiedName("http://example.org/", "splitting", "ex"),
        pf.newQualifiedName("http://example.org/", "split_file2", "ex"),
        pf.newQualifiedName("http://example.org/", "split_file1", "ex"),
        "2025-12-15T13:16:13.570Z",
        "12345",
            "test2_path1",
            "12345",
            "test2_filename2",
            "2025-12-15T13:16:13.570Z",
            "12345",
            "test2_filename1",
            "12345",
            "test2_path2"
            );
        fr.writeDocument(System.out, document, Formats.ProvFormat.PROVN);
        // make takes its arguments in split_file1, filename1, split_file2, ... order, unlike
        // generator; here 122 becomes file:122 for split_file1 and 121 becomes file:121 for the
        // source file.
        document=me.make(
            122,
            "v1", 
            123, 
            "v3", 
            121, 
            12345, 
            12345, 
            12345, 
            8, 
            9, 
            "v10", 
            11, 
            12, 
            "v13", 
            "2025-12-15T13:16:13.571Z", 
            "2025-12-15T13:16:13.571Z", 
            "2025-12-15T13:16:13.571Z"
        );
        fr.writeDocument(System.out, document, Formats.ProvFormat.PROVN);

    }

    /**
     * Turns each integer id into a name by prefixing it with ag:, act: or file: and resolving it
     * in a namespace built on each call. A null id gives a null name, which generator then leaves
     * out. Example: engineer 7 becomes ag:7, that is ${PROV_API}/live/agent/7 after substitution.
     */
    public Document make (
            Integer split_file1,
            String filename1,
            Integer split_file2,
            String filename2,
            Integer file,
            Integer organization,
            Integer engineer,
            Integer splitting,
            Integer n_rows1,
            Integer n_cols1,
            String path1,
            Integer n_rows2,
            Integer n_cols2,
            String path2,
            String time,
            String start,
            String end) {
        Document __C_document=null;
        Namespace __C_ns=new Namespace();
        // PROV_API is looked up in the inherited variable map; StringSubstitutor leaves
        // ${PROV_API} as written if the map has no such key.
        StringSubstitutor subst= new StringSubstitutor(getVariableMap());
        __C_ns.register("ag",subst.replace("${PROV_API}/live/agent/"));
        __C_ns.register("act",subst.replace("${PROV_API}/live/activity/"));
        __C_ns.register("file",subst.replace("${PROV_API}/live/file/"));
        QualifiedName __var_engineer=(engineer==null)?null:__C_ns.stringToQualifiedName("ag:"+engineer,pf);
        // view is never derived from an id, so generator always picks a fresh UUID-based bundle
        // name on this path.
        QualifiedName __var_view=null;
        QualifiedName __var_file=(file==null)?null:__C_ns.stringToQualifiedName("file:"+file,pf);
        QualifiedName __var_organization=(organization==null)?null:__C_ns.stringToQualifiedName("ag:"+organization,pf);
        QualifiedName __var_splitting=(splitting==null)?null:__C_ns.stringToQualifiedName("act:"+splitting,pf);
        QualifiedName __var_split_file2=(split_file2==null)?null:__C_ns.stringToQualifiedName("file:"+split_file2,pf);
        QualifiedName __var_split_file1=(split_file1==null)?null:__C_ns.stringToQualifiedName("file:"+split_file1,pf);
    
        // Literals pass through unchanged, but in generator's parameter order, which differs from
        // make's; match the arguments by name when editing either list.
        __C_document=this.generator(__var_engineer,__var_view,__var_file,__var_organization,__var_splitting,__var_split_file2,__var_split_file1,end,n_rows2,path1,n_cols2,filename2,start,n_cols1,filename1,n_rows1,path2
)
;
        return __C_document;
    }
    /**
     * Builds names the same way as the Document form. The names and the unchanged literals go to
     * processor.call, and its result is returned, so no document is built unless the processor
     * builds one.
     */
    public <T> T make (
            Integer split_file1,
            String filename1,
            Integer split_file2,
            String filename2,
            Integer file,
            Integer organization,
            Integer engineer,
            Integer splitting,
            Integer n_rows1,
            Integer n_cols1,
            String path1,
            Integer n_rows2,
            Integer n_cols2,
            String path2,
            String time,
            String start,
            String end,
            Plead_splittingBuilderInterface<T> processor) {
        T __C_result=null;
        Namespace __C_ns=new Namespace();
        StringSubstitutor subst= new StringSubstitutor(getVariableMap());
        __C_ns.register("ag",subst.replace("${PROV_API}/live/agent/"));
        __C_ns.register("act",subst.replace("${PROV_API}/live/activity/"));
        __C_ns.register("file",subst.replace("${PROV_API}/live/file/"));
        QualifiedName __var_engineer=(engineer==null)?null:__C_ns.stringToQualifiedName("ag:"+engineer,pf);
        QualifiedName __var_view=null;
        QualifiedName __var_file=(file==null)?null:__C_ns.stringToQualifiedName("file:"+file,pf);
        QualifiedName __var_organization=(organization==null)?null:__C_ns.stringToQualifiedName("ag:"+organization,pf);
        QualifiedName __var_splitting=(splitting==null)?null:__C_ns.stringToQualifiedName("act:"+splitting,pf);
        QualifiedName __var_split_file2=(split_file2==null)?null:__C_ns.stringToQualifiedName("file:"+split_file2,pf);
        QualifiedName __var_split_file1=(split_file1==null)?null:__C_ns.stringToQualifiedName("file:"+split_file1,pf);
    
        // Arguments follow the interface's order, which matches make's own parameter order and the
        // typed-record layout.
        __C_result=processor.call(__var_split_file1,filename1,__var_split_file2,filename2,__var_file,__var_organization,__var_engineer,__var_splitting,n_rows1,n_cols1,path1,n_rows2,n_cols2,path2,time,start,end
);
        return __C_result;
    }
    /**
     * Reads a record in the Plead_splittingBuilderTypedRecord layout and skips index 0. It needs
     * at least 18 elements; id slots go through the inherited toInt, and text slots are cast, so a
     * non-String there throws ClassCastException.
     */
    public Document make(Object[] __record) {
            Integer split_file1=toInt(__record[1]); String filename1=(String)__record[2]; Integer split_file2=toInt(__record[3]); String filename2=(String)__record[4]; Integer file=toInt(__record[5]); Integer organization=toInt(__record[6]); Integer engineer=toInt(__record[7]); Integer splitting=toInt(__record[8]); Integer n_rows1=toInt(__record[9]); Integer n_cols1=toInt(__record[10]); String path1=(String)__record[11]; Integer n_rows2=toInt(__record[12]); Integer n_cols2=toInt(__record[13]); String path2=(String)__record[14]; String time=(String)__record[15]; String start=(String)__record[16]; String end=(String)__record[17];
        return make(split_file1, filename1, split_file2, filename2, file, organization, engineer, splitting, n_rows1, n_cols1, path1, n_rows2, n_cols2, path2, time, start, end);
    }
    /**
     * Decodes the record the same way, then defers to the processor form of make.
     */
    public <T> T make(Object[] __record, Plead_splittingBuilderInterface<T> _processor) {
            Integer split_file1=toInt(__record[1]); String filename1=(String)__record[2]; Integer split_file2=toInt(__record[3]); String filename2=(String)__record[4]; Integer file=toInt(__record[5]); Integer organization=toInt(__record[6]); Integer engineer=toInt(__record[7]); Integer splitting=toInt(__record[8]); Integer n_rows1=toInt(__record[9]); Integer n_cols1=toInt(__record[10]); String path1=(String)__record[11]; Integer n_rows2=toInt(__record[12]); Integer n_cols2=toInt(__record[13]); String path2=(String)__record[14]; String time=(String)__record[15]; String start=(String)__record[16]; String end=(String)__record[17];
        return make(split_file1, filename1, split_file2, filename2, file, organization, engineer, splitting, n_rows1, n_cols1, path1, n_rows2, n_cols2, path2, time, start, end, _processor);
    }
    /**
     * Builds a placeholder record: each node's id is its own typed-record index passed through
     * toInt (split_file1 1, split_file2 3, file 5, organization 6, engineer 7, splitting 8), and
     * every literal is null.
     */
    public <T> T make(Plead_splittingBuilderInterface<T> _processor) {
            Integer split_file1=toInt(1); String filename1=null; Integer split_file2=toInt(3); String filename2=null; Integer file=toInt(5); Integer organization=toInt(6); Integer engineer=toInt(7); Integer splitting=toInt(8); Integer n_rows1=null; Integer n_cols1=null; String path1=null; Integer n_rows2=null; Integer n_cols2=null; String path2=null; String time=null; String start=null; String end=null;
        return make(split_file1, filename1, split_file2, filename2, file, organization, engineer, splitting, n_rows1, n_cols1, path1, n_rows2, n_cols2, path2, time, start, end, _processor);
    }
}
