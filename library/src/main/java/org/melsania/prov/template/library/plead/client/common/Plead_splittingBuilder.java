/*
 * Converts one seventeen-field record between several forms: a positional argument list, an
 * Object[] record with a type name at index 0, a bean, a CSV line, a bracketed log entry and an
 * SQL value tuple. Static tables are built when the class loads. They describe which property
 * positions are graph nodes, how relations of each kind link those positions, and which table each
 * identifier column points to. The getters return those shared arrays and maps themselves. Record
 * conversions first go through toBean(Object[]) and then call the bean's process method with a
 * processor, such as the CSV or SQL builder held in the instance fields. Every format lists the
 * fields in propertyOrder's order.
 */
package org.melsania.prov.template.library.plead.client.common;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Every instance field is final and set at construction, and the tables are static and shared, so
 * one instance can convert any number of records one after another.
 */
public class Plead_splittingBuilder implements  org.melsania.prov.client.Builder, org.melsania.prov.client.SQL {

   /**
    * Position 0 is the record's type tag and positions 1 to 17 follow the processor's parameter
    * order; foreignTables and the record converters index by these same positions, so reordering
    * here shifts every record column.
    */
   public static final String[] propertyOrder = {"isA",
        
        "split_file1",
        
        "filename1",
        
        "split_file2",
        
        "filename2",
        
        "file",
        
        "organization",
        
        "engineer",
        
        "splitting",
        
        "n_rows1",
        
        "n_cols1",
        
        "path1",
        
        "n_rows2",
        
        "n_cols2",
        
        "path2",
        
        "time",
        
        "start",
        
        "end" };
    
    /**
     * Matches the table named in _sqlInsert1, so the two strings must change together.
     */
    public String getName(){ return "plead_splitting"; };

    /**
     * This exact string is written at index 0 of every record built by aArgs2RecordConverter and
     * processorConverter. It is also hard-coded as the first item of both log formats, so changing
     * it here leaves those literals unchanged.
     */
    public String getFullyQualifiedName(){ return "org.melsania.prov.template.library.plead.PleadSplitting"; };
        
      
    /**
     * Resource path of the template; getCBindings returns the same path with a .json suffix, so
     * moving the template means changing both.
     */
    public String getTemplateName(){ return "org/melsania/prov/templates/plead/plead-splitting"; };


    public String getCBindings() { return "org/melsania/prov/templates/plead/plead-splitting.json"; }

    
    /**
     * Returns the static array itself, not a copy, so a caller that writes into it changes the
     * order for every instance and for every converter that relies on it.
     */
    public String[] getPropertyOrder() { return propertyOrder;}

    public int[] getNodes() { return __nodes;}

    /**
     * Same shared map instance as __successors; a node with no successors maps to an empty array,
     * not to null.
     */
    public java.util.Map<Integer,int[]> getSuccessors() { return __successors;}

    public String[] getForeign() { return foreignTables;}

    /**
     * Values here are read as pairs, unlike getSuccessors, whose arrays hold plain positions.
     */
    public java.util.Map<Integer,int[]> getTypedSuccessors() { return __successors2;}

    /**
     * The record argument is not read; every call returns the same CSV converter, which needs a
     * full 18-entry record when it is applied.
     */
    public Function<Object[], String> record2csv(Object[] record) { return aRecord2CsvConverter;}


    /**
     * Column order matches propertyOrder minus "isA", with start and end stored as _start and
     * _end; the 17 columns must stay aligned with the 17 placeholders in getSQLInsertStatement and
     * with sqlTuple's field order.
     */
    static private String _sqlInsert1="INSERT INTO  plead_splitting (split_file1, filename1, split_file2, filename2, file, organization, engineer, splitting, n_rows1, n_cols1, path1, n_rows2, n_cols2, path2, time, _start, _end)";

    /**
     * Static and final, so every builder instance hands out this one integrator through
     * getIntegrator.
     */
    public final static org.melsania.prov.template.library.plead.client.integrator.Plead_splittingIntegratorBuilder __integrator=new org.melsania.prov.template.library.plead.client.integrator.Plead_splittingIntegratorBuilder();

    /**
     * These are positions 1, 3 and 8 of propertyOrder, the three positions that appear in the
     * PROV_GENERATION entries.
     */
    public static final String[] outputs = {
          "split_file1",
        
          "split_file2",
        
          "splitting" };

    /**
     * The 14 names here plus the 3 outputs cover all 17 non-isA properties of propertyOrder, and
     * no name appears in both lists.
     */
    public static final String[] inputs = {
    "filename1",  
    
    "filename2",  
    
    "file",  
    
    "organization", "engineer",
            "n_rows1", "n_cols1", "path1",
            "n_rows2", "n_cols2", "path2", "time", "start", "end" };

    /**
     * Every name here also appears in inputs: the two filenames and the file identifier.
     */
    public static final String[] compulsoryInputs = {
    "filename1",  
    
    "filename2",  
    
    "file" };
    
    /**
     * One entry per propertyOrder position: position 0 is "isA", and a null means that position
     * has no table it points to. Three identifiers share the "file" table and two share "agent".
     */
    public static final String[] foreignTables = {
            "isA",
            "file",
            null,
            "file",
            null,
            "file",
            "agent",
            "agent",
            "activity",
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
     };


    /**
     * Static initialisers run in textual order, so foreignTables and these tables are built before
     * any instance field that could read them.
     */
    public static final java.util.Map<Integer,int[]> __successors =__getSuccessors();



    /**
     * Built with the same keys as __successors, one key per node position.
     */
    public static final java.util.Map<Integer,int[]> __successors2 =__getTypedSuccessors();

    public static final int[] __nodes=__getNodes();
    public static final java.util.Map<String,Map<String,int[]>> __relations=__getRelations();

    
    /**
     * Property positions that are nodes: split_file1 (1), split_file2 (3), file (5), organization
     * (6), engineer (7) and splitting (8). Plain values such as filenames, counts and paths never
     * appear here.
     */
    public static int[] __getNodes() {
        return new int[] { 1 , 3 , 5 , 6 , 7 , 8 };

    }


    
    /**
     * Maps each node position to the node positions recorded after it. Only file (5) has
     * successors here: split_file2 (3), then split_file1 (1), which follows the two
     * PROV_DERIVATION entries with 1 and 3 as their first elements and 5 as their second.
     */
    public static java.util.Map<Integer,int[]> __getSuccessors() {
       java.util.Map<Integer,int[]> table=new HashMap<Integer,int[]>();
        // Every position returned by __getNodes gets a key here, even with an empty array, so
        // looking up any node yields an array and never null.
        table.put(1, new int[] {});
        table.put(3, new int[] {});
        table.put(5, new int[] { 3 , 1 });
        table.put(6, new int[] {});
        table.put(7, new int[] {});
        table.put(8, new int[] {});

        return table;        
    }

 

    /**
     * Type URIs are indexed from 0 to 9.
     */
    public static String[] __getAllTypes() {
        // The array holds exactly ten entries; adding a type needs a larger size, or the new store
        // throws ArrayIndexOutOfBoundsException.
        String[] table=new String[10];
        // Indices 0 to 4 hold W3C PROV core types and indices 5 to 9 hold types from a second
        // namespace.
        table[0]="http://www.w3.org/ns/prov#Entity";
        table[1]="http://www.w3.org/ns/prov#Activity";
        table[2]="http://www.w3.org/ns/prov#Agent";
        table[3]="http://www.w3.org/ns/prov#Organization";
        table[4]="http://www.w3.org/ns/prov#Person";
        table[5]="https://plead-project.org/ns/plead#CSVFile";
        table[6]="https://plead-project.org/ns/plead#CreditProvider";
        table[7]="https://plead-project.org/ns/plead#DataEngineer";
        table[8]="https://plead-project.org/ns/plead#DataFile";
        table[9]="https://plead-project.org/ns/plead#SplittingData";
        return table;
    }

    
    
    /**
     * Keyed by relation kind, then by a relation id; each array holds property positions. Example:
     * "--n8--" {1, 5, 8} links split_file1, file and splitting.
     */
    public static java.util.Map<String,Map<String,int[]>> __getRelations() {
        java.util.Map<String,Map<String,int[]>> table=new HashMap<String,Map<String,int[]>>();
        java.util.Map<String,int[]> map2;
        
        
        // Both derivations share file (5) and splitting (8) and differ only in their first
        // element, split_file1 (1) or split_file2 (3).
        map2=new HashMap<String,int[]>();
        map2.put("--n8--", new int[] { 1, 5 , 8 });
        map2.put("--n9--", new int[] { 3, 5 , 8 });
        table.put("PROV_DERIVATION", map2);
        
        
        
        
        
        // Each kind gets a fresh inner map, so ids such as "--0--" can repeat across kinds without
        // overwriting one another.
        map2=new HashMap<String,int[]>();
        // Both attributions end in engineer (7); the node-7 entry of __getTypedSuccessors lists
        // the same first elements, 3 then 1.
        map2.put("--0--", new int[] { 1, 7 });
        map2.put("--1--", new int[] { 3, 7 });
        table.put("PROV_ATTRIBUTION", map2);
        
        
        
        map2=new HashMap<String,int[]>();
        // The association holds three slots, splitting (8) and engineer (7), and -1 where no
        // property position fills the third slot.
        map2.put("--0--", new int[] { 8, 7, -1 });
        table.put("PROV_ASSOCIATION", map2);
        
        
        
        map2=new HashMap<String,int[]>();
        // Each split file (1 and 3) is paired with splitting (8), the same three positions as the
        // outputs array.
        map2.put("--0--", new int[] { 1, 8 });
        map2.put("--1--", new int[] { 3, 8 });
        table.put("PROV_GENERATION", map2);
        
        
        
        map2=new HashMap<String,int[]>();
        // The single usage pairs splitting (8) with file (5), and file is one of the compulsory
        // inputs.
        map2.put("--0--", new int[] { 8, 5 });
        table.put("PROV_USAGE", map2);
        
        
        
        
        
        map2=new HashMap<String,int[]>();
        // Delegation from engineer (7) to organization (6) in the context of splitting (8).
        map2.put("--0--", new int[] { 7, 6, 8 });
        table.put("PROV_DELEGATION", map2);

        return table;        
    }


    /**
     * The arrays are read as pairs. For node 5 the pairs are (3, 9) and (1, 9); for node 7 they
     * are (3, 11) and (1, 11). The second number of a pair is a relation code, not an index into
     * __getAllTypes.
     */
    public static java.util.Map<Integer,int[]> __getTypedSuccessors() {
       // Same keys as __getSuccessors; for node 5, the first numbers of its pairs, 3 then 1,
       // repeat that table's successor order.
       java.util.Map<Integer,int[]> table=new HashMap<Integer,int[]>();
        table.put(1, new int[] {});
        table.put(3, new int[] {});
        table.put(5, new int[] { 3, 9, 1, 9});
        table.put(6, new int[] {});
        table.put(7, new int[] { 3, 11, 1, 11});
        table.put(8, new int[] {});

        return table;        
    }

    
    /**
     * Passing 17 arguments selects the static toBean overload, so this path does no type
     * conversion and keeps the values exactly as given.
     */
    final public Plead_splittingProcessor<Plead_splittingBean> aArgs2BeanConverter = (__split_file1, __filename1, __split_file2, __filename2, __file, __organization, __engineer, __splitting, __n_rows1, __n_cols1, __path1, __n_rows2, __n_cols2, __path2, __time, __start, __end) -> toBean(__split_file1, __filename1, __split_file2, __filename2, __file, __organization, __engineer, __splitting, __n_rows1, __n_cols1, __path1, __n_rows2, __n_cols2, __path2, __time, __start, __end);

    /**
     * Selects toBean(Object[]), which parses numeric strings; the record must have at least 18
     * entries.
     */
    final public Function<Object[], Plead_splittingBean> aRecord2BeanConverter = (record)-> toBean(record);


    /**
     * bean2sql and args2csv each return a new lambda, so every builder instance holds its own SQL
     * and CSV processors.
     */
    final public Plead_splittingProcessor<String> aBean2SqlConverter=bean2sql();
    final public Plead_splittingProcessor<String> aArgs2CsVConverter=args2csv();
  /**
   * The record goes through toBean first, so a record shorter than 18 entries throws
   * ArrayIndexOutOfBoundsException, and a String integer field that is not a number throws
   * NumberFormatException.
   */
  final public Function<Object[], String> aRecord2SqlConverter = record -> toBean(record).process(aBean2SqlConverter);
  /**
   * Follows the same route as aRecord2SqlConverter and throws the same exceptions, but ends in
   * logPlead_splitting and so gives the unbracketed CSV form.
   */
  final public Function<Object[], String> aRecord2CsvConverter = record -> toBean(record).process(aArgs2CsVConverter);

    public String[] getOutputs()  {return outputs;}
    public String[] getCompulsoryInputs()  {return compulsoryInputs;}
    public String[] getInputs()  {return inputs;}

    /**
     * Returns only the column list, with no VALUES part. getSQLInsertStatement adds placeholders
     * to it, and sqlTuple builds a matching literal tuple in the same 17-column order.
     */
    public String getSQLInsert() { return _sqlInsert1;};
    
    /**
     * 17 placeholders, one per column in _sqlInsert1.
     */
    public String getSQLInsertStatement() { return _sqlInsert1 + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);" ;};
    
    /**
     * Returns the static shared instance, never a new one.
     */
    public final org.melsania.prov.template.library.plead.client.integrator.Plead_splittingIntegratorBuilder getIntegrator() {
        return __integrator;
    }


    /**
     * self holds this builder for use inside the lambda. Each call gets a fresh StringBuffer, so
     * no text carries over from one record to the next.
     */
    public Plead_splittingProcessor<String> args2csv() {
        Plead_splittingBuilder self=this;
        return (__split_file1, __filename1, __split_file2, __filename2, __file, __organization, __engineer, __splitting, __n_rows1, __n_cols1, __path1, __n_rows2, __n_cols2, __path2, __time, __start, __end) -> {
            StringBuffer sb=new StringBuffer();
            // Calls the CSV form, not logPlead_splitting_impure, so the result has no brackets and
            // every null becomes an empty slot.
            self.logPlead_splitting(
                    sb, __split_file1, __filename1, __split_file2, __filename2, __file, __organization, __engineer, __splitting, __n_rows1, __n_cols1, __path1, __n_rows2, __n_cols2, __path2, __time, __start, __end
            );
            return sb.toString();
        };
    }

    /**
     * The returned text is only the parenthesised tuple, without INSERT, VALUES or a closing
     * semicolon; for example, all-null fields give seventeen empty quoted strings between the
     * parentheses.
     */
    public Plead_splittingProcessor<String> bean2sql() {
        Plead_splittingBuilder self=this;
        return (__split_file1, __filename1, __split_file2, __filename2, __file, __organization, __engineer, __splitting, __n_rows1, __n_cols1, __path1, __n_rows2, __n_cols2, __path2, __time, __start, __end) -> {
            StringBuffer sb=new StringBuffer();
            self.sqlTuple(
                    sb, __split_file1, __filename1, __split_file2, __filename2, __file, __organization, __engineer, __splitting, __n_rows1, __n_cols1, __path1, __n_rows2, __n_cols2, __path2, __time, __start, __end
            );
            return sb.toString();
        };
    }


    /**
     * Record layout: the fully qualified name at index 0, followed by the 17 arguments at indices
     * 1 to 17, the same layout that toBean(Object[]) reads.
     */
    public Plead_splittingProcessor<Object[]> aArgs2RecordConverter() {

        // Builds a new array on every call, so a caller may keep or change it without touching
        // earlier records.
        return (__split_file1, __filename1, __split_file2, __filename2, __file, __organization, __engineer, __splitting, __n_rows1, __n_cols1, __path1, __n_rows2, __n_cols2, __path2, __time, __start, __end) -> new Object[] { getFullyQualifiedName() ,
            __split_file1, __filename1, __split_file2, __filename2, __file, __organization, __engineer, __splitting, __n_rows1, __n_cols1, __path1, __n_rows2, __n_cols2, __path2, __time, __start, __end };
    }



    /**
     * Works in the opposite direction from the next overload: it turns a record-taking function
     * into a processor by building the 18-entry record first. For example, passing this::toBean
     * gives a processor that makes beans by way of the record path.
     */
    public <T> Plead_splittingProcessor<T> processorConverter(Function<Object[],T> __processor) {
        return 
            (__split_file1, __filename1, __split_file2, __filename2, __file, __organization, __engineer, __splitting, __n_rows1, __n_cols1, __path1, __n_rows2, __n_cols2, __path2, __time, __start, __end) -> __processor.apply(new Object[] { getFullyQualifiedName(),
                __split_file1, __filename1, __split_file2, __filename2, __file, __organization, __engineer, __splitting, __n_rows1, __n_cols1, __path1, __n_rows2, __n_cols2, __path2, __time, __start, __end});
    }

    /**
     * Integer fields accept either an Integer or its String form, and a null stays null. Any other
     * type throws ClassCastException.
     */
    public <T> Function<Object[],T> processorConverter(Plead_splittingProcessor<T> __processor) {
        // Reads the same indices as toBean(Object[]) and ignores index 0, but passes the converted
        // values straight to the processor without building a bean. A string such as "12a" or " 5"
        // throws NumberFormatException when the lambda runs, not when it is created.
        return 
            (record) -> __processor.process(
                	record[1]==null?null:(record[1] instanceof String)?Integer.valueOf((String)record[1]):(Integer)record[1]
                	, (String)record[2] 
                	,record[3]==null?null:(record[3] instanceof String)?Integer.valueOf((String)record[3]):(Integer)record[3]
                	, (String)record[4] 
                	,record[5]==null?null:(record[5] instanceof String)?Integer.valueOf((String)record[5]):(Integer)record[5]
                	,record[6]==null?null:(record[6] instanceof String)?Integer.valueOf((String)record[6]):(Integer)record[6]
                	,record[7]==null?null:(record[7] instanceof String)?Integer.valueOf((String)record[7]):(Integer)record[7]
                	,record[8]==null?null:(record[8] instanceof String)?Integer.valueOf((String)record[8]):(Integer)record[8]
                	,record[9]==null?null:(record[9] instanceof String)?Integer.valueOf((String)record[9]):(Integer)record[9]
                	,record[10]==null?null:(record[10] instanceof String)?Integer.valueOf((String)record[10]):(Integer)record[10]
                	, (String)record[11] 
                	,record[12]==null?null:(record[12] instanceof String)?Integer.valueOf((String)record[12]):(Integer)record[12]
                	,record[13]==null?null:(record[13] instanceof String)?Integer.valueOf((String)record[13]):(Integer)record[13]
                	, (String)record[14] 
                	, (String)record[15] 
                	, (String)record[16] 
                	, (String)record[17] 
                  );
    }


    
    /**
     * Works in two steps: toBean(Object[]) turns the record into a bean, then the bean's process
     * method is called with the given processor. Any error in the record therefore surfaces before
     * the processor sees a value.
     */
    public <T> T apply(Plead_splittingProcessor<T> __processor, Object[] record) {
        return toBean(record).process(__processor);
    }

  
    /**
     * Builds the entry in brackets with a leading name. Null Integer fields leave an empty slot,
     * while a null String field is appended as the text "null".
     */
    public void logPlead_splitting_impure (StringBuffer sb,Integer __split_file1, String __filename1, Integer __split_file2, String __filename2, Integer __file, Integer __organization, Integer __engineer, Integer __splitting, Integer __n_rows1, Integer __n_cols1, String __path1, Integer __n_rows2, Integer __n_cols2, String __path2, String __time, String __start, String __end) {
        // Example: with only file=121 set, the text after the leading name and comma is
        // ,null,,null,121,,,,,,null,,,null,null,null,null]
        sb.append("[org.melsania.prov.template.library.plead.PleadSplitting,");
            if (__split_file1!=null) {
                sb.append("");
                sb.append(__split_file1);
            } 
        sb.append(",");
            if (__filename1==null) {
                sb.append(__filename1);
            } else {
                sb.append(__filename1);
            } 
        sb.append(",");
            if (__split_file2!=null) {
                sb.append("");
                sb.append(__split_file2);
            } 
        sb.append(",");
            if (__filename2==null) {
                sb.append(__filename2);
            } else {
                sb.append(__filename2);
            } 
        sb.append(",");
            if (__file!=null) {
                sb.append("");
                sb.append(__file);
            } 
        sb.append(",");
            if (__organization!=null) {
                sb.append("");
                sb.append(__organization);
            } 
        sb.append(",");
            if (__engineer!=null) {
                sb.append("");
                sb.append(__engineer);
            } 
        sb.append(",");
            if (__splitting!=null) {
                sb.append("");
                sb.append(__splitting);
            } 
        sb.append(",");
            if (__n_rows1!=null) {
                sb.append("");
                sb.append(__n_rows1);
            } 
        sb.append(",");
            if (__n_cols1!=null) {
                sb.append("");
                sb.append(__n_cols1);
            } 
        sb.append(",");
            if (__path1==null) {
                sb.append(__path1);
            } else {
                sb.append(__path1);
            } 
        sb.append(",");
            if (__n_rows2!=null) {
                sb.append("");
                sb.append(__n_rows2);
            } 
        sb.append(",");
            if (__n_cols2!=null) {
                sb.append("");
                sb.append(__n_cols2);
            } 
        sb.append(",");
            if (__path2==null) {
                sb.append(__path2);
            } else {
                sb.append(__path2);
            } 
        sb.append(",");
            if (__time==null) {
                sb.append(__time);
            } else {
                sb.append(__time);
            } 
        sb.append(",");
            if (__start==null) {
                sb.append(__start);
            } else {
                sb.append(__start);
            } 
        sb.append(",");
            if (__end==null) {
                sb.append(__end);
            } else {
                sb.append(__end);
            } 
        // The closing bracket ends the entry; nothing follows it, not even a line break.
        sb.append("]");
    }

    /**
     * This is the CSV line: no brackets, and every null field becomes an empty slot between
     * commas. Example: an entry with only file=121 set gives the name, four empty slots, 121, then
     * twelve empty slots.
     */
    public void logPlead_splitting (StringBuffer sb,Integer __split_file1, String __filename1, Integer __split_file2, String __filename2, Integer __file, Integer __organization, Integer __engineer, Integer __splitting, Integer __n_rows1, Integer __n_cols1, String __path1, Integer __n_rows2, Integer __n_cols2, String __path2, String __time, String __start, String __end) {
        // Unlike logPlead_splitting_impure, this form has no opening or closing bracket and no
        // line terminator, so a caller writing several records must add its own line breaks.
        sb.append("org.melsania.prov.template.library.plead.PleadSplitting,");
            if (__split_file1!=null) {
                sb.append("");
                sb.append(__split_file1);
            }
        
        sb.append(",");
            if (__filename1!=null) {
                sb.append(__filename1);
            }
        
        sb.append(",");
            if (__split_file2!=null) {
                sb.append("");
                sb.append(__split_file2);
            }
        
        sb.append(",");
            if (__filename2!=null) {
                sb.append(__filename2);
            }
        
        sb.append(",");
            if (__file!=null) {
                sb.append("");
                sb.append(__file);
            }
        
        sb.append(",");
            if (__organization!=null) {
                sb.append("");
                sb.append(__organization);
            }
        
        sb.append(",");
            if (__engineer!=null) {
                sb.append("");
                sb.append(__engineer);
            }
        
        sb.append(",");
            if (__splitting!=null) {
                sb.append("");
                sb.append(__splitting);
            }
        
        sb.append(",");
            if (__n_rows1!=null) {
                sb.append("");
                sb.append(__n_rows1);
            }
        
        sb.append(",");
            if (__n_cols1!=null) {
                sb.append("");
                sb.append(__n_cols1);
            }
        
        sb.append(",");
            if (__path1!=null) {
                sb.append(__path1);
            }
        
        sb.append(",");
            if (__n_rows2!=null) {
                sb.append("");
                sb.append(__n_rows2);
            }
        
        sb.append(",");
            if (__n_cols2!=null) {
                sb.append("");
                sb.append(__n_cols2);
            }
        
        sb.append(",");
            if (__path2!=null) {
                sb.append(__path2);
            }
        
        sb.append(",");
            if (__time!=null) {
                sb.append(__time);
            }
        
        sb.append(",");
            if (__start!=null) {
                sb.append(__start);
            }
        
        sb.append(",");
            if (__end!=null) {
                sb.append(__end);
            }
        
        sb.append("");
    }

    /**
     * Reads indices 1 to 17 and never checks index 0, so the type tag is ignored.
     */
    public Plead_splittingBean toBean(Object[] record) {
        // Fills the bean field by field from indices 1 to 17, in propertyOrder's order.
        Plead_splittingBean __bean=new Plead_splittingBean();
        // Three cases: null stays null, a String such as "122" is parsed to 122, and an Integer
        // passes through; any other type, such as a Long, throws ClassCastException.
        __bean.split_file1= record[1]==null?null:(record[1] instanceof String)?Integer.valueOf((String)record[1]):(Integer) record[1]; 
        // String positions are cast, not converted, so a record holding an Integer here throws
        // ClassCastException.
        __bean.filename1= (String) record[2]; 
        __bean.split_file2= record[3]==null?null:(record[3] instanceof String)?Integer.valueOf((String)record[3]):(Integer) record[3]; 
        __bean.filename2= (String) record[4]; 
        __bean.file= record[5]==null?null:(record[5] instanceof String)?Integer.valueOf((String)record[5]):(Integer) record[5]; 
        __bean.organization= record[6]==null?null:(record[6] instanceof String)?Integer.valueOf((String)record[6]):(Integer) record[6]; 
        __bean.engineer= record[7]==null?null:(record[7] instanceof String)?Integer.valueOf((String)record[7]):(Integer) record[7]; 
        __bean.splitting= record[8]==null?null:(record[8] instanceof String)?Integer.valueOf((String)record[8]):(Integer) record[8]; 
        __bean.n_rows1= record[9]==null?null:(record[9] instanceof String)?Integer.valueOf((String)record[9]):(Integer) record[9]; 
        __bean.n_cols1= record[10]==null?null:(record[10] instanceof String)?Integer.valueOf((String)record[10]):(Integer) record[10]; 
        __bean.path1= (String) record[11]; 
        __bean.n_rows2= record[12]==null?null:(record[12] instanceof String)?Integer.valueOf((String)record[12]):(Integer) record[12]; 
        __bean.n_cols2= record[13]==null?null:(record[13] instanceof String)?Integer.valueOf((String)record[13]):(Integer) record[13]; 
        __bean.path2= (String) record[14]; 
        __bean.time= (String) record[15]; 
        __bean.start= (String) record[16]; 
        __bean.end= (String) record[17]; 

        return __bean;
    }

    /**
     * Static, so the args2bean converter can use it without per-instance state.
     */
    static public Plead_splittingBean toBean(Integer __split_file1, String __filename1, Integer __split_file2, String __filename2, Integer __file, Integer __organization, Integer __engineer, Integer __splitting, Integer __n_rows1, Integer __n_cols1, String __path1, Integer __n_rows2, Integer __n_cols2, String __path2, String __time, String __start, String __end) {
        // Copies the references as given, with no parsing and no checks, and a null stays null.
        Plead_splittingBean __bean=new Plead_splittingBean();
        __bean.split_file1= (__split_file1);
        __bean.filename1= (__filename1);
        __bean.split_file2= (__split_file2);
        __bean.filename2= (__filename2);
        __bean.file= (__file);
        __bean.organization= (__organization);
        __bean.engineer= (__engineer);
        __bean.splitting= (__splitting);
        __bean.n_rows1= (__n_rows1);
        __bean.n_cols1= (__n_cols1);
        __bean.path1= (__path1);
        __bean.n_rows2= (__n_rows2);
        __bean.n_cols2= (__n_cols2);
        __bean.path2= (__path2);
        __bean.time= (__time);
        __bean.start= (__start);
        __bean.end= (__end);

        return __bean;
    }

   /**
    * Sets no fields, so each field keeps the bean's own default.
    */
   public Plead_splittingBean newBean() {
        Plead_splittingBean __bean=new Plead_splittingBean();
       
        return __bean;
    }

   /**
    * Sample values for every field; filename1 and filename2 differ only in their _1 and _2 suffix.
    */
   public static Plead_splittingBean examplar() {
        Plead_splittingBean __bean=new Plead_splittingBean();
       // The integer samples go through Integer.valueOf, so each literal must be a decimal integer
       // within int range.
       __bean.split_file1=Integer.valueOf("122");
       __bean.split_file2=Integer.valueOf("123");
       __bean.file=Integer.valueOf("121");
       __bean.organization=Integer.valueOf("12345");
       __bean.engineer=Integer.valueOf("12345");
       __bean.splitting=Integer.valueOf("12345");
       __bean.filename1="file/12378_1.csv";
       __bean.filename2="file/12378_2.csv";
       __bean.n_rows1=Integer.valueOf("12345");
       __bean.n_cols1=Integer.valueOf("12345");
       __bean.path1="test2_path1";
       __bean.n_rows2=Integer.valueOf("12345");
       __bean.n_cols2=Integer.valueOf("12345");
       __bean.path2="test2_path2";
       __bean.time="2025-12-15T13:16:13.567Z";
       __bean.start="2025-12-15T13:16:13.567Z";
       __bean.end="2025-12-15T13:16:13.567Z";
       
        return __bean;
    }

    // string values are quoted, with embedded single quotes doubled
    public void sqlTuple(StringBuffer sb,Integer __split_file1, String __filename1, Integer __split_file2, String __filename2, Integer __file, Integer __organization, Integer __engineer, Integer __splitting, Integer __n_rows1, Integer __n_cols1, String __path1, Integer __n_rows2, Integer __n_cols2, String __path2, String __time, String __start, String __end) {
        // Example: with only file=121 set and every other field null, the result is
        // ('','','','',121,'','','','','','','','','','','',''), which is 17 values with only the
        // fifth unquoted.
        sb.append("(");
            if (__split_file1==null) {
                // A null Integer puts an empty quoted string into the tuple, not the SQL NULL
                // keyword.
                sb.append("''");
            } else {
                sb.append("");
                sb.append(__split_file1);
            } 
        sb.append(",");
            if (__filename1==null) {
                sb.append("''");
            } else {
                sb.append("'");
                // Doubling each single quote keeps it inside the literal: a'b is written as
                // 'a''b'.
                sb.append(__filename1.replace("'", "''"));
                sb.append("'");
            } 
        sb.append(",");
            if (__split_file2==null) {
                sb.append("''");
            } else {
                sb.append("");
                sb.append(__split_file2);
            } 
        sb.append(",");
            if (__filename2==null) {
                sb.append("''");
            } else {
                sb.append("'");
                sb.append(__filename2.replace("'", "''"));
                sb.append("'");
            } 
        sb.append(",");
            if (__file==null) {
                sb.append("''");
            } else {
                sb.append("");
                sb.append(__file);
            } 
        sb.append(",");
            if (__organization==null) {
                sb.append("''");
            } else {
                sb.append("");
                sb.append(__organization);
            } 
        sb.append(",");
            if (__engineer==null) {
                sb.append("''");
            } else {
                sb.append("");
                sb.append(__engineer);
            } 
        sb.append(",");
            if (__splitting==null) {
                sb.append("''");
            } else {
                sb.append("");
                sb.append(__splitting);
            } 
        sb.append(",");
            if (__n_rows1==null) {
                sb.append("''");
            } else {
                sb.append("");
                sb.append(__n_rows1);
            } 
        sb.append(",");
            if (__n_cols1==null) {
                sb.append("''");
            } else {
                sb.append("");
                sb.append(__n_cols1);
            } 
        sb.append(",");
            if (__path1==null) {
                sb.append("''");
            } else {
                sb.append("'");
                sb.append(__path1.replace("'", "''"));
                sb.append("'");
            } 
        sb.append(",");
            if (__n_rows2==null) {
                sb.append("''");
            } else {
                sb.append("");
                sb.append(__n_rows2);
            } 
        sb.append(",");
            if (__n_cols2==null) {
                sb.append("''");
            } else {
                sb.append("");
                sb.append(__n_cols2);
            } 
        sb.append(",");
            if (__path2==null) {
                sb.append("''");
            } else {
                sb.append("'");
                sb.append(__path2.replace("'", "''"));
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
        sb.append(",");
            if (__start==null) {
                sb.append("''");
            } else {
                sb.append("'");
                sb.append(__start.replace("'", "''"));
                sb.append("'");
            } 
        sb.append(",");
            if (__end==null) {
                sb.append("''");
            } else {
                sb.append("'");
                sb.append(__end.replace("'", "''"));
                sb.append("'");
            } 
        sb.append(")");
    }

            
    
    /**
     * Always returns null, so any caller must check the result before using it.
     */
    public String isCompositeOf(){
      return null;
    }


}
