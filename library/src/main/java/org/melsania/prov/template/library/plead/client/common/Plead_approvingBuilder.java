/*
 * Moves one approving record between four shapes: the 13 positional arguments of a
 * Plead_approvingProcessor, a 14-slot Object[] whose slot 0 holds the template name, a
 * Plead_approvingBean, and text as a CSV line or an SQL value tuple. toBean parses a record into a
 * bean, the bean is handed a processor, and the args2csv or bean2sql processors write into a fresh
 * StringBuffer through logPlead_approving or sqlTuple. Static tables built once at class loading
 * describe the template graph by propertyOrder index: node slots, successors, typed successors and
 * PROV relations.
 */
package org.melsania.prov.template.library.plead.client.common;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.melsania.prov.client.Builder;
import org.melsania.prov.client.SQL;
import org.melsania.prov.template.library.plead.client.integrator.Plead_approvingIntegratorBuilder;

/**
 * Converts approving records between positional Object arrays, beans, CSV lines and SQL value
 * tuples. Every conversion relies on the same field order.
 */
public class Plead_approvingBuilder implements Builder, SQL {

    /**
     * Index 0 is "isA", so record positions are one ahead of the processor arguments: record[1] is
     * approved_pipeline and record[13] is end.
     */
    public final static String[] propertyOrder =
        { "isA", "approved_pipeline", "filename", "pipeline", "approval_record", "score", "organization", "manager", "approving", "signature", "path", "time", "start", "end" };
    
    /**
     * Start and end go into the columns _start and _end; the statement lists 13 columns, matching
     * the 13 placeholders and sqlTuple's 13 values.
     */
    private static String _sqlInsert1 =
        "INSERT INTO  plead_approving (approved_pipeline, filename, pipeline, approval_record, score, organization, manager, approving, signature, path, time, _start, _end)";
    
    /**
     * One integrator instance is created at class loading and shared by all builder instances
     * through getIntegrator.
     */
    public static final Plead_approvingIntegratorBuilder __integrator =
            new Plead_approvingIntegratorBuilder();
    
    /**
     * In propertyOrder these are slots 1, 4 and 8. Together with inputs they cover all 13 fields
     * after isA, with no field in both lists.
     */
    public static final String[] outputs =
        {"approved_pipeline", "approval_record", "approving" };
    
    public static final String[] inputs =
        {"filename", "pipeline", "score", "organization", "manager", "signature", "path", "time", "start", "end" };
    
    /**
     * Each compulsory input also appears in inputs.
     */
    public static final String[] compulsoryInputs =
        {"filename", "pipeline", "score" };
    
    /**
     * Runs parallel to propertyOrder: entry i names the table referenced by property i, and null
     * means no foreign reference.
     */
    public static final String[] foreignTables =
        {"isA", "file", null, "file", "approval_record", "score", "agent", "agent", "activity", null, null, null, null, null };
    
    /**
     * Static initializers run in textual order; these call static methods only, so they do not
     * depend on fields declared later.
     */
    public final static Map<Integer, int[]> __successors =  __getSuccessors();
    
    /**
     * These tables are shared static objects, and the getters hand out the same instances.
     * Changing an array or map that a getter returned changes it for every builder.
     */
    public final static Map<Integer, int[]> __successors2 =  __getTypedSuccessors();
    
    public final static int[] __nodes =  __getNodes();
    
    public final static Map<String, Map<String, int[]>> __relations =  __getRelations();
    
    /**
     * Adapts processor arguments straight into a bean without building an intermediate record.
     */
    public final Plead_approvingProcessor<Plead_approvingBean> aArgs2BeanConverter = 
          (__approved_pipeline, __filename, __pipeline, __approval_record, __score, __organization, __manager, __approving, __signature, __path, __time, __start, __end) -> 
            toBean(__approved_pipeline, __filename, __pipeline,
            __approval_record, __score, __organization, __manager, __approving,
            __signature, __path, __time, __start, __end )
          ;
    
    /**
     * Converts a record to a bean only; numeric slots are parsed as described at toBean.
     */
    public final Function<Object[], Plead_approvingBean> aRecord2BeanConverter = (record) -> toBean(record);

    /**
     * Built once per builder instance; each call to the processor still uses its own StringBuffer.
     */
    public final Plead_approvingProcessor<String> aBean2SqlConverter = bean2sql();
    public final Plead_approvingProcessor<String> aArgs2CsVConverter = args2csv ();

    /**
     * Record to bean to SQL tuple; numeric slots may hold Integer or numeric String (see toBean).
     */
    public final Function<Object[], String> aRecord2SqlConverter = (record) -> toBean(record).process(aBean2SqlConverter);
    /**
     * Example: a record holding the examplar values yields the template name, then
     * 130,file/130-approved.pipeline,118,9885,356,12345,12345,12345,test2_signature,test2_path and
     * the three timestamps, all comma separated.
     */
    public final Function<Object[], String> aRecord2CsvConverter = (record) -> toBean(record).process(aArgs2CsVConverter);

    public String getName() {
        return "plead_approving";
    }
    
    /**
     * Must stay equal to the tag text written literally in logPlead_approving and
     * logPlead_approving_impure. It also fills slot 0 of records built by aArgs2RecordConverter
     * and processorConverter.
     */
    public String getFullyQualifiedName() {
        return "org.melsania.prov.template.library.plead.PleadApproving";
    }
    
    public String getTemplateName() {
        return "org/melsania/prov/templates/plead/plead-approving";
    }
    /**
     * Same path as the template name, with a .json suffix added.
     */
    public String getCBindings() {
        return "org/melsania/prov/templates/plead/plead-approving.json";
    }

    /**
     * Returns the static array itself, not a copy.
     */
    public String[] getPropertyOrder() {
        return propertyOrder;
    }
    public int[] getNodes() {
        return __nodes;
    }
    public Map<Integer, int[]> getSuccessors() {
        return __successors;
    }

    public String[] getForeign() {
        return foreignTables;
    }
    public Map<Integer, int[]> getTypedSuccessors() {
        return __successors2;
    }

    /**
     * The record argument is ignored; the same shared converter is returned for every call.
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
        // One placeholder per listed column; adding a column means updating both this count and
        // _sqlInsert1.
        return _sqlInsert1
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);"
        ;
    }

    public final Plead_approvingIntegratorBuilder getIntegrator() {
        return __integrator;
    }

    /**
     * Produces the plain comma-separated form from logPlead_approving, without brackets.
     */
    public Plead_approvingProcessor<String> args2csv () {
        Plead_approvingBuilder self=this;
        return (__approved_pipeline, __filename, __pipeline,
        __approval_record, __score, __organization, __manager, __approving,
        __signature, __path, __time, __start, __end ) 
            -> {
            // A new buffer for each call lets the same processor be used repeatedly without output
            // from earlier calls carrying over.
            StringBuffer sb=new StringBuffer();
            self.logPlead_approving(sb, __approved_pipeline, __filename, __pipeline,
            __approval_record, __score, __organization, __manager, __approving,
            __signature, __path, __time, __start, __end );
            return sb.toString(); };
    }
    public Plead_approvingProcessor<String> bean2sql () {
        Plead_approvingBuilder self=this;
        return (__approved_pipeline, __filename, __pipeline,
        __approval_record, __score, __organization, __manager, __approving,
        __signature, __path, __time, __start, __end ) 
            -> {
            StringBuffer sb=new StringBuffer();
            // sqlTuple writes the values in the same order as the column list of _sqlInsert1, so
            // this tuple lines up with getSQLInsert.
            self.sqlTuple(sb, __approved_pipeline, __filename, __pipeline,
            __approval_record, __score, __organization, __manager, __approving,
            __signature, __path, __time, __start, __end );
            return sb.toString(); };
    }


    /**
     * Builds a 14-slot record with the fully qualified name in slot 0, the layout toBean expects.
     */
    public Plead_approvingProcessor<Object[]> aArgs2RecordConverter () {
        // Slot 0 receives the fully qualified template name, even though propertyOrder labels that
        // slot isA.
        return (__approved_pipeline, __filename, __pipeline,
        __approval_record, __score, __organization, __manager, __approving,
        __signature, __path, __time, __start, __end ) 
          -> new Object[]{getFullyQualifiedName(), __approved_pipeline, __filename, __pipeline,
        __approval_record, __score, __organization, __manager, __approving,
        __signature, __path, __time, __start, __end};
    }
    
    /**
     * Works in the opposite direction to the overload below: positional arguments are packed into
     * a record and handed to a function that takes records.
     */
    public <T> Plead_approvingProcessor<T> processorConverter (Function<Object[],T> __processor) {
        return (__approved_pipeline, __filename, __pipeline,
        __approval_record, __score, __organization, __manager, __approving,
        __signature, __path, __time, __start, __end ) 
          -> __processor.apply(new Object[]{getFullyQualifiedName(), __approved_pipeline, __filename, __pipeline,
        __approval_record, __score, __organization, __manager, __approving,
        __signature, __path, __time, __start, __end});
    }
    
    /**
     * Each numeric slot accepts null, an Integer or a decimal String; Integer.valueOf throws
     * NumberFormatException on a non-numeric string, and any other type fails the cast.
     */
    public <T> Function<Object[],T> processorConverter (Plead_approvingProcessor<T> processor) {
        // Example: "356" or 356 in slot 5 both reach the processor as Integer 356 for score; 3.5
        // there fails the Integer cast with ClassCastException.
        return (record) ->  processor.process(((record[1] ==null) ? null : ((record[1]  instanceof java.lang.String) ?Integer.valueOf((String) record[1]) : (Integer) record[1])), (String) record[2], ((record[3] ==null) ? null : ((record[3]  instanceof java.lang.String) ?Integer.valueOf((String) record[3]) : (Integer) record[3])), ((record[4] ==null) ? null : ((record[4]  instanceof java.lang.String) ?Integer.valueOf((String) record[4]) : (Integer) record[4])), ((record[5] ==null) ? null : ((record[5]  instanceof java.lang.String) ?Integer.valueOf((String) record[5]) : (Integer) record[5])), ((record[6] ==null) ? null : ((record[6]  instanceof java.lang.String) ?Integer.valueOf((String) record[6]) : (Integer) record[6])), ((record[7] ==null) ? null : ((record[7]  instanceof java.lang.String) ?Integer.valueOf((String) record[7]) : (Integer) record[7])), ((record[8] ==null) ? null : ((record[8]  instanceof java.lang.String) ?Integer.valueOf((String) record[8]) : (Integer) record[8])), (String) record[9], (String) record[10], (String) record[11], (String) record[12], (String) record[13])
        ;
    }
    
    /**
     * Goes through a bean, so the record must have at least 14 slots.
     */
    public <T> T apply (Plead_approvingProcessor<T> processor, Object [] record) {
        // Goes through toBean, so numbers held as strings are parsed before the processor sees
        // them.
        return toBean(record).process(processor);
    }
    
    /**
     * Bracketed variant. A null string field is appended as the text "null", but a null Integer
     * field leaves the slot empty.
     */
    public void logPlead_approving_impure (StringBuffer sb, Integer __approved_pipeline, String __filename, Integer __pipeline,
        Integer __approval_record, Integer __score, Integer __organization, Integer __manager, Integer __approving,
        String __signature, String __path, String __time, String __start, String __end ) {
    
     // The leading tag lets a reader tell which template a line belongs to.
     sb.append("["+"org.melsania.prov.template.library.plead.PleadApproving"+",") ;
      
       // Example: with approved_pipeline and filename both null, the text after the opening tag is
       // a comma, then the word null, then a comma.
       if ((__approved_pipeline)!=null) {
          sb.append("") ;
          sb.append(__approved_pipeline) ;
          
        }
      sb.append(",") ;
      
       if ((__filename)==null) {
          sb.append(__filename) ;
        } else {
          sb.append(__filename) ;
        }
      sb.append(",") ;
      
       if ((__pipeline)!=null) {
          sb.append("") ;
          sb.append(__pipeline) ;
          
        }
      sb.append(",") ;
      
       if ((__approval_record)!=null) {
          sb.append("") ;
          sb.append(__approval_record) ;
          
        }
      sb.append(",") ;
      
       if ((__score)!=null) {
          sb.append("") ;
          sb.append(__score) ;
          
        }
      sb.append(",") ;
      
       if ((__organization)!=null) {
          sb.append("") ;
          sb.append(__organization) ;
          
        }
      sb.append(",") ;
      
       if ((__manager)!=null) {
          sb.append("") ;
          sb.append(__manager) ;
          
        }
      sb.append(",") ;
      
       if ((__approving)!=null) {
          sb.append("") ;
          sb.append(__approving) ;
          
        }
      sb.append(",") ;
      
       if ((__signature)==null) {
          sb.append(__signature) ;
        } else {
          sb.append(__signature) ;
        }
      sb.append(",") ;
      
       if ((__path)==null) {
          sb.append(__path) ;
        } else {
          sb.append(__path) ;
        }
      sb.append(",") ;
      
       if ((__time)==null) {
          sb.append(__time) ;
        } else {
          sb.append(__time) ;
        }
      sb.append(",") ;
      
       if ((__start)==null) {
          sb.append(__start) ;
        } else {
          sb.append(__start) ;
        }
      sb.append(",") ;
      
       if ((__end)==null) {
          sb.append(__end) ;
        } else {
          sb.append(__end) ;
        }
    // The closing bracket ends the text; no line terminator is appended.
    sb.append("]") ;}
    
    /**
     * CSV form: every null, string or numeric, leaves its slot empty, so all 13 commas are always
     * emitted and positions stay fixed. Values are not quoted, so a comma inside a string shifts
     * later columns.
     */
    public void logPlead_approving (StringBuffer sb, Integer __approved_pipeline, String __filename, Integer __pipeline,
        Integer __approval_record, Integer __score, Integer __organization, Integer __manager, Integer __approving,
        String __signature, String __path, String __time, String __start, String __end ) {
    
     // Example: with only approved_pipeline set to 130, the result is the template name, a comma,
     // 130 and then twelve commas, with no brackets and no line terminator.
     sb.append("org.melsania.prov.template.library.plead.PleadApproving"+","); 
      
       if ((__approved_pipeline)!=null) {
          sb.append("") ;
          sb.append(__approved_pipeline) ;
          
        }
      sb.append(",") ;
      
       // Strings are appended raw, without the quoting or quote doubling that sqlTuple applies.
       if ((__filename)!=null) {
          sb.append(__filename) ;
          
        }
      sb.append(",") ;
      
       if ((__pipeline)!=null) {
          sb.append("") ;
          sb.append(__pipeline) ;
          
        }
      sb.append(",") ;
      
       if ((__approval_record)!=null) {
          sb.append("") ;
          sb.append(__approval_record) ;
          
        }
      sb.append(",") ;
      
       if ((__score)!=null) {
          sb.append("") ;
          sb.append(__score) ;
          
        }
      sb.append(",") ;
      
       if ((__organization)!=null) {
          sb.append("") ;
          sb.append(__organization) ;
          
        }
      sb.append(",") ;
      
       if ((__manager)!=null) {
          sb.append("") ;
          sb.append(__manager) ;
          
        }
      sb.append(",") ;
      
       if ((__approving)!=null) {
          sb.append("") ;
          sb.append(__approving) ;
          
        }
      sb.append(",") ;
      
       if ((__signature)!=null) {
          sb.append(__signature) ;
          
        }
      sb.append(",") ;
      
       if ((__path)!=null) {
          sb.append(__path) ;
          
        }
      sb.append(",") ;
      
       if ((__time)!=null) {
          sb.append(__time) ;
          
        }
      sb.append(",") ;
      
       if ((__start)!=null) {
          sb.append(__start) ;
          
        }
      sb.append(",") ;
      
       if ((__end)!=null) {
          sb.append(__end) ;
          
        }
    sb.append("") ;}
    
    /**
     * Indices of the variables that are graph nodes in the template; the indices are
     * propertyOrder positions.
     */
    public static int[] __getNodes() {
       // These are exactly the Integer-typed slots: approved_pipeline, pipeline, approval_record,
       // score, organization, manager and approving. The String slots carry attribute values.
       return new int[] {1, 3, 4, 5, 6, 7, 8};
    }
    
    /**
     * Untyped successor lists per node; a node with no successors maps to an empty array rather
     * than being absent.
     */
    public static Map<Integer, int[]> __getSuccessors() {
        final Map<Integer, int[]> table = new HashMap<Integer, int[]>();
        // Example: entry 3 maps to {4, 1}, so pipeline leads to approval_record and
        // approved_pipeline; score (5) has the same successors.
        table.put(1, new int[] {});
        table.put(3, new int[] {4, 1});
        table.put(4, new int[] {});
        table.put(5, new int[] {4, 1});
        table.put(6, new int[] {});
        table.put(7, new int[] {});
        table.put(8, new int[] {});
        return table;
    }

    /**
     * Keyed by PROV relation name, then by a relation label; each array lists the node indices
     * taking part. In PROV_ASSOCIATION, -1 fills a position that has no node.
     */
    public static Map<String, Map<String, int[]>> __getRelations() {
        final Map<String, Map<String, int[]>> table = new HashMap<String, Map<String, int[]>>();
        Map<String, int[]> map2;
        // Read through propertyOrder, {1, 3, 8} names approved_pipeline, pipeline and approving.
        // The four entries pair each of approved_pipeline and approval_record with each of
        // pipeline and score, always through approving.
        map2 = new HashMap<String, int[]>(); map2.put("--n4--", new int[] {1, 3, 8});
         map2.put("--n5--", new int[] {1, 5, 8});
         map2.put("--n6--", new int[] {4, 3, 8});
         map2.put("--n7--", new int[] {4, 5, 8});
        table.put("PROV_DERIVATION", map2); 
        // Both approved_pipeline (1) and approval_record (4) are paired with manager (7).
        map2 = new HashMap<String, int[]>(); map2.put("--0--", new int[] {1, 7});
         map2.put("--1--", new int[] {4, 7});
        table.put("PROV_ATTRIBUTION", map2); 
        // This is the only relation whose array holds -1, so code that uses these arrays as
        // indexes into propertyOrder must check for it first.
        map2 = new HashMap<String, int[]>(); map2.put("--0--", new int[] {8, 7, -1});
        table.put("PROV_ASSOCIATION", map2); 
        // approved_pipeline and approval_record are each paired with approving (8).
        map2 = new HashMap<String, int[]>(); map2.put("--0--", new int[] {1, 8});
         map2.put("--1--", new int[] {4, 8});
        table.put("PROV_GENERATION", map2); 
        // approving (8) is paired with pipeline (3) and with score (5).
        map2 = new HashMap<String, int[]>(); map2.put("--0--", new int[] {8, 3});
         map2.put("--1--", new int[] {8, 5});
        table.put("PROV_USAGE", map2); 
        // The order is manager (7), then organization (6), then approving (8).
        map2 = new HashMap<String, int[]>(); map2.put("--0--", new int[] {7, 6, 8});
        table.put("PROV_DELEGATION", map2); 
        return table;
    }

    /**
     * Each value is a flat list of pairs (successor node, relation code). For example,
     * {1, 9, 4, 9} means node 1 and node 4, both through relation 9.
     */
    public static Map<Integer, int[]> __getTypedSuccessors() {
        final Map<Integer, int[]> table = new HashMap<Integer, int[]>();
        table.put(1, new int[] {});
        // Node 3 reaches 1 and 4 with code 9, the same successors as in the untyped table but in a
        // different order.
        table.put(3, new int[] {1, 9, 4, 9});
        table.put(4, new int[] {});
        table.put(5, new int[] {4, 9, 1, 9});
        table.put(6, new int[] {});
        // Node 7, manager, has typed successors 4 and 1 under code 11, while its untyped entry is
        // empty. The two tables are built independently, so a change to one is not reflected in
        // the other.
        table.put(7, new int[] {4, 11, 1, 11});
        table.put(8, new int[] {});
        return table;
    }

    /**
     * Twelve type URIs, at indexes 0 to 11.
     */
    public static String[] __getAllTypes () {
        // A new array is built on every call, unlike the static tables above, so a caller may
        // change it freely.
        final String[] table = new String[12];
        table[0] = "http://www.w3.org/ns/prov#Entity";
        table[1] = "http://www.w3.org/ns/prov#Activity";
        table[2] = "http://www.w3.org/ns/prov#Agent";
        table[3] = "http://www.w3.org/ns/prov#Organization";
        table[4] = "http://www.w3.org/ns/prov#Person";
        table[5] = "https://plead-project.org/ns/plead#AccuracyScore";
        table[6] = "https://plead-project.org/ns/plead#ApprovalRecord";
        table[7] = "https://plead-project.org/ns/plead#ApprovedPipeline";
        table[8] = "https://plead-project.org/ns/plead#ApprovingPipeline";
        table[9] = "https://plead-project.org/ns/plead#CreditProvider";
        table[10] = "https://plead-project.org/ns/plead#Manager";
        table[11] = "https://scikit-learn.org/stable/modules/generated/sklearn.Pipeline";
        return table;
    }

    public String[] getOutputs() {return outputs;}
    
    public String[] getCompulsoryInputs() {return compulsoryInputs;}
    
    public String[] getInputs() {return inputs;}

                    /**
                     * Slot 0 (the type name) is skipped. A record shorter than 14 slots throws
                     * ArrayIndexOutOfBoundsException.
                     */
                    public Plead_approvingBean toBean(Object [] record) {
                        Plead_approvingBean bean=new Plead_approvingBean();
                        // Example: "130" and 130 both become Integer 130. A non-numeric string
                        // throws NumberFormatException, and a Long fails the cast.
                        bean.approved_pipeline=((record[1] ==null) ? null : ((record[1]  instanceof java.lang.String) ?Integer.valueOf((String) record[1]) : (Integer) record[1]));
                        bean.filename=(String) record[2];
                        bean.pipeline=((record[3] ==null) ? null : ((record[3]  instanceof java.lang.String) ?Integer.valueOf((String) record[3]) : (Integer) record[3]));
                        bean.approval_record=((record[4] ==null) ? null : ((record[4]  instanceof java.lang.String) ?Integer.valueOf((String) record[4]) : (Integer) record[4]));
                        bean.score=((record[5] ==null) ? null : ((record[5]  instanceof java.lang.String) ?Integer.valueOf((String) record[5]) : (Integer) record[5]));
                        bean.organization=((record[6] ==null) ? null : ((record[6]  instanceof java.lang.String) ?Integer.valueOf((String) record[6]) : (Integer) record[6]));
                        bean.manager=((record[7] ==null) ? null : ((record[7]  instanceof java.lang.String) ?Integer.valueOf((String) record[7]) : (Integer) record[7]));
                        bean.approving=((record[8] ==null) ? null : ((record[8]  instanceof java.lang.String) ?Integer.valueOf((String) record[8]) : (Integer) record[8]));
                        // String slots are cast directly, so a number stored here throws
                        // ClassCastException instead of being converted.
                        bean.signature=(String) record[9];
                        bean.path=(String) record[10];
                        bean.time=(String) record[11];
                        bean.start=(String) record[12];
                        bean.end=(String) record[13];
                        return bean;
                    }
        

    /**
     * Copies the arguments field by field without parsing. It is static, so it needs no builder
     * instance.
     */
    public static Plead_approvingBean toBean(Integer __approved_pipeline, String __filename, Integer __pipeline,
        Integer __approval_record, Integer __score, Integer __organization, Integer __manager, Integer __approving,
        String __signature, String __path, String __time, String __start, String __end ) {
    
        Plead_approvingBean bean=new Plead_approvingBean();

                    bean.approved_pipeline=__approved_pipeline;
                    bean.filename=__filename;
                    bean.pipeline=__pipeline;
                    bean.approval_record=__approval_record;
                    bean.score=__score;
                    bean.organization=__organization;
                    bean.manager=__manager;
                    bean.approving=__approving;
                    bean.signature=__signature;
                    bean.path=__path;
                    bean.time=__time;
                    bean.start=__start;
                    bean.end=__end;
        return bean;
    }
    
    public Plead_approvingBean newBean() {
        Plead_approvingBean bean=new Plead_approvingBean();
        return bean;
    }

    /**
     * Fixed sample bean; the integers are parsed from strings and simply illustrate the value
     * formats.
     */
    public static Plead_approvingBean examplar() {
        Plead_approvingBean bean=new Plead_approvingBean();

        // sample values for every field
                bean.approved_pipeline = Integer.valueOf("130");
                bean.pipeline = Integer.valueOf("118");
                bean.approval_record = Integer.valueOf("9885");
                bean.score = Integer.valueOf("356");
                bean.organization = Integer.valueOf("12345");
                bean.manager = Integer.valueOf("12345");
                bean.approving = Integer.valueOf("12345");
                bean.filename = "file/130-approved.pipeline";
                bean.signature = "test2_signature";
                bean.path = "test2_path";
                bean.time = "2025-12-15T13:16:13.550Z";
                bean.start = "2025-12-15T13:16:13.550Z";
                bean.end = "2025-12-15T13:16:13.550Z";
        
        return bean;
    }

    /**
     * Builds a parenthesised SQL value list. A null value, including a null integer, becomes an
     * empty string literal '' rather than NULL.
     */
    public void sqlTuple (StringBuffer sb, Integer __approved_pipeline, String __filename, Integer __pipeline,
        Integer __approval_record, Integer __score, Integer __organization, Integer __manager, Integer __approving,
        String __signature, String __path, String __time, String __start, String __end ) {
    
     // Example: examplar gives
     // (130,'file/130-approved.pipeline',118,9885,356,12345,12345,12345,'test2_signature','test2_path',
     // followed by the three quoted timestamps and a closing parenthesis.
     sb.append("(") ;
      
       // Integers go in unquoted; only a null integer becomes the quoted empty literal.
       if ((__approved_pipeline)==null) {
          sb.append("''") ;
        } else {
          sb.append("") ;
          sb.append(__approved_pipeline) ;
          
        }
      sb.append(",") ;
      
       if ((__filename)==null) {
          sb.append("''") ;
        } else {
          sb.append("'") ;
          // Single quotes are doubled so the text stays inside its SQL string literal; for example
          // O'Neil becomes 'O''Neil'.
          sb.append(__filename.replace("'", "''")) ;
          sb.append("'") ;
        }
      sb.append(",") ;
      
       if ((__pipeline)==null) {
          sb.append("''") ;
        } else {
          sb.append("") ;
          sb.append(__pipeline) ;
          
        }
      sb.append(",") ;
      
       if ((__approval_record)==null) {
          sb.append("''") ;
        } else {
          sb.append("") ;
          sb.append(__approval_record) ;
          
        }
      sb.append(",") ;
      
       if ((__score)==null) {
          sb.append("''") ;
        } else {
          sb.append("") ;
          sb.append(__score) ;
          
        }
      sb.append(",") ;
      
       if ((__organization)==null) {
          sb.append("''") ;
        } else {
          sb.append("") ;
          sb.append(__organization) ;
          
        }
      sb.append(",") ;
      
       if ((__manager)==null) {
          sb.append("''") ;
        } else {
          sb.append("") ;
          sb.append(__manager) ;
          
        }
      sb.append(",") ;
      
       if ((__approving)==null) {
          sb.append("''") ;
        } else {
          sb.append("") ;
          sb.append(__approving) ;
          
        }
      sb.append(",") ;
      
       // Same quoting as filename: the text is wrapped in single quotes and inner quotes are
       // doubled.
       if ((__signature)==null) {
          sb.append("''") ;
        } else {
          sb.append("'") ;
          sb.append(__signature.replace("'", "''")) ;
          sb.append("'") ;
        }
      sb.append(",") ;
      
       if ((__path)==null) {
          sb.append("''") ;
        } else {
          sb.append("'") ;
          sb.append(__path.replace("'", "''")) ;
          sb.append("'") ;
        }
      sb.append(",") ;
      
       if ((__time)==null) {
          sb.append("''") ;
        } else {
          sb.append("'") ;
          sb.append(__time.replace("'", "''")) ;
          sb.append("'") ;
        }
      sb.append(",") ;
      
       if ((__start)==null) {
          sb.append("''") ;
        } else {
          sb.append("'") ;
          sb.append(__start.replace("'", "''")) ;
          sb.append("'") ;
        }
      sb.append(",") ;
      
       if ((__end)==null) {
          sb.append("''") ;
        } else {
          sb.append("'") ;
          sb.append(__end.replace("'", "''")) ;
          sb.append("'") ;
        }
    // No semicolon is appended after the closing parenthesis.
    sb.append(")") ;}
    

    public String isCompositeOf() {
        return null;
    }
    
}
