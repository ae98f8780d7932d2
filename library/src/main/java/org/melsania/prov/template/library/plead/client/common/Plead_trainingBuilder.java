/*
 * Describes one kind of provenance record with ten fields and converts it between several forms:
 * positional argument lists, Object[] records whose slot 0 holds the type name, beans,
 * comma-joined text and SQL value tuples. Most conversions pass through the bean: toBean turns a
 * record into a bean, and the bean then drives a Plead_trainingProcessor such as the SQL or text
 * writer. Static tables describe the field order, which fields are inputs, outputs or compulsory,
 * a foreign table name per field, and a small graph of node ids with successor and relation
 * tables. The static tables are built once at class load, and the getters return those same arrays
 * and maps without copying, so every caller shares them.
 */
package org.melsania.prov.template.library.plead.client.common;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.melsania.prov.client.Builder;
import org.melsania.prov.client.SQL;
import org.melsania.prov.template.library.plead.client.integrator.Plead_trainingIntegratorBuilder;

public class Plead_trainingBuilder implements Builder, SQL {

    /**
     * Index i names slot i of a record array: slot 0 is the isA slot holding the type name, and
     * slots 1 to 10 follow the processor's argument order, which toBean and processorConverter
     * rely on; foreignTables is aligned to the same indices.
     */
    public static final String[] propertyOrder=new String[]{"isA", "pipeline", "filename", "training_dataset", "organization", "engineer", "training", "path", "time", "start", "end"};
    /**
     * Lists the ten columns in the processor's argument order and leaves out isA; start and end
     * are stored in columns named _start and _end.
     */
    private static String _sqlInsert1="INSERT INTO  plead_training (pipeline, filename, training_dataset, organization, engineer, training, path, time, _start, _end)";

    public String getName() {
        return "plead_training";
    }

    public String getFullyQualifiedName() {
        return "org.melsania.prov.template.library.plead.PleadTraining";
    }

    public String getTemplateName() {
        return "org/melsania/prov/templates/plead/plead-training";
    }

    public String getCBindings() {
        return "org/melsania/prov/templates/plead/plead-training.json";
    }

    public String[] getPropertyOrder() {
        return propertyOrder;
    }


    public int[] getNodes() {
        return __nodes;
    }

    public Map<Integer, int[]> getSuccessors() {
        return __successors;
    }



    /**
     * Index-aligned with propertyOrder, e.g. index 4 (organization) maps to agent and index 2
     * (filename) maps to null.
     */
    public String[] getForeign() { return foreignTables; }


    public Map<Integer, int[]> getTypedSuccessors() {
        return __successors2;
    }

    /**
     * The argument is ignored; every call returns the same converter, which builds a bean from a
     * record and writes it with logPlead_training.
     */
    public Function<Object[],String> record2csv(Object[] record)  {
        return aRecord2CsvConverter;
    }

    public String getSQLInsert() {
        return  _sqlInsert1;
    }

    /**
     * Ten placeholders, one per column of the insert list, so parameters must be bound in
     * processor argument order.
     */
    public String getSQLInsertStatement() {
        return  _sqlInsert1 + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
    }

    /**
     * A single static integrator shared by every builder instance and handed out by getIntegrator.
     */
    public static final Plead_trainingIntegratorBuilder __integrator=new Plead_trainingIntegratorBuilder() ;
    public final Plead_trainingIntegratorBuilder getIntegrator() {
        return __integrator;
    }

    /**
     * Captures this builder and allocates a fresh StringBuffer on every call, so the returned
     * processor keeps no state between calls.
     */
    public Plead_trainingProcessor<String> args2csv() {
        Plead_trainingBuilder self=this;
        return  (__pipeline, __filename, __training_dataset, __organization, __engineer, __training, __path, __time, __start, __end) ->
                {StringBuffer sb=new StringBuffer();
                    self.logPlead_training(sb,__pipeline, __filename, __training_dataset, __organization, __engineer, __training, __path, __time, __start, __end);
                    return sb.toString();};
    }

    /**
     * Same shape as args2csv, but the text is the parenthesised value tuple produced by sqlTuple.
     */
    public Plead_trainingProcessor<String> bean2sql() {
        Plead_trainingBuilder self=this;
        return  (__pipeline, __filename, __training_dataset, __organization, __engineer, __training, __path, __time, __start, __end) ->
                {StringBuffer sb=new StringBuffer();
                    self.sqlTuple(sb,__pipeline, __filename, __training_dataset, __organization, __engineer, __training, __path, __time, __start, __end);
                    return sb.toString();};
    }



    public String isCompositeOf() {
        return null;
    }

    /**
     * Packs the arguments into an 11-slot record with the fully qualified type name in slot 0, the
     * layout that toBean and the record converters read.
     */
    public Plead_trainingProcessor<Object[]> aArgs2RecordConverter() {
        return (__pipeline, __filename, __training_dataset, __organization, __engineer, __training, __path, __time, __start, __end) -> new Object[]{getFullyQualifiedName(), __pipeline, __filename, __training_dataset, __organization, __engineer, __training, __path, __time, __start, __end};
    }

    /**
     * Adapts a function over records into a processor by building the same 11-slot record as
     * aArgs2RecordConverter before applying the function.
     */
    public <T> Plead_trainingProcessor<T> processorConverter(Function<Object[],T> __processor) {
        return (__pipeline, __filename, __training_dataset, __organization, __engineer, __training, __path, __time, __start, __end) -> __processor.apply(new Object[]{getFullyQualifiedName(), __pipeline, __filename, __training_dataset, __organization, __engineer, __training, __path, __time, __start, __end});
    }


    /**
     * Reverse adapter: unpacks slots 1 to 10 with the same conversions as toBean and never reads
     * slot 0, so a record whose slot 0 holds anything still works.
     */
    public <T> Function<Object[],T> processorConverter(Plead_trainingProcessor<T> processor)  {
        return record -> {
            /**
             * Integer slots accept null, an Integer or a decimal String: "122" becomes 122, a
             * non-numeric String throws NumberFormatException, and any other type, such as a Long,
             * throws ClassCastException. String slots are cast directly.
             */
            return processor.process(record[1]==null?null:((record[1] instanceof String)? Integer.valueOf((String)record[1]) :(Integer)record[1]), 
				(String)record[2], 
				record[3]==null?null:((record[3] instanceof String)? Integer.valueOf((String)record[3]) :(Integer)record[3]), 
				record[4]==null?null:((record[4] instanceof String)? Integer.valueOf((String)record[4]) :(Integer)record[4]), 
				record[5]==null?null:((record[5] instanceof String)? Integer.valueOf((String)record[5]) :(Integer)record[5]), 
				record[6]==null?null:((record[6] instanceof String)? Integer.valueOf((String)record[6]) :(Integer)record[6]), 
				(String)record[7], 
				(String)record[8], 
				(String)record[9], 
				(String)record[10]);
        };
    }




    /**
     * Goes through a bean instead of unpacking the record here, so the conversion rules of toBean
     * apply.
     */
    public <T> T apply(Plead_trainingProcessor<T> processor, Object[] record) {
        return toBean(record).process(processor);
    }

    public final Plead_trainingProcessor<Plead_trainingBean> aArgs2BeanConverter =
            (__pipeline, __filename, __training_dataset, __organization, __engineer, __training, __path, __time, __start, __end) -> toBean(__pipeline, __filename, __training_dataset, __organization, __engineer, __training, __path, __time, __start, __end);

    public final Function<Object[],Plead_trainingBean> aRecord2BeanConverter =
            record -> toBean(record);

    public final Plead_trainingProcessor<String> aBean2SqlConverter =
            bean2sql();

    public final Plead_trainingProcessor<String> aArgs2CsVConverter =
            args2csv();

    /**
     * Both record converters go from record to bean to text, reusing the processors that bean2sql
     * and args2csv created when this builder was constructed.
     */
    public final Function<Object[],String> aRecord2SqlConverter =
            record -> toBean(record).process(aBean2SqlConverter);

    public final Function<Object[],String> aRecord2CsvConverter =
            record -> toBean(record).process(aArgs2CsVConverter);



    /**
     * Null Integer fields leave an empty slot, while null String fields are appended by
     * StringBuffer as the text null. Example: pipeline 122 and all other fields null gives
     * "[org.melsania.prov.template.library.plead.PleadTraining,122,null,,,,,null,null,null,null]".
     */
    public void logPlead_training_impure(StringBuffer sb,Integer __pipeline, String __filename, Integer __training_dataset, Integer __organization, Integer __engineer, Integer __training, String __path, String __time, String __start, String __end) {

        sb.append("[org.melsania.prov.template.library.plead.PleadTraining,");

        if (__pipeline != null) {
            sb.append("");
            sb.append(__pipeline);
        }
        sb.append(",");
        if (__filename == null) {
            sb.append(__filename );
        }else  {
            sb.append(__filename );

        }
        sb.append(",");
        if (__training_dataset != null) {
            sb.append("");
            sb.append(__training_dataset);
        }
        sb.append(",");
        if (__organization != null) {
            sb.append("");
            sb.append(__organization);
        }
        sb.append(",");
        if (__engineer != null) {
            sb.append("");
            sb.append(__engineer);
        }
        sb.append(",");
        if (__training != null) {
            sb.append("");
            sb.append(__training);
        }
        sb.append(",");
        if (__path == null) {
            sb.append(__path );
        }else  {
            sb.append(__path );

        }
        sb.append(",");
        if (__time == null) {
            sb.append(__time );
        }else  {
            sb.append(__time );

        }
        sb.append(",");
        if (__start == null) {
            sb.append(__start );
        }else  {
            sb.append(__start );

        }
        sb.append(",");
        if (__end == null) {
            sb.append(__end );
        }else  {
            sb.append(__end );

        }

        sb.append("]");
    }
    /**
     * Writes a CSV line without escaping, so commas inside strings shift the columns. Nulls leave
     * empty slots. Example: pipeline 122, filename f.csv, rest null gives
     * "org.melsania.prov.template.library.plead.PleadTraining,122,f.csv" followed by eight
     * commas.
     */
    public void logPlead_training(StringBuffer sb,Integer __pipeline, String __filename, Integer __training_dataset, Integer __organization, Integer __engineer, Integer __training, String __path, String __time, String __start, String __end) {

        // The type name is always the first column, followed by one column per field, so with no
        // commas inside the values a line has eleven columns in propertyOrder order.
        sb.append("org.melsania.prov.template.library.plead.PleadTraining,");

        if (__pipeline != null) {
            sb.append("");
            sb.append(__pipeline);
        }
        sb.append(",");
        if (__filename != null) {
            sb.append(__filename );
        }
        sb.append(",");
        if (__training_dataset != null) {
            sb.append("");
            sb.append(__training_dataset);
        }
        sb.append(",");
        if (__organization != null) {
            sb.append("");
            sb.append(__organization);
        }
        sb.append(",");
        if (__engineer != null) {
            sb.append("");
            sb.append(__engineer);
        }
        sb.append(",");
        if (__training != null) {
            sb.append("");
            sb.append(__training);
        }
        sb.append(",");
        if (__path != null) {
            sb.append(__path );
        }
        sb.append(",");
        if (__time != null) {
            sb.append(__time );
        }
        sb.append(",");
        if (__start != null) {
            sb.append(__start );
        }
        sb.append(",");
        if (__end != null) {
            sb.append(__end );
        }

        sb.append("");
    }



    /**
     * The node ids are not contiguous, and the same five ids key both successor tables.
     */
    public static int[] __getNodes() {
        return new int[]{1, 3, 4, 5, 6};
    }

    /**
     * Builds a new map on each call; only node 3 has a successor (node 1), and every other node
     * maps to an empty array rather than being absent.
     */
    public static Map<Integer, int[]> __getSuccessors() {


        Map<Integer, int[]> table=new HashMap<Integer, int[]>();

        table.put(1, new int[]{});
        table.put(3, new int[]{1});
        table.put(4, new int[]{});
        table.put(5, new int[]{});
        table.put(6, new int[]{});

        return table;
    }

    /**
     * outputs and inputs split the ten fields with no overlap, and compulsoryInputs is a subset of
     * inputs.
     */
    public static final String[] outputs=new String[]{"pipeline", "training"};
    public static final String[] inputs=new String[]{"filename", "training_dataset", "organization", "engineer", "path", "time", "start", "end"};
    public static final String[] compulsoryInputs=new String[]{"filename", "training_dataset"};





    public static final String[] foreignTables = new String[]{"isA", "file", null, "file", "agent", "agent", "activity", null, null, null, null};


    /**
     * Maps each relation name to a one-entry map from a key to an array of node ids; the arrays
     * hold two or three entries and one of them contains -1, so readers must not assume a fixed
     * length.
     */
    public static Map<String, Map<String, int[]>> __getRelations() {

        Map<String, Map<String, int[]>> table = new HashMap<String, Map<String, int[]>>();
        Map<String, int[]> map2;

        map2 = new HashMap<String, int[]>();
        map2.put("--n2--", new int[]{1, 3, 6});

        table.put("PROV_DERIVATION", map2);


        map2 = new HashMap<String, int[]>();
        map2.put("--0--", new int[]{1, 5});

        table.put("PROV_ATTRIBUTION", map2);


        map2 = new HashMap<String, int[]>();
        map2.put("--0--", new int[]{6, 5, -1});

        table.put("PROV_ASSOCIATION", map2);


        map2 = new HashMap<String, int[]>();
        map2.put("--0--", new int[]{1, 6});

        table.put("PROV_GENERATION", map2);


        map2 = new HashMap<String, int[]>();
        map2.put("--0--", new int[]{6, 3});

        table.put("PROV_USAGE", map2);


        map2 = new HashMap<String, int[]>();
        map2.put("--0--", new int[]{5, 4, 6});

        table.put("PROV_DELEGATION", map2);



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
     * Slot 0 is never read, but the record needs at least 11 slots or
     * ArrayIndexOutOfBoundsException is thrown. Integer fields get the same handling of null,
     * Integer and String as in processorConverter.
     */
    public Plead_trainingBean toBean(Object[] record) {
        Plead_trainingBean bean=new Plead_trainingBean();
        bean.pipeline= record[1]==null?null:((record[1] instanceof String)? Integer.valueOf((String)record[1]) :(Integer)record[1]);
        bean.filename= (String)record[2];
        bean.training_dataset= record[3]==null?null:((record[3] instanceof String)? Integer.valueOf((String)record[3]) :(Integer)record[3]);
        bean.organization= record[4]==null?null:((record[4] instanceof String)? Integer.valueOf((String)record[4]) :(Integer)record[4]);
        bean.engineer= record[5]==null?null:((record[5] instanceof String)? Integer.valueOf((String)record[5]) :(Integer)record[5]);
        bean.training= record[6]==null?null:((record[6] instanceof String)? Integer.valueOf((String)record[6]) :(Integer)record[6]);
        bean.path= (String)record[7];
        bean.time= (String)record[8];
        bean.start= (String)record[9];
        bean.end= (String)record[10];
        return bean;
    }

    /**
     * Copies the arguments as given, with no conversion or checks; aArgs2BeanConverter delegates
     * here.
     */
    public static Plead_trainingBean toBean(Integer __pipeline,String __filename,Integer __training_dataset,Integer __organization,Integer __engineer,Integer __training,String __path,String __time,String __start,String __end) {
        Plead_trainingBean bean=new Plead_trainingBean();
        bean.pipeline= __pipeline;
        bean.filename= __filename;
        bean.training_dataset= __training_dataset;
        bean.organization= __organization;
        bean.engineer= __engineer;
        bean.training= __training;
        bean.path= __path;
        bean.time= __time;
        bean.start= __start;
        bean.end= __end;
        return bean;
    }

    public Plead_trainingBean newBean() {
        Plead_trainingBean bean=new Plead_trainingBean();
        return bean;
    }

    /**
     * Fills all ten fields with fixed sample values, e.g. pipeline 122 and training_dataset 121,
     * and returns a new bean on each call.
     */
    public static Plead_trainingBean examplar() {
        Plead_trainingBean bean=new Plead_trainingBean();
        bean.pipeline= Integer.valueOf("122");
        bean.training_dataset= Integer.valueOf("121");
        bean.organization=Integer.valueOf("12345");
        bean.engineer=Integer.valueOf("12345");
        bean.training=Integer.valueOf("12345");     
        bean.filename= "file/123b.csv";
        bean.path="test2_path";
        bean.time= "2025-12-15T13:16:13.516Z";
        bean.start="2025-12-15T13:16:13.516Z";
        bean.end="2025-12-15T13:16:13.516Z";
        return bean;
    }     


    /**
     * Static initialisers run in textual order; the builder methods called here create only new
     * objects and read no other static field, so their order relative to each other does not
     * matter.
     */
    public static final Map<Integer, int[]> __successors=__getSuccessors();

    public static final int[] __nodes=__getNodes();

    public static final Map<String, Map<String, int[]>> __relations=__getRelations();

    public static final Map<Integer, int[]> __successors2=__getTypedSuccessors();

    /**
     * Has the same keys as __getSuccessors; nodes 3 and 5 hold two-element arrays and the others
     * hold empty arrays.
     */
    public static Map<Integer, int[]> __getTypedSuccessors() {

        Map<Integer, int[]> table=new HashMap<Integer, int[]>();

        table.put(1, new int[]{});
        table.put(3, new int[]{1, 9});
        table.put(4, new int[]{});
        table.put(5, new int[]{1, 11});
        table.put(6, new int[]{});

        return table;
    }

    /**
     * Returns a new eleven-element array of type identifiers on each call, at indices 0 to 10.
     */
    public static String[] __getAllTypes() {

        String[] table=new String[11];

        table[0] = "http://www.w3.org/ns/prov#Entity";
        table[1] = "http://www.w3.org/ns/prov#Activity";
        table[2] = "http://www.w3.org/ns/prov#Agent";
        table[3] = "http://www.w3.org/ns/prov#Organization";
        table[4] = "http://www.w3.org/ns/prov#Person";
        table[5] = "https://plead-project.org/ns/plead#CSVFile";
        table[6] = "https://plead-project.org/ns/plead#CreditProvider";
        table[7] = "https://plead-project.org/ns/plead#DataEngineer";
        table[8] = "https://plead-project.org/ns/plead#DataFile";
        table[9] = "https://plead-project.org/ns/plead#FittingData";
        table[10] = "https://scikit-learn.org/stable/modules/generated/sklearn.Pipeline";

        return table;
    }




    // String values are written as SQL literals, with single quotes doubled
    public void sqlTuple(StringBuffer sb, Integer __pipeline, String __filename, Integer __training_dataset, Integer __organization, Integer __engineer, Integer __training, String __path, String __time, String __start, String __end) {

        // Integer fields are written unquoted, and any null becomes the empty literal ''. Example:
        // pipeline 122, filename f.csv and the rest null gives
        // (122,'f.csv','','','','','','','',''). No VALUES keyword or trailing semicolon is added.
        sb.append("(");

        if (__pipeline== null) {
            sb.append("''");

        }
        else {
            sb.append("");
            sb.append(__pipeline);
        }
        sb.append(",");
        if (__filename== null) {
            sb.append("''");

        }
        else {
            sb.append("'");
            sb.append(__filename.replace("'", "''") );
            sb.append("'");
        }
        sb.append(",");
        if (__training_dataset== null) {
            sb.append("''");

        }
        else {
            sb.append("");
            sb.append(__training_dataset);
        }
        sb.append(",");
        if (__organization== null) {
            sb.append("''");

        }
        else {
            sb.append("");
            sb.append(__organization);
        }
        sb.append(",");
        if (__engineer== null) {
            sb.append("''");

        }
        else {
            sb.append("");
            sb.append(__engineer);
        }
        sb.append(",");
        if (__training== null) {
            sb.append("''");

        }
        else {
            sb.append("");
            sb.append(__training);
        }
        sb.append(",");
        if (__path== null) {
            sb.append("''");

        }
        else {
            sb.append("'");
            sb.append(__path.replace("'", "''") );
            sb.append("'");
        }
        sb.append(",");
        if (__time== null) {
            sb.append("''");

        }
        else {
            sb.append("'");
            sb.append(__time.replace("'", "''") );
            sb.append("'");
        }
        sb.append(",");
        if (__start== null) {
            sb.append("''");

        }
        else {
            sb.append("'");
            sb.append(__start.replace("'", "''") );
            sb.append("'");
        }
        sb.append(",");
        if (__end== null) {
            sb.append("''");

        }
        else {
            sb.append("'");
            sb.append(__end.replace("'", "''") );
            sb.append("'");
        }

        sb.append(")");
    }

}
