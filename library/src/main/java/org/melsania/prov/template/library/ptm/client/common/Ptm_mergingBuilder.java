/*
 * Describes one record kind, the merging of two templates, to a generic builder framework: its
 * property order, SQL insert text, graph node and relation tables, and converters between
 * positional records, beans, CSV lines and SQL value tuples. Records are Object arrays whose index
 * 0 holds the fully qualified name and whose indices 1 to 8 follow propertyOrder after isA.
 * Converters go through Ptm_mergingBean and a Ptm_mergingProcessor, so each format writer receives
 * the eight values as typed arguments. The static tables are built once at class initialization,
 * and every getter returns those same instances.
 */
package org.melsania.prov.template.library.ptm.client.common;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.melsania.prov.client.Builder;
import org.melsania.prov.client.SQL;
import org.melsania.prov.template.library.ptm.client.integrator.Ptm_mergingIntegratorBuilder;

public class Ptm_mergingBuilder implements Builder, SQL {
    /**
     * Index i here matches index i of a record array and of foreignTables; isA at 0 lines up with
     * the type name that aArgs2RecordConverter puts first.
     */
    public static final String[] propertyOrder= { "isA","document","provenance","template1","template2","agent","merging","email","time", };

    /**
     * Lists eight columns without isA, in the same order as the bean fields; getSQLInsertStatement
     * appends one placeholder per column.
     */
    private static String _sqlInsert1 =  "INSERT INTO  ptm_merging " + "(document, provenance, template1, template2, agent, merging, email, time)";

    /**
     * One integrator shared by every builder instance, created during class initialization.
     */
    final public static Ptm_mergingIntegratorBuilder __integrator= new Ptm_mergingIntegratorBuilder();

    final public static String[] outputs= {"document", "provenance", "merging"};
    final public static String[] inputs = {"template1", "template2", "agent", "email", "time"};
    /**
     * Both compulsory names are also listed in inputs.
     */
    final public static String[] compulsoryInputs = {"template1", "template2"};

    /**
     * Aligned with propertyOrder by index, so template1 at index 3 maps to "file" and merging at
     * index 6 to "activity"; null entries, such as agent at index 5, name no table.
     */
    final public static String[] foreignTables = {"isA", "file", "file", "file", "file", null, "activity", null, null};

    /**
     * Static initializers run in declaration order, so these tables exist before any builder
     * instance is made; the getters hand out these shared mutable maps and arrays rather than
     * copies.
     */
    final public static Map<Integer,int[]> __successors= __getSuccessors();
    final public static Map<Integer,int[]> __successors2= __getTypedSuccessors();
    final public static int[] __nodes= __getNodes();
    final public static Map<String, Map<String,int[]>> __relations= __getRelations();


    @Override
    public String getName() {
        return "ptm_merging";
    }

    @Override
    public String getFullyQualifiedName() {
        return "org.melsania.prov.template.library.ptm.PtmMerging";
    }

    @Override
    public String getTemplateName() {
        return "org/melsania/prov/templates/ptm/ptm-merging";
    }

    public String getCBindings() {
        return "org/melsania/prov/templates/ptm/ptm-merging.json";
    }

    @Override
    public String[] getPropertyOrder() {
        return propertyOrder;
    }

    @Override
    public int[] getNodes() {
        return __nodes;
    }

    @Override
    public Map<Integer,int[]> getSuccessors() {
        return __successors;
    }

    @Override
    public String[] getForeign() {
        return foreignTables;
    }

    @Override
    public Map<Integer,int[]> getTypedSuccessors() {
        return __successors2;
    }

    @Override
    public String getSQLInsert() {
        return _sqlInsert1;
    }

    @Override
    public String getSQLInsertStatement() {
        // Eight placeholders, one per column of _sqlInsert1, so a prepared statement takes the
        // values in bean order, document first and time last.
        return _sqlInsert1 + " " + "VALUES (?, ?, ?, ?, ?, ?, ?, ?);";
    }


    final public Ptm_mergingIntegratorBuilder getIntegrator() {
        return __integrator;
    }

    /**
     * Built once per builder instance by bean2sql, whose lambda captures this builder for its
     * sqlTuple call.
     */
    public final Ptm_mergingProcessor<String> aBean2SqlConverter= bean2sql();

    public final Ptm_mergingProcessor<String> aArgs2CsVConverter= args2csv();

    public final Function<Object[],Ptm_mergingBean> aRecord2BeanConverter = (record -> toBean(record));

    /**
     * The path is record, then toBean, then bean.process, which spreads the bean fields back into
     * logPtm_merging through args2csv.
     */
    public final Function<Object[],String> aRecord2CsvConverter = (record-> toBean(record).process(aArgs2CsVConverter));

    /**
     * The same route as the CSV converter, but it ends in sqlTuple, so the result is one
     * parenthesized value tuple.
     */
    public final Function<Object[],String> aRecord2SqlConverter= (record-> toBean(record).process(aBean2SqlConverter));

    @Override
    public Function<Object[], String> record2csv(Object[] record) {
        return aRecord2CsvConverter;
    }

    public Ptm_mergingProcessor<String> args2csv() {
        // Each call of the returned processor builds a fresh StringBuffer, so it keeps no state
        // between records.
        Ptm_mergingBuilder self=this;
        return (__document,  __provenance,  __template1, __template2, __agent, __merging,  __email,  __time) -> {
            StringBuffer sb= new StringBuffer();
            self.logPtm_merging(sb,  __document,  __provenance,  __template1, __template2, __agent, __merging,  __email,  __time);
            return sb.toString();
        };
    }


    public final Ptm_mergingProcessor<Ptm_mergingBean> aArgs2BeanConverter= (__document,  __provenance,  __template1, __template2, __agent, __merging,  __email,  __time) -> toBean(__document,  __provenance,  __template1, __template2, __agent, __merging,  __email,  __time);

    public Ptm_mergingProcessor<String> bean2sql() {
        Ptm_mergingBuilder self=this;
        return (__document,  __provenance,  __template1, __template2, __agent, __merging,  __email,  __time) -> {
            StringBuffer sb= new StringBuffer();
            self.sqlTuple(sb,  __document,  __provenance,  __template1, __template2, __agent, __merging,  __email,  __time);
            return sb.toString();
        };
    }

    public Ptm_mergingProcessor<Object[]>  aArgs2RecordConverter()  {
        // Produces the layout that toBean(Object[]) reads back: index 0 holds the fully qualified
        // name, then the eight values follow in propertyOrder order.
        return (__document,  __provenance,  __template1, __template2, __agent, __merging,  __email,  __time) -> new Object[]{this.getFullyQualifiedName(), __document,  __provenance, __template1, __template2,  __agent,  __merging, __email, __time};
    }

    public <T> Ptm_mergingProcessor<T>  processorConverter(Function<Object[], T> __processor) {
        // Wraps a record function as a processor by packing the arguments into the same nine-slot
        // array as aArgs2RecordConverter.
        return (__document,  __provenance,  __template1, __template2, __agent, __merging,  __email,  __time) -> __processor.apply(new Object[]{this.getFullyQualifiedName(), __document,  __provenance, __template1, __template2,  __agent,  __merging, __email, __time});
    }

    public <T> Function<Object[], T> processorConverter(Ptm_mergingProcessor<T> processor)  {
        // Inverse of the overload above: record[0] is skipped, and agent and merging accept either
        // an Integer or a numeric String, so "42" becomes 42, while a non-numeric string throws
        // NumberFormatException.
        return (record -> processor.process((String) record[1],  (String) record[2], (String) record[3], (String) record[4], (record[5]==null?null:(record[5] instanceof String?Integer.valueOf((String)record[5]):(Integer)record[5])), (record[6]==null?null:(record[6] instanceof String?Integer.valueOf((String)record[6]):(Integer)record[6])), (String) record[7], (String) record[8]));
    }

    public <T> T apply(Ptm_mergingProcessor<T> processor, Object[] record)  {
        // Goes through a bean so the conversion rules of toBean(Object[]) apply, then the
        // processor receives the fields in bean order.
        return toBean(record).process(processor);
    }



    /*
       Logs the call as a bracketed record
     */
    public void logPtm_merging_impure(StringBuffer sb, String __document, String __provenance, String __template1, String __template2, Integer __agent, Integer __merging, String __email, String __time) {
        // Unlike logPtm_merging, null text fields print as the word null, because
        // StringBuffer.append of a null String appends "null", while a null agent or merging
        // leaves its slot empty; with every value null the result is the bracketed type name
        // followed by ,null,null,null,null,,,null,null].
        sb.append("[org.melsania.prov.template.library.ptm.PtmMerging,");
        if (__document==null){
            sb.append(__document);
        } else {
            sb.append(__document);
        }
        sb.append(",");
        if (__provenance==null){
            sb.append(__provenance);
        } else {
            sb.append(__provenance);
        }
        sb.append(",");
        if (__template1==null){
            sb.append(__template1);
        } else {
            sb.append(__template1);
        }
        sb.append(",");
        if (__template2==null){
            sb.append(__template2);
        } else {
            sb.append(__template2);
        }
        sb.append(",");
        if (__agent!=null) {
            sb.append("");
            sb.append(__agent);
        }
        sb.append(",");
        if (__merging!=null) {
            sb.append("");
            sb.append(__merging);
        }
        sb.append(",");
        if (__email==null){
            sb.append(__email);
        } else {
            sb.append(__email);
        }
        sb.append(",");
        if (__time==null){
            sb.append(__time);
        } else {
            sb.append(__time);
        }
        sb.append("]");
    }

    /*
       Logs the call as a CSV line, leaving null values empty
     */
    public void logPtm_merging(StringBuffer sb, String __document, String __provenance, String __template1, String __template2, Integer __agent, Integer __merging, String __email, String __time) {
        // Nine comma-separated fields with no brackets and no line terminator, with nulls left as
        // empty slots; agent 7 with everything else null yields the type name followed by
        // ,,,,,7,,,
        sb.append("org.melsania.prov.template.library.ptm.PtmMerging,");
        if (__document!=null){
            sb.append(__document);
        }
        sb.append(",");
        if (__provenance!=null){
            sb.append(__provenance);
        }
        sb.append(",");
        if (__template1!=null){
            sb.append(__template1);
        }
        sb.append(",");
        if (__template2!=null){
            sb.append(__template2);
        }
        sb.append(",");
        if (__agent!=null) {
            sb.append("");
            sb.append(__agent);
        }
        sb.append(",");
        if (__merging!=null) {
            sb.append("");
            sb.append(__merging);
        }
        sb.append(",");
        if (__email!=null){
            sb.append(__email);
        }
        sb.append(",");
        if (__time!=null){
            sb.append(__time);
        }
        sb.append("");
    }


    static public int[] __getNodes() {
        // Node numbers 1 to 6 are the keys of __getSuccessors and __getTypedSuccessors and appear
        // inside the __getRelations arrays.
        return new int[] {1,2,3,4,5,6};
    }


    static public  Map<Integer,int[]> __getSuccessors() {
        // Maps each node to the nodes it points to; only 3 and 4 have a successor, 1 and 2
        // respectively, and the other nodes map to empty arrays rather than being absent.
        Map<Integer,int[]> table= new HashMap<Integer,int[]>();
        table.put(1, new int[] {});
        table.put(2, new int[] {});
        table.put(3, new int[] {1});
        table.put(4, new int[] {2});
        table.put(5, new int[] {});
        table.put(6, new int[] {});
        return table;
    }

    public static  Map<String, Map<String,int[]>> __getRelations() {
        // Two-level table: the relation kind, then a label, then an array of node numbers; each
        // kind gets its own inner map, which is why map2 is replaced before each table.put.
        Map<String, Map<String,int[]>> table= new HashMap<String, Map<String,int[]>>();
        Map<String,int[]> map2;

            map2= new HashMap<String,int[]>();
            map2.put("--n2--", new int[] {1,3,6});
            map2.put("--n3--", new int[] {2,4,6});
            table.put("PROV_DERIVATION", map2);
            map2= new HashMap<String,int[]>();
            map2.put("--0--", new int[] {1,5});
            map2.put("--1--", new int[] {2,5});
            table.put("PROV_ATTRIBUTION", map2);
            map2= new HashMap<String,int[]>();
            // The only three-element entry; the trailing -1 is stored as given and is not one of
            // the node numbers.
            map2.put("--0--", new int[] {6,5,-1});
            table.put("PROV_ASSOCIATION", map2);
            map2= new HashMap<String,int[]>();
            map2.put("--0--", new int[] {1,6});
            map2.put("--1--", new int[] {2,6});
            table.put("PROV_GENERATION", map2);
            map2= new HashMap<String,int[]>();
            map2.put("--0--", new int[] {6,3});
            map2.put("--1--", new int[] {6,4});
            table.put("PROV_USAGE", map2);

        return table;
    }

    static public  Map<Integer,int[]> __getTypedSuccessors() {
        // Node 5 has typed successors here although __getSuccessors lists none for it, so the two
        // tables are not interchangeable.
        Map<Integer,int[]> table= new HashMap<Integer,int[]>();
        table.put(1, new int[] {});
        table.put(2, new int[] {});
        // (successor, relation code) pairs: node 3 gives (1, 9), node 5 gives (1, 11) and (2, 11).
        table.put(3, new int[] {1,9});
        table.put(4, new int[] {2,9});
        table.put(5, new int[] {1,11,2,11});
        table.put(6, new int[] {});
        return table;
    }


    static public  String[] __getAllTypes() {
        // Builds a new nine-element array of type IRIs on each call, so a caller that changes it
        // does not affect other callers.
        String[] table= new String[9];
        table[0]="http://www.w3.org/ns/prov#Entity";
        table[1]="http://www.w3.org/ns/prov#Activity";
        table[2]="http://www.w3.org/ns/prov#Agent";
        table[3]="http://melsania.org/ns/ptm#CompactBindings";
        table[4]="http://melsania.org/ns/ptm#MergingTemplates";
        table[5]="http://melsania.org/ns/ptm#ProvDocument";
        table[6]="http://melsania.org/ns/ptm#ProvTemplate";
        table[7]="http://schema.org/Person";
        table[8]="http://www.w3.org/ns/prov#Person";
        return table;
    }

    public String[] getOutputs() {
        return outputs;
    }

    public String[] getCompulsoryInputs() {
        return compulsoryInputs;
    }

    public String[] getInputs() {
        return inputs;
    }

    /**
     * Reads indices 1 to 8 and ignores index 0; the array must hold at least nine elements, and a
     * text slot that is neither a String nor null throws ClassCastException.
     */
    public Ptm_mergingBean toBean(Object[] record) {
        Ptm_mergingBean bean= new Ptm_mergingBean();
        bean.document= (String) record[1];
        bean.provenance= (String) record[2];
        bean.template1= (String) record[3];
        bean.template2= (String) record[4];
        // Accepts an Integer or a numeric String: "12345" becomes 12345, null stays null, and any
        // other type throws ClassCastException.
        bean.agent= (record[5]==null?null:(record[5] instanceof String?Integer.valueOf((String)record[5]):(Integer)record[5]));
        bean.merging= (record[6]==null?null:(record[6] instanceof String?Integer.valueOf((String)record[6]):(Integer)record[6]));
        bean.email= (String) record[7];
        bean.time= (String) record[8];
        return bean;
    }

    /**
     * Static counterpart used by aArgs2BeanConverter; it copies the arguments as given, with no
     * parsing or checks.
     */
    public static Ptm_mergingBean toBean(
            String __document,
            String __provenance,
            String __template1,
            String __template2,
            Integer __agent,
            Integer __merging,
            String __email,
            String __time) {
        Ptm_mergingBean bean= new Ptm_mergingBean();
        bean.document= __document;
        bean.provenance= __provenance;
        bean.template1= __template1;
        bean.template2= __template2;
        bean.agent= __agent;
        bean.merging= __merging;
        bean.email= __email;
        bean.time= __time;
        return bean;
    }

    public Ptm_mergingBean newBean() {
        // Every field starts null except the final isA.
        Ptm_mergingBean bean= new Ptm_mergingBean();
        return bean;
    }

    public static Ptm_mergingBean examplar() {
        // Every field gets fixed sample text; agent and merging both parse to 12345.
        Ptm_mergingBean bean= new Ptm_mergingBean();
        bean.document= "file/doc123-456.provn";
        bean.provenance= "file/prov-doc123-456.prov-csv";
        bean.template1= "file/template123.provn";
        bean.template2= "file/template345.json";
        bean.agent= Integer.valueOf("12345");
        bean.merging= Integer.valueOf("12345");
        bean.email= "alex.sample@mail.example";
        bean.time= "2025-12-15T13:16:14.089Z";
        return bean;
    }



    public void sqlTuple(StringBuffer sb, String __document, String __provenance, String __template1, String __template2, Integer __agent, Integer __merging, String __email, String __time) {
        // Writes one value tuple in the column order of _sqlInsert1. Text is single-quoted with
        // embedded quotes doubled, integers are unquoted, and any null becomes ''. Document a'b
        // with agent 5 and the rest null gives ('a''b','','','',5,'','','').
        sb.append("(");
        if (__document==null) {
            sb.append("''");
        } else {
            sb.append("'");
            sb.append(__document.replace("'", "''"));
            sb.append("'");
        }
        sb.append(",");
        if (__provenance==null) {
            sb.append("''");
        } else {
            sb.append("'");
            sb.append(__provenance.replace("'", "''"));
            sb.append("'");
        }
        sb.append(",");
        if (__template1==null) {
            sb.append("''");
        } else {
            sb.append("'");
            sb.append(__template1.replace("'", "''"));
            sb.append("'");
        }
        sb.append(",");
        if (__template2==null) {
            sb.append("''");
        } else {
            sb.append("'");
            sb.append(__template2.replace("'", "''"));
            sb.append("'");
        }
        sb.append(",");
        // A null integer column is also written as the empty string literal, not as NULL.
        if (__agent==null) {
            sb.append("''");
        } else {
            sb.append("");
            sb.append(__agent);
        }
        sb.append(",");
        if (__merging==null) {
            sb.append("''");
        } else {
            sb.append("");
            sb.append(__merging);
        }
        sb.append(",");
        if (__email==null) {
            sb.append("''");
        } else {
            sb.append("'");
            sb.append(__email.replace("'", "''"));
            sb.append("'");
        }
        sb.append(",");
        if (__time==null) {
            sb.append("''");
        } else {
            sb.append("'");
            sb.append(__time.replace("'", "''"));
            sb.append("'");
        }
        sb.append(")");
    }


    public String isCompositeOf() {
        // Always returns null for this builder.
        return null;
    }


}
