/*
 * Converts pg_ballcollecting data between four shapes. The first is an Object[] record whose slot
 * 0 holds the qualified type name and whose slots 1 to 10 hold the fields in propertyOrder order.
 * The others are a Pg_ballcollectingBean, the ten separate arguments of a
 * Pg_ballcollectingProcessor, and text, either a comma-joined line or an SQL values tuple. Most
 * paths turn a record into a bean through toBean, then turn the bean into text with bean.process
 * and one of the cached processor fields. Static tables describe the template's node graph, its
 * PROV relations and its input lists, and are built once at class load. The instance converters
 * capture this, so each builder instance carries its own set.
 */
package org.melsania.prov.template.library.pg.client.common;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.melsania.prov.client.Builder;
import org.melsania.prov.client.SQL;
import org.melsania.prov.template.library.pg.client.integrator.Pg_ballcollectingIntegratorBuilder;

public class Pg_ballcollectingBuilder implements Builder,SQL {

    /**
     * Slot layout for every Object[] record here: index 0 is the type name and indices 1 to 10 are
     * the fields, matching the indices toBean reads and the length of foreignTables. Callers get
     * this shared array itself, so changing it affects every user.
     */
    public static final String[] propertyOrder= new String[]{"isA", "operation", "operation_type", "time", "player_before", "player_type", "team", "pokestop_before", "pokestop_type", "player_after", "pokestop_after"};

    /**
     * The column order matches propertyOrder indices 1 to 10. getSQLInsertStatement and sqlTuple
     * both depend on that order.
     */
    private static String _sqlInsert1= "INSERT INTO  pg_ballcollecting (operation, operation_type, time, player_before, player_type, team, pokestop_before, pokestop_type, player_after, pokestop_after)";

    @Override
    public String getName() {
        return "pg_ballcollecting";
    }
    @Override
    public String getFullyQualifiedName() {
        return "org.melsania.prov.template.library.pg.PgBallcollecting";
    }
    @Override
    public String getTemplateName() {
        return "org/melsania/prov/templates/pg/pg-ballcollecting";
    }
    public String getCBindings() {
        return "org/melsania/prov/templates/pg/pg-ballcollecting.json";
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
    public Map<Integer, int[]> getSuccessors() {
        return __successors;
    }
    @Override
    public String[] getForeign() {
        return foreignTables;
    }
    @Override
    public Map<Integer, int[]> getTypedSuccessors() {
        return __successors2;
    }
    @Override
    public Function<Object[],String> record2csv(Object[] record) {
        return aRecord2CsvConverter;
    }
    @Override
    public String getSQLInsert() {
        return _sqlInsert1;
    }
    @Override
    public String getSQLInsertStatement() {
        // Ten placeholders, one for each column in _sqlInsert1, bound in propertyOrder order from
        // index 1 to 10.
        return _sqlInsert1 + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";

    }

    /**
     * Created once at class load and shared by every builder instance.
     */
    public static final Pg_ballcollectingIntegratorBuilder __integrator=new Pg_ballcollectingIntegratorBuilder();

    public final Pg_ballcollectingIntegratorBuilder getIntegrator() {
        return __integrator;
    }
    /**
     * The returned processor renders its ten arguments through logPg_ballcollecting, so the text
     * starts with the type name and a null value leaves an empty slot between commas.
     */
    public Pg_ballcollectingProcessor<String> args2csv() {
        final Pg_ballcollectingBuilder self=this;
        return ( __operation,  __operation_type,  __time,  __player_before,  __player_type,  __team,  __pokestop_before,  __pokestop_type,  __player_after,  __pokestop_after ) -> {
            final StringBuffer sb=new StringBuffer();
            self.logPg_ballcollecting(sb, __operation, __operation_type, __time, __player_before, __player_type, __team, __pokestop_before, __pokestop_type, __player_after, __pokestop_after );
            return sb.toString();
        };
    }

    /**
     * The returned processor renders its arguments through sqlTuple as one parenthesised values
     * tuple, without the INSERT prefix.
     */
    public Pg_ballcollectingProcessor<String> bean2sql() {
        final Pg_ballcollectingBuilder self=this;
        return ( __operation,  __operation_type,  __time,  __player_before,  __player_type,  __team,  __pokestop_before,  __pokestop_type,  __player_after,  __pokestop_after ) -> {
            final StringBuffer sb=new StringBuffer();
            self.sqlTuple(sb, __operation, __operation_type, __time, __player_before, __player_type, __team, __pokestop_before, __pokestop_type, __player_after, __pokestop_after  );
            return sb.toString();
        };
    }
    /**
     * Built once for each builder during field initialisation. aRecord2SqlConverter and
     * aRecord2CsvConverter below reuse them instead of creating new processors on every record.
     */
    public final Pg_ballcollectingProcessor<String> aBean2SqlConverter = bean2sql();
    public final Pg_ballcollectingProcessor<String> aArgs2CsVConverter = args2csv();

    /**
     * Each call returns a new processor that packs its arguments into an 11-slot record with the
     * type name in slot 0, which is the layout toBean reads back.
     */
    public Pg_ballcollectingProcessor<Object[]> aArgs2RecordConverter() {
        return ( __operation,  __operation_type,  __time,  __player_before,  __player_type,  __team,  __pokestop_before,  __pokestop_type,  __player_after,  __pokestop_after ) -> {
          return  new Object[]{this.getFullyQualifiedName(),  __operation, __operation_type, __time, __player_before, __player_type, __team, __pokestop_before, __pokestop_type, __player_after, __pokestop_after};
        };
    }

    public Pg_ballcollectingBean newBean() {
        Pg_ballcollectingBean bean =  new Pg_ballcollectingBean();
        return bean;
    }

    /**
     * Turns a function that takes a record into the processor form by building the same 11-slot
     * record as aArgs2RecordConverter and passing it to the function.
     */
    public <T> Pg_ballcollectingProcessor<T> processorConverter(Function<Object[], T> __processor) {
        return ( __operation,  __operation_type,  __time,  __player_before,  __player_type,  __team,  __pokestop_before,  __pokestop_type,  __player_after,  __pokestop_after ) ->
              __processor.apply(new Object[]{this.getFullyQualifiedName(),  __operation, __operation_type, __time, __player_before, __player_type, __team, __pokestop_before, __pokestop_type, __player_after, __pokestop_after});
    }

    public <T> Function<Object[], T> processorConverter(Pg_ballcollectingProcessor<T> processor) {
        // The reverse adapter reads slots 1 to 10 and ignores slot 0. Slot 3 may hold an Integer
        // or a numeric String, so "42" becomes 42. A non-numeric string throws
        // NumberFormatException, and a value of the wrong type throws ClassCastException.
        return (record) -> processor.process( ((java.lang.String) record[1]), ((java.lang.String) record[2]), (record[3] == null ? null : ((record[3]) instanceof String ? Integer.valueOf((String) record[3]) : (java.lang.Integer) record[3])), ((java.lang.String) record[4]), ((java.lang.String) record[5]), ((java.lang.String) record[6]), ((java.lang.String) record[7]), ((java.lang.String) record[8]), ((java.lang.String) record[9]), ((java.lang.String) record[10]));
    }

    public <T> T apply(Pg_ballcollectingProcessor<T> processor, Object[] record) {
        // Goes through an intermediate bean, so the same casts and time parsing as
        // toBean(Object[]) apply.
        return toBean(record).process(processor);
    }

    /**
     * All three record converters go through toBean(Object[]), so they share its slot rules and
     * its exceptions.
     */
    public final Function<Object[],Pg_ballcollectingBean> aRecord2BeanConverter= (record) -> toBean(record);
    public final Function<Object[],String> aRecord2SqlConverter       = (record) -> toBean(record).process(aBean2SqlConverter);
    public final Function<Object[],String> aRecord2CsvConverter       = (record) -> toBean(record).process(aArgs2CsVConverter);
    public final Pg_ballcollectingProcessor<Pg_ballcollectingBean> aArgs2BeanConverter= ( __operation,  __operation_type,  __time,  __player_before,  __player_type,  __team,  __pokestop_before,  __pokestop_type,  __player_after,  __pokestop_after )
            -> toBean(__operation, __operation_type, __time, __player_before, __player_type, __team, __pokestop_before, __pokestop_type, __player_after, __pokestop_after  );



    /**
     * Writes a bracketed form. StringBuffer appends a null String as the text null, while a null
     * time leaves its slot empty. If only operation is set to "op", the output after the type name
     * reads ,op,null,,null,null,null,null,null,null,null].
     */
    public void logPg_ballcollecting_impure(StringBuffer sb, java.lang.String  __operation, java.lang.String  __operation_type, java.lang.Integer  __time, java.lang.String  __player_before, java.lang.String  __player_type, java.lang.String  __team, java.lang.String  __pokestop_before, java.lang.String  __pokestop_type, java.lang.String  __player_after, java.lang.String  __pokestop_after){
        sb.append("[");
        sb.append("org.melsania.prov.template.library.pg.PgBallcollecting");
        sb.append(",");
        if (__operation==null) {
            sb.append(__operation);
        } else {
            sb.append(__operation);
        }
        sb.append(",");
        if (__operation_type==null) {
            sb.append(__operation_type);
        } else {
            sb.append(__operation_type);
        }
        sb.append(",");
        if (__time!=null) {
            sb.append("");
            sb.append(__time);
        }
        sb.append(",");
        if (__player_before==null) {
            sb.append(__player_before);
        } else {
            sb.append(__player_before);
        }
        sb.append(",");
        if (__player_type==null) {
            sb.append(__player_type);
        } else {
            sb.append(__player_type);
        }
        sb.append(",");
        if (__team==null) {
            sb.append(__team);
        } else {
            sb.append(__team);
        }
        sb.append(",");
        if (__pokestop_before==null) {
            sb.append(__pokestop_before);
        } else {
            sb.append(__pokestop_before);
        }
        sb.append(",");
        if (__pokestop_type==null) {
            sb.append(__pokestop_type);
        } else {
            sb.append(__pokestop_type);
        }
        sb.append(",");
        if (__player_after==null) {
            sb.append(__player_after);
        } else {
            sb.append(__player_after);
        }
        sb.append(",");
        if (__pokestop_after==null) {
            sb.append(__pokestop_after);
        } else {
            sb.append(__pokestop_after);
        }
        sb.append("]");
    }

    /**
     * No brackets and no quoting. A null value appends nothing, so the output always contains
     * exactly ten commas. If only operation is set to "op", the result is the type name, then ,op,
     * then nine more commas.
     */
    public void logPg_ballcollecting(StringBuffer sb, java.lang.String  __operation, java.lang.String  __operation_type, java.lang.Integer  __time, java.lang.String  __player_before, java.lang.String  __player_type, java.lang.String  __team, java.lang.String  __pokestop_before, java.lang.String  __pokestop_type, java.lang.String  __player_after, java.lang.String  __pokestop_after){

        sb.append("org.melsania.prov.template.library.pg.PgBallcollecting");
        sb.append(",");
        if (__operation!=null) {
            sb.append( __operation);
        }
        sb.append(",")  ;
        if (__operation_type!=null) {
            sb.append( __operation_type);
        }
        sb.append(",")  ;
        if (__time!=null) {
            sb.append("");
            sb.append( __time);
        }
        sb.append(",")  ;
        if (__player_before!=null) {
            sb.append( __player_before);
        }
        sb.append(",")  ;
        if (__player_type!=null) {
            sb.append( __player_type);
        }
        sb.append(",")  ;
        if (__team!=null) {
            sb.append( __team);
        }
        sb.append(",")  ;
        if (__pokestop_before!=null) {
            sb.append( __pokestop_before);
        }
        sb.append(",")  ;
        if (__pokestop_type!=null) {
            sb.append( __pokestop_type);
        }
        sb.append(",")  ;
        if (__player_after!=null) {
            sb.append( __player_after);
        }
        sb.append(",")  ;
        if (__pokestop_after!=null) {
            sb.append( __pokestop_after);
        }
        sb.append("");
    }



    /**
     * Runs parallel to propertyOrder: only slot 0, isA, is non-null.
     */
    public static final String[] foreignTables = { "isA",null,null,null,null,null,null,null,null,null,null};

    /**
     * Filled once at class load from the __get methods below. Each field then holds one shared map
     * or array.
     */
    public static final Map<Integer, int[]> __successors = __getSuccessors();
    public static final Map<Integer,int[]> __successors2 = __getTypedSuccessors();
    public static final int[] __nodes = __getNodes();

    /**
     * There are no outputs. compulsoryInputs and inputs list the same ten fields in propertyOrder
     * order.
     */
    public static final String[] outputs=new String[0];
    public static final String[] compulsoryInputs=new String[] {"operation", "operation_type", "time", "player_before", "player_type", "team", "pokestop_before", "pokestop_type", "player_after", "pokestop_after"};
    public static final String[] inputs=new String[] {"operation", "operation_type", "time", "player_before", "player_type", "team", "pokestop_before", "pokestop_type", "player_after", "pokestop_after"};

    public static final Map<String,Map<String,int[]>> __relations= __getRelations();

    /**
     * Node numbers line up with propertyOrder indices. Index 0 (isA) and index 3 (time) are
     * absent, so time has no node in the graph.
     */
    public static int[] __getNodes() {
        return new int[] {1,2,4,5,6,7,8,9,10};
    }

    /**
     * Only 4 (player_before) and 7 (pokestop_before) have successors, and both point to 9
     * (player_after) and 10 (pokestop_after). Each call builds a new HashMap.
     */
    public static Map<Integer,int[]> __getSuccessors() {
        Map<Integer,int[]> table=new HashMap<Integer,int[]>();
        table.put(1,new int[] {});
        table.put(2,new int[] {});
        table.put(4,new int[] {9,10});
        table.put(5,new int[] {});
        table.put(6,new int[] {});
        table.put(7,new int[] {9,10});
        table.put(8,new int[] {});
        table.put(9,new int[] {});
        table.put(10,new int[] {});
        return table;
    }

    /**
     * Maps each relation name to labelled tuples of node numbers. The usage pairs tie 1
     * (operation) to 4 and to 7, and the generation pairs tie 9 and 10 to 1. The four derivations
     * cover every after-and-before pairing through 1; for example, {9,4,1} links player_after,
     * player_before and operation.
     */
    public static Map<String, Map<String,int[]>> __getRelations() {
        Map<String, Map<String,int[]>> table=new HashMap<String, Map<String,int[]>>();
        Map<String,int[]> map2;

        map2=new HashMap<String,int[]>();
        map2.put("--n4--",new int[] {9,4,1});
        map2.put("--n5--",new int[] {9,7,1});
        map2.put("--n6--",new int[] {10,4,1});
        map2.put("--n7--",new int[] {10,7,1});
        table.put("PROV_DERIVATION",map2);

        map2=new HashMap<String,int[]>();
        map2.put("--0--",new int[] {9,1});
        map2.put("--1--",new int[] {10,1});
        table.put("PROV_GENERATION",map2);

        map2=new HashMap<String,int[]>();
        map2.put("--0--",new int[] {1,4});
        map2.put("--1--",new int[] {1,7});
        table.put("PROV_USAGE",map2);
        return table;
    }


    /**
     * Has the same keys as __getSuccessors; each successor is followed by its relation 9, e.g. 4
     * maps to {9,9,10,9}.
     */
    public static Map<Integer,int[]> __getTypedSuccessors() {
        Map<Integer,int[]> table=new HashMap<Integer,int[]>();
        table.put(1,new int[] {});
        table.put(2,new int[] {});
        table.put(4,new int[] {9,9,10,9});
        table.put(5,new int[] {});
        table.put(6,new int[] {});
        table.put(7,new int[] {9,9,10,9});
        table.put(8,new int[] {});
        table.put(9,new int[] {});
        table.put(10,new int[] {});
        return table;
    }



    /**
     * Each call returns a new three-element array holding the PROV Entity, Activity and Agent type
     * IRIs.
     */
    public static String[] __getAllTypes() {

        String[] table=new String[3];
        table[0]="http://www.w3.org/ns/prov#Entity";
        table[1]="http://www.w3.org/ns/prov#Activity";
        table[2]="http://www.w3.org/ns/prov#Agent";
        return  table;}

    /**
     * These getters return the shared static arrays themselves, not copies.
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
     * Expects at least 11 slots and never reads slot 0. Slot 3 accepts an Integer or a numeric
     * String, parsed as in processorConverter. Every other slot must hold a String or null, or the
     * cast throws ClassCastException.
     */
    public Pg_ballcollectingBean toBean(Object[] record){
        Pg_ballcollectingBean bean = new Pg_ballcollectingBean();
        bean.operation=(java.lang.String)record[1];
        bean.operation_type=(java.lang.String)record[2];
        bean.time=(record[3] == null ? null : ((record[3]) instanceof String ? Integer.valueOf((String) record[3]) : (java.lang.Integer) record[3]));
        bean.player_before=(java.lang.String)record[4];
        bean.player_type=(java.lang.String)record[5];
        bean.team=(java.lang.String)record[6];
        bean.pokestop_before=(java.lang.String)record[7];
        bean.pokestop_type=(java.lang.String)record[8];
        bean.player_after=(java.lang.String)record[9];
        bean.pokestop_after=(java.lang.String)record[10];
        return bean;
    }

    /**
     * Static counterpart of the record form: it assigns each field straight from its argument,
     * with no casts or parsing.
     */
    public static Pg_ballcollectingBean toBean( java.lang.String  __operation, java.lang.String  __operation_type, java.lang.Integer  __time, java.lang.String  __player_before, java.lang.String  __player_type, java.lang.String  __team, java.lang.String  __pokestop_before, java.lang.String  __pokestop_type, java.lang.String  __player_after, java.lang.String  __pokestop_after){
        Pg_ballcollectingBean bean = new Pg_ballcollectingBean();
        bean.operation=  __operation;
        bean.operation_type=  __operation_type;
        bean.time=  __time;
        bean.player_before=  __player_before;
        bean.player_type=  __player_type;
        bean.team=  __team;
        bean.pokestop_before=  __pokestop_before;
        bean.pokestop_type=  __pokestop_type;
        bean.player_after=  __player_after;
        bean.pokestop_after=  __pokestop_after;
        return bean;
    }

    /**
     * Fills every field: each string becomes example_ plus the field name and time becomes 12345.
     * Output built from this bean therefore has no empty slots.
     */
    public static Pg_ballcollectingBean examplar() {
        Pg_ballcollectingBean example=new Pg_ballcollectingBean();

        example.operation="example_operation";

        example.operation_type="example_operation_type";

        example.player_before="example_player_before";

        example.player_type="example_player_type";

        example.team="example_team";

        example.pokestop_before="example_pokestop_before";

        example.pokestop_type="example_pokestop_type";

        example.player_after="example_player_after";

        example.pokestop_after="example_pokestop_after";

        example.time= Integer.valueOf("12345");


        return example;
    }

    // String values are quoted as SQL literals, with embedded quotes doubled
    public void sqlTuple(StringBuffer sb,  java.lang.String  __operation, java.lang.String  __operation_type, java.lang.Integer  __time, java.lang.String  __player_before, java.lang.String  __player_type, java.lang.String  __team, java.lang.String  __pokestop_before, java.lang.String  __pokestop_type, java.lang.String  __player_after, java.lang.String  __pokestop_after){
        // A null in any field, time included, becomes the empty literal '', while a non-null time
        // is written unquoted. For example, operation it's with time 7 and every other field null
        // gives ('it''s','',7,'','','','','','','').
        sb.append("(");
        if (__operation==null) {
            sb.append("''");
        } else {
            sb.append("'");
            sb.append( __operation.replace("'", "''"));
            sb.append("'");
        }
        sb.append(",");
        if (__operation_type==null) {
            sb.append("''");
        } else {
            sb.append("'");
            sb.append( __operation_type.replace("'", "''"));
            sb.append("'");
        }
        sb.append(",");
        if (__time==null) {
            sb.append("''");
        } else {
            sb.append("");
            sb.append( __time);
        }
        sb.append(",");
        if (__player_before==null) {
            sb.append("''");
        } else {
            sb.append("'");
            sb.append( __player_before.replace("'", "''"));
            sb.append("'");
        }
        sb.append(",");
        if (__player_type==null) {
            sb.append("''");
        } else {
            sb.append("'");
            sb.append( __player_type.replace("'", "''"));
            sb.append("'");
        }
        sb.append(",");
        if (__team==null) {
            sb.append("''");
        } else {
            sb.append("'");
            sb.append( __team.replace("'", "''"));
            sb.append("'");
        }
        sb.append(",");
        if (__pokestop_before==null) {
            sb.append("''");
        } else {
            sb.append("'");
            sb.append( __pokestop_before.replace("'", "''"));
            sb.append("'");
        }
        sb.append(",");
        if (__pokestop_type==null) {
            sb.append("''");
        } else {
            sb.append("'");
            sb.append( __pokestop_type.replace("'", "''"));
            sb.append("'");
        }
        sb.append(",");
        if (__player_after==null) {
            sb.append("''");
        } else {
            sb.append("'");
            sb.append( __player_after.replace("'", "''"));
            sb.append("'");
        }
        sb.append(",");
        if (__pokestop_after==null) {
            sb.append("''");
        } else {
            sb.append("'");
            sb.append( __pokestop_after.replace("'", "''"));
            sb.append("'");
        }
        sb.append(")");
    }

    public String isCompositeOf() {return null;}

}
