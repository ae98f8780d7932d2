/*
 * Describes one record type of thirteen fields and converts it between four forms: positional
 * arguments, Object[] records, beans, and text as either CSV lines or SQL value tuples. A record
 * holds the type name at index 0 and the fields at indices 1 to 13, in the order given by
 * propertyOrder and the processor's parameters. Every text converter first makes a bean (toBean),
 * then calls bean.process with a processor that writes into a fresh StringBuffer, so converters
 * keep no state between calls. The static graph tables are built once at class load, and every
 * instance shares them.
 */
package org.melsania.prov.template.library.plead.client.common;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.melsania.prov.client.Builder;
import org.melsania.prov.client.SQL;
import org.melsania.prov.template.library.plead.client.integrator.Plead_filteringIntegratorBuilder;

public class Plead_filteringBuilder implements Builder, SQL {
    /**
     * Starts with "isA" and then lists the thirteen fields in record order, so position k here
     * describes record index k; foreignTables is indexed the same way.
     */
    public final static String[] propertyOrder = new String[]{"isA",
    		
            "filtered_file",
            "filename",
            "file",
            "method",
            "organization",
            "engineer",
            "filtering",
            "n_rows",
            "n_cols",
            "path",
            "time",
            "start",
            "end",
    };

    /**
     * Lists only the table and its thirteen columns, in processor order; start and end are stored
     * in the columns _start and _end. getSQLInsertStatement adds the placeholders, and sqlTuple
     * output can follow as literal values.
     */
    private static String _sqlInsert1="INSERT INTO  plead_filtering (filtered_file, filename, file, method, organization, engineer, filtering, n_rows, n_cols, path, time, _start, _end)";

    public final static Plead_filteringIntegratorBuilder __integrator = new Plead_filteringIntegratorBuilder();

    /**
     * outputs and inputs together cover all thirteen fields with no overlap, and compulsoryInputs
     * is a subset of inputs.
     */
    public final static String[] outputs=new String[]{"filtered_file","filtering"};
    public final static String[] inputs=new String[]{"filename","file","method","organization","engineer","n_rows","n_cols","path","time","start","end"};
    public final static String[] compulsoryInputs=new String[]{"filename","file"};
    /**
     * Runs parallel to propertyOrder, with fourteen entries including isA; a name marks a property
     * holding an id that points into that table, and null marks a plain data value (filename,
     * n_rows through end).
     */
    public final static String[] foreignTables = new String[]{"isA","file",null,"file","method","agent","agent","activity",null,null,null,null,null,null};

    /**
     * These tables are computed once during class initialisation, and the getters return these
     * same map and array objects, so any change a caller makes is seen by every instance.
     */
    public final static Map<Integer,int[]> __successors=__getSuccessors();

    public final static Map<Integer,int[]> __successors2=__getTypedSuccessors();

    public final static int[] __nodes=__getNodes();

    public final static Map<String,Map<String,int[]>> __relations=__getRelations();

    /**
     * Passes the thirteen arguments unchanged to the static toBean, so the bean keeps nulls and
     * does no type conversion.
     */
    public final Plead_filteringProcessor<Plead_filteringBean> aArgs2BeanConverter=(__filtered_file,
         __filename,
         __file,
         __method,
         __organization,
         __engineer,
         __filtering,
         __n_rows,
         __n_cols,
         __path,
         __time,
         __start,
         __end) -> (toBean(__filtered_file,
         __filename,
         __file,
         __method,
         __organization,
         __engineer,
         __filtering,
         __n_rows,
         __n_cols,
         __path,
         __time,
         __start,
         __end));
    /**
     * Uses the instance toBean, which skips index 0 and parses numeric Strings for the Integer
     * fields.
     */
    public final Function<Object[], Plead_filteringBean> aRecord2BeanConverter=(record -> (toBean(record)));

    /**
     * Built during construction through bean2sql, which captures this instance; the record
     * converters below read this field each time they are applied.
     */
    public final Plead_filteringProcessor<String> aBean2SqlConverter=bean2sql();
    public final Plead_filteringProcessor<String> aArgs2CsVConverter=args2csv();
    /**
     * Example: a record whose fields 1 to 13 are all null becomes a tuple of thirteen '' entries
     * inside parentheses, as traced in sqlTuple.
     */
    public final Function<Object[], String> aRecord2SqlConverter=(record -> (toBean(record).process(aBean2SqlConverter)));
    /**
     * Produces the unbracketed line written by logPlead_filtering; nulls become empty fields.
     */
    public final Function<Object[], String> aRecord2CsvConverter=(record -> (toBean(record).process(aArgs2CsVConverter)));

    

   @Override
   public String getName() {
			// Matches the table name used in _sqlInsert1.
			return "plead_filtering";
   }
   
   @Override
   public String getFullyQualifiedName() {
			return "org.melsania.prov.template.library.plead.PleadFiltering";
   }
   
   @Override
   public String getTemplateName() {
			return "org/melsania/prov/templates/plead/plead-filtering";
   }

   public String getCBindings() {
			return "org/melsania/prov/templates/plead/plead-filtering.json";
   }

   @Override
   public String[] getPropertyOrder() {
				return propertyOrder;
   }




    @Override
    public int[] getNodes() {
        return __nodes;
    }

    /**
     * Returns the shared table from __getSuccessors, whose keys are exactly the ids in getNodes.
     */
    @Override
    public Map<Integer, int[]> getSuccessors() {
        return __successors;
    }
    /**
     * Returns the shared array itself, aligned with getPropertyOrder index by index.
     */
    @Override
    public String[] getForeign() {
        return foreignTables;
    }

   @Override
   public Map<Integer, int[]> getTypedSuccessors() {
       return __successors2;
   }

    /**
     * The record parameter is not read; the same shared function is returned for any argument, and
     * the caller must apply it to the record.
     */
    @Override
    public Function<Object[], String> record2csv(Object[] record) {
        return aRecord2CsvConverter;
    }

    @Override
    public String getSQLInsert() {
        return _sqlInsert1;
    }

    @Override
    public String getSQLInsertStatement() {
        // Adds thirteen placeholders, one per column of _sqlInsert1; parameters must be bound in
        // processor order, with start and end last.
        return _sqlInsert1+" VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
    }


    /**
     * Returns the single static integrator builder shared by all instances.
     */
    final public Plead_filteringIntegratorBuilder getIntegrator() {
        return __integrator;
    }

    public Plead_filteringProcessor<String> args2csv() {
        // self pins this builder so that the lambda below calls logPlead_filtering on the instance
        // that created it.
        Plead_filteringBuilder self=this;
        // Each call allocates its own StringBuffer, so one returned processor can be reused and
        // always returns only the current row.
        return (__filtered_file,
             __filename,
             __file,
             __method,
             __organization,
             __engineer,
             __filtering,
             __n_rows,
             __n_cols,
             __path,
             __time,
             __start,
             __end) -> {StringBuffer sb=new StringBuffer();
            self.logPlead_filtering(sb,__filtered_file,
             __filename,
             __file,
             __method,
             __organization,
             __engineer,
             __filtering,
             __n_rows,
             __n_cols,
             __path,
             __time,
             __start,
             __end);
            return sb.toString();};
    }

    /**
     * Works like args2csv but writes through sqlTuple, giving one parenthesised value tuple per
     * call.
     */
    public Plead_filteringProcessor<String> bean2sql() {
        Plead_filteringBuilder self=this;
        return (__filtered_file,
             __filename,
             __file,
             __method,
             __organization,
             __engineer,
             __filtering,
             __n_rows,
             __n_cols,
             __path,
             __time,
             __start,
             __end) -> {StringBuffer sb=new StringBuffer();
            self.sqlTuple(sb,__filtered_file,
             __filename,
             __file,
             __method,
             __organization,
             __engineer,
             __filtering,
             __n_rows,
             __n_cols,
             __path,
             __time,
             __start,
             __end);
            return sb.toString();};
    }

    /**
     * Builds a fourteen-slot record in the layout toBean(Object[]) reads, with the type name at
     * index 0; feeding the result back through toBean yields the same field values, because
     * Integer values pass through unchanged.
     */
    public Plead_filteringProcessor<Object[]> aArgs2RecordConverter() {
        return (__filtered_file,
                __filename,
                __file,
                __method,
                __organization,
                __engineer,
                __filtering,
                __n_rows,
                __n_cols,
                __path,
                __time,
                __start,
                __end) -> (new Object[]{
            getFullyQualifiedName(),
            __filtered_file,
                    __filename,
                    __file,
                    __method,
                    __organization,
                    __engineer,
                    __filtering,
                    __n_rows,
                    __n_cols,
                    __path,
                    __time,
                    __start,
                    __end});
    }


    /**
     * Adapts a function over records into a processor: the arguments are packed into a
     * fourteen-slot record, type name first, and then passed to the function.
     */
    public <T> Plead_filteringProcessor<T> processorConverter(Function<Object[],T> __processor) {
        return (__filtered_file,
                __filename,
                __file,
                __method,
                __organization,
                __engineer,
                __filtering,
                __n_rows,
                __n_cols,
                __path,
                __time,
                __start,
                __end) -> (__processor.apply(new Object[]{
            getFullyQualifiedName(),
                    __filtered_file,
                    __filename,
                    __file,
                    __method,
                    __organization,
                    __engineer,
                    __filtering,
                    __n_rows,
                    __n_cols,
                    __path,
                    __time,
                    __start,
                    __end}));
    }

    /**
     * Reverses the adapter above: reads indices 1 to 13 and ignores index 0. An Integer parameter
     * accepts null, an Integer or a numeric String, so "42" becomes 42. A non-numeric String
     * throws NumberFormatException, and any other type, or a non-String in a String slot, throws
     * ClassCastException.
     */
    public <T> Function<Object[],T> processorConverter(Plead_filteringProcessor<T> processor) {
        return (
                (record)->processor.process(
                        (record[1]==null)?null:(record[1]instanceof String)?Integer.valueOf((String)record[1]):(Integer)record[1], (String)record[2], (record[3]==null)?null:(record[3]instanceof String)?Integer.valueOf((String)record[3]):(Integer)record[3], (record[4]==null)?null:(record[4]instanceof String)?Integer.valueOf((String)record[4]):(Integer)record[4], (record[5]==null)?null:(record[5]instanceof String)?Integer.valueOf((String)record[5]):(Integer)record[5], (record[6]==null)?null:(record[6]instanceof String)?Integer.valueOf((String)record[6]):(Integer)record[6], (record[7]==null)?null:(record[7]instanceof String)?Integer.valueOf((String)record[7]):(Integer)record[7], (record[8]==null)?null:(record[8]instanceof String)?Integer.valueOf((String)record[8]):(Integer)record[8], (record[9]==null)?null:(record[9]instanceof String)?Integer.valueOf((String)record[9]):(Integer)record[9], (String)record[10], (String)record[11], (String)record[12], (String)record[13])
                );
    }

   

    /**
     * Converts through a bean, so the record follows the same parsing rules as toBean(Object[]).
     */
    public <T> T apply(Plead_filteringProcessor<T> processor,Object[] record) {
        return (toBean(record).process(processor));
    }



    /**
     * Writes the same field order as logPlead_filtering but wraps it in brackets. A null Integer
     * becomes an empty field, and a null String is appended as the text null, because
     * StringBuffer.append of a null String writes "null". Example: only filename "a.csv" set gives
     * "[<type name>,,a.csv,,,,,,,,null,null,null,null]".
     */
    public void logPlead_filtering_impure(StringBuffer sb,
                                       Integer __filtered_file,
                                       String __filename,
                                       Integer __file,
                                       Integer __method,
                                       Integer __organization,
                                       Integer __engineer,
                                       Integer __filtering,
                                       Integer __n_rows,
                                       Integer __n_cols,
                                       String __path,
                                       String __time,
                                       String __start,
                                       String __end) {
                sb.append("[org.melsania.prov.template.library.plead.PleadFiltering,");
                if ((__filtered_file==null)) {
                    sb.append("");
                } else {
                    sb.append("");
                    sb.append(__filtered_file);
                }
                sb.append(",");
                if ((__filename==null)) {
                    sb.append(__filename);
                } else {
                    sb.append(__filename);
                }
                sb.append(",");
                if ((__file==null)) {
                    sb.append("");
                } else {
                    sb.append("");
                    sb.append(__file);
                }
                sb.append(",");
                if ((__method==null)) {
                    sb.append("");
                } else {
                    sb.append("");
                    sb.append(__method);
                }
                sb.append(",");
                if ((__organization==null)) {
                    sb.append("");
                } else {
                    sb.append("");
                    sb.append(__organization);
                }
                sb.append(",");
                if ((__engineer==null)) {
                    sb.append("");
                } else {
                    sb.append("");
                    sb.append(__engineer);
                }
                sb.append(",");
                if ((__filtering==null)) {
                    sb.append("");
                } else {
                    sb.append("");
                    sb.append(__filtering);
                }
                sb.append(",");
                if ((__n_rows==null)) {
                    sb.append("");
                } else {
                    sb.append("");
                    sb.append(__n_rows);
                }
                sb.append(",");
                if ((__n_cols==null)) {
                    sb.append("");
                } else {
                    sb.append("");
                    sb.append(__n_cols);
                }
                sb.append(",");
                if ((__path==null)) {
                    sb.append(__path);
                } else {
                    sb.append(__path);
                }
                sb.append(",");
                if ((__time==null)) {
                    sb.append(__time);
                } else {
                    sb.append(__time);
                }
                sb.append(",");
                if ((__start==null)) {
                    sb.append(__start);
                } else {
                    sb.append(__start);
                }
                sb.append(",");
                if ((__end==null)) {
                    sb.append(__end);
                } else {
                    sb.append(__end);
                }
                sb.append("]");
    }



    /**
     * Writes the type name plus thirteen comma-separated fields and no brackets, so each line has
     * exactly thirteen commas as long as no value contains one. Null values of either kind become
     * empty fields, and Strings are appended without quoting. Example: filtered_file 122 and
     * filename "f.csv", with everything else null, gives "<type name>,122,f.csv" followed by
     * eleven commas.
     */
    public void logPlead_filtering(StringBuffer sb,
                                       Integer __filtered_file,
                                       String __filename,
                                       Integer __file,
                                       Integer __method,
                                       Integer __organization,
                                       Integer __engineer,
                                       Integer __filtering,
                                       Integer __n_rows,
                                       Integer __n_cols,
                                       String __path,
                                       String __time,
                                       String __start,
                                       String __end) {
                sb.append("org.melsania.prov.template.library.plead.PleadFiltering,");
                if ((__filtered_file==null)) {
                    sb.append("");
                } else {
                    sb.append("");
                    sb.append(__filtered_file);
                }
                sb.append(",");
                if ((__filename!=null)) {
                    sb.append(__filename);
                }
                sb.append(",");
                if ((__file==null)) {
                    sb.append("");
                } else {
                    sb.append("");
                    sb.append(__file);
                }
                sb.append(",");
                if ((__method==null)) {
                    sb.append("");
                } else {
                    sb.append("");
                    sb.append(__method);
                }
                sb.append(",");
                if ((__organization==null)) {
                    sb.append("");
                } else {
                    sb.append("");
                    sb.append(__organization);
                }
                sb.append(",");
                if ((__engineer==null)) {
                    sb.append("");
                } else {
                    sb.append("");
                    sb.append(__engineer);
                }
                sb.append(",");
                if ((__filtering==null)) {
                    sb.append("");
                } else {
                    sb.append("");
                    sb.append(__filtering);
                }
                sb.append(",");
                if ((__n_rows==null)) {
                    sb.append("");
                } else {
                    sb.append("");
                    sb.append(__n_rows);
                }
                sb.append(",");
                if ((__n_cols==null)) {
                    sb.append("");
                } else {
                    sb.append("");
                    sb.append(__n_cols);
                }
                sb.append(",");
                if ((__path!=null)) {
                    sb.append(__path);
                }
                sb.append(",");
                if ((__time!=null)) {
                    sb.append(__time);
                }
                sb.append(",");
                if ((__start!=null)) {
                    sb.append(__start);
                }
                sb.append(",");
                if ((__end!=null)) {
                    sb.append(__end);
                }
                sb.append("");
    }



    /**
     * Lists every node id used by this builder; 2 is absent. The key sets of __getSuccessors and
     * __getTypedSuccessors equal this set, and every id in __getRelations comes from it.
     */
    public static int[] __getNodes() {
        return new int[]{1,3,4,5,6,7};
    }


    /**
     * Builds a new map on each call; only node 3 has a successor (node 1), and every other list is
     * empty.
     */
    public static Map<Integer, int[]> __getSuccessors() {
        Map<Integer, int[]> table = new HashMap<>();

        table.put(1,new int[]{});
        table.put(3,new int[]{1});
        table.put(4,new int[]{});
        table.put(5,new int[]{});
        table.put(6,new int[]{});
        table.put(7,new int[]{});
        return table;
    }

    /**
     * Maps each relation name to one label, and each label to an ordered array of node ids from
     * __getNodes; the arrays hold two or three ids, and their order is kept as written.
     */
    public static Map<String, Map<String, int[]>> __getRelations() {
        Map<String, Map<String,int[]>> table=new HashMap<>();
        Map<String, int[]> map2;
//[PROV_DERIVATION, {--n1--=[1, 3, 7]}]
        map2 = new HashMap<>();
        map2.put("--n1--",new int[]{1,3,7});
        table.put("PROV_DERIVATION",map2);

//[PROV_ATTRIBUTION, {--0--=[1, 6]}]
        map2 = new HashMap<>();
        map2.put("--0--",new int[]{1,6});
        table.put("PROV_ATTRIBUTION",map2);

//[PROV_ASSOCIATION, {--0--=[7, 6, 4]}]
        map2 = new HashMap<>();
        map2.put("--0--",new int[]{7,6,4});
        table.put("PROV_ASSOCIATION",map2);

//[PROV_GENERATION, {--0--=[1, 7]}]
        map2 = new HashMap<>();
        map2.put("--0--",new int[]{1,7});
        table.put("PROV_GENERATION",map2);

//[PROV_USAGE, {--0--=[7, 3]}]
        map2 = new HashMap<>();
        map2.put("--0--",new int[]{7,3});
        table.put("PROV_USAGE",map2);

//[PROV_DELEGATION, {--0--=[6, 5, 7]}]
        map2 = new HashMap<>();
        map2.put("--0--",new int[]{6,5,7});
        table.put("PROV_DELEGATION",map2);

        return table;
    }

    /**
     * Has the same keys as __getSuccessors; each successor is followed by its relation code.
     */
    public static Map<Integer, int[]> __getTypedSuccessors() {
        // Each array has even length, as successor and code pairs: node 3 maps to successor 1 with
        // code 9, and node 6 to successor 1 with code 11.
        Map<Integer, int[]> table = new HashMap<>();

        table.put(1,new int[]{});
        table.put(3,new int[]{1,9});
        table.put(4,new int[]{});
        table.put(5,new int[]{});
        table.put(6,new int[]{1,11});
        table.put(7,new int[]{});
        return table;
    }



    /**
     * Returns a new array of eleven type identifier strings on each call, so a caller can change
     * it without affecting other callers.
     */
    public static String[] __getAllTypes() {
        String[] table=new String[]{
                "http://www.w3.org/ns/prov#Entity",
                "http://www.w3.org/ns/prov#Activity",
                "http://www.w3.org/ns/prov#Agent",
                "http://www.w3.org/ns/prov#Organization",
                "http://www.w3.org/ns/prov#Person",
                "https://plead-project.org/ns/plead#CSVFile",
                "https://plead-project.org/ns/plead#CreditProvider",
                "https://plead-project.org/ns/plead#DataEngineer",
                "https://plead-project.org/ns/plead#DataFile",
                "https://plead-project.org/ns/plead#Method",
                "https://plead-project.org/ns/plead#SelectingData",
                };
        return table;
    }

    /**
     * Returns the shared static array; a change made through it is seen by every instance.
     */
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
     * Needs at least fourteen entries, or it throws ArrayIndexOutOfBoundsException; index 0 is
     * ignored. Integer fields accept null, an Integer or a numeric String ("7" becomes 7). String
     * fields are cast directly, so an Integer at index 2 throws ClassCastException.
     */
    public Plead_filteringBean toBean(Object[] record) {
        Plead_filteringBean __r = new Plead_filteringBean();
        __r.filtered_file=((record[1]==null)?null:(record[1] instanceof String)?Integer.valueOf((String)record[1]):(Integer)record[1]);
        __r.filename=((String)record[2]);
        __r.file=((record[3]==null)?null:(record[3] instanceof String)?Integer.valueOf((String)record[3]):(Integer)record[3]);
        __r.method=((record[4]==null)?null:(record[4] instanceof String)?Integer.valueOf((String)record[4]):(Integer)record[4]);
        __r.organization=((record[5]==null)?null:(record[5] instanceof String)?Integer.valueOf((String)record[5]):(Integer)record[5]);
        __r.engineer=((record[6]==null)?null:(record[6] instanceof String)?Integer.valueOf((String)record[6]):(Integer)record[6]);
        __r.filtering=((record[7]==null)?null:(record[7] instanceof String)?Integer.valueOf((String)record[7]):(Integer)record[7]);
        __r.n_rows=((record[8]==null)?null:(record[8] instanceof String)?Integer.valueOf((String)record[8]):(Integer)record[8]);
        __r.n_cols=((record[9]==null)?null:(record[9] instanceof String)?Integer.valueOf((String)record[9]):(Integer)record[9]);
        __r.path=((String)record[10]);
        __r.time=((String)record[11]);
        __r.start=((String)record[12]);
        __r.end=((String)record[13]);
        return __r;
    }
    
    /**
     * Copies each argument straight into the bean with no parsing, so nulls remain null.
     */
    public static Plead_filteringBean toBean(Integer __filtered_file,
             String __filename,
             Integer __file,
             Integer __method,
             Integer __organization,
             Integer __engineer,
             Integer __filtering,
             Integer __n_rows,
             Integer __n_cols,
             String __path,
             String __time,
             String __start,
             String __end) {
        Plead_filteringBean result=new Plead_filteringBean();
        result.filtered_file=__filtered_file;
        result.filename=__filename;
        result.file=__file;
        result.method=__method;
        result.organization=__organization;
        result.engineer=__engineer;
        result.filtering=__filtering;
        result.n_rows=__n_rows;
        result.n_cols=__n_cols;
        result.path=__path;
        result.time=__time;
        result.start=__start;
        result.end=__end;
        return result;
    }

    /**
     * Every field of the new bean starts as null.
     */
    public Plead_filteringBean newBean() {
            Plead_filteringBean result=new Plead_filteringBean();
            return result;
    }

    /**
     * Fills all thirteen fields with sample values, parsing the Integer fields from String
     * literals.
     */
    public static Plead_filteringBean examplar() {
            Plead_filteringBean result=new Plead_filteringBean();
            result.filtered_file=Integer.valueOf("122");
            result.file=Integer.valueOf("121");
            result.method=Integer.valueOf("222");
            result.organization=Integer.valueOf("12345");
            result.engineer=Integer.valueOf("12345");
            result.filtering=Integer.valueOf("12345");
            result.filename="file/123b.csv";
            result.n_rows=Integer.valueOf("12345");
            result.n_cols=Integer.valueOf("12345");
            result.path="test2_path";
            result.time="2025-12-15T13:16:13.494Z";
            result.start="2025-12-15T13:16:13.494Z";
            result.end="2025-12-15T13:16:13.494Z";
            return result;
    }


    /**
     * Writes "(v1,...,v13)" in the column order of _sqlInsert1. Integers are unquoted, Strings are
     * single-quoted, and a null of either type becomes ''. Example: filtered_file 5 and filename
     * "o'k", with everything else null, gives "(5,'o''k'," followed by eleven '' values and ")".
     */
    public void sqlTuple(StringBuffer sb,
             Integer __filtered_file,
             String __filename,
             Integer __file,
             Integer __method,
             Integer __organization,
             Integer __engineer,
             Integer __filtering,
             Integer __n_rows,
             Integer __n_cols,
             String __path,
             String __time,
             String __start,
             String __end) {
                 sb.append("(");
                 if((__filtered_file==null)) {
                     sb.append("''");
                 } else {
                     sb.append("");
                     sb.append(__filtered_file);
                 }
                 sb.append(",");
                 if((__filename==null)) {
                     sb.append("''");
                 } else {
                     sb.append("'");
                     // quotes are doubled so the value stays a single SQL literal
                     sb.append(__filename.replace("'", "''"));
                     sb.append("'");
                 }
                 sb.append(",");
                 if((__file==null)) {
                     sb.append("''");
                 } else {
                     sb.append("");
                     sb.append(__file);
                 }
                 sb.append(",");
                 if((__method==null)) {
                     sb.append("''");
                 } else {
                     sb.append("");
                     sb.append(__method);
                 }
                 sb.append(",");
                 if((__organization==null)) {
                     sb.append("''");
                 } else {
                     sb.append("");
                     sb.append(__organization);
                 }
                 sb.append(",");
                 if((__engineer==null)) {
                     sb.append("''");
                 } else {
                     sb.append("");
                     sb.append(__engineer);
                 }
                 sb.append(",");
                 if((__filtering==null)) {
                     sb.append("''");
                 } else {
                     sb.append("");
                     sb.append(__filtering);
                 }
                 sb.append(",");
                 if((__n_rows==null)) {
                     sb.append("''");
                 } else {
                     sb.append("");
                     sb.append(__n_rows);
                 }
                 sb.append(",");
                 if((__n_cols==null)) {
                     sb.append("''");
                 } else {
                     sb.append("");
                     sb.append(__n_cols);
                 }
                 sb.append(",");
                 // The String columns from path onwards get the same quoting as filename.
                 if((__path==null)) {
                     sb.append("''");
                 } else {
                     sb.append("'");
                     sb.append(__path.replace("'", "''"));
                     sb.append("'");
                 }
                 sb.append(",");
                 if((__time==null)) {
                     sb.append("''");
                 } else {
                     sb.append("'");
                     sb.append(__time.replace("'", "''"));
                     sb.append("'");
                 }
                 sb.append(",");
                 if((__start==null)) {
                     sb.append("''");
                 } else {
                     sb.append("'");
                     sb.append(__start.replace("'", "''"));
                     sb.append("'");
                 }
                 sb.append(",");
                 if((__end==null)) {
                     sb.append("''");
                 } else {
                     sb.append("'");
                     sb.append(__end.replace("'", "''"));
                     sb.append("'");
                 }
                sb.append(")");
        }

	/**
	 * Always returns null for this builder.
	 */
	public String isCompositeOf() {
		return null;
	}

}
