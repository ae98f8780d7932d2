package org.melsania.prov.template.library.pg.client.common;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.melsania.prov.client.Builder;

/**
 * Converts one capturing record between Object[] records, beans and CSV text. A record holds the
 * fully qualified name at index 0 and the twelve fields at 1 to 12, in propertyOrder.
 */
public class Pg_capturingBuilder implements Builder {

    /**
     * Index i names record[i]; foreignTables and the node numbers below use the same positions.
     */
    public static final String[] propertyOrder= new String[]{"isA", "operation", "operation_type", "time", "player_before", "player_type", "team", "pokemon_before", "pokemon_type", "species", "strength", "player_after", "pokemon_after"};

    @Override
    public String getName() {
        return "pg_capturing";
    }
    @Override
    public String getFullyQualifiedName() {
        return "org.melsania.prov.template.library.pg.PgCapturing";
    }
    @Override
    public String getTemplateName() {
        return "org/melsania/prov/templates/pg/pg-capturing";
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

    public Pg_capturingProcessor<String> args2csv() {
        final Pg_capturingBuilder self=this;
        return ( __operation,  __operation_type,  __time,  __player_before,  __player_type,  __team,  __pokemon_before,  __pokemon_type,  __species,  __strength,  __player_after,  __pokemon_after ) -> {
            final StringBuffer sb=new StringBuffer();
            self.logPg_capturing(sb, __operation, __operation_type, __time, __player_before, __player_type, __team, __pokemon_before, __pokemon_type, __species, __strength, __player_after, __pokemon_after );
            return sb.toString();
        };
    }

    public final Pg_capturingProcessor<String> aArgs2CsVConverter = args2csv();

    public final Function<Object[],String> aRecord2CsvConverter       = (record) -> toBean(record).process(aArgs2CsVConverter);



    /**
     * Unbracketed line starting with the class name. A null field is left empty, so the line
     * always has twelve commas. Values are appended as they are, with no quoting.
     */
    public void logPg_capturing(StringBuffer sb, java.lang.String  __operation, java.lang.String  __operation_type, java.lang.Integer  __time, java.lang.String  __player_before, java.lang.String  __player_type, java.lang.String  __team, java.lang.String  __pokemon_before, java.lang.String  __pokemon_type, java.lang.Integer  __species, java.lang.Integer  __strength, java.lang.String  __player_after, java.lang.String  __pokemon_after){

        sb.append("org.melsania.prov.template.library.pg.PgCapturing");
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
        if (__pokemon_before!=null) {
            sb.append( __pokemon_before);
        }
        sb.append(",")  ;
        if (__pokemon_type!=null) {
            sb.append( __pokemon_type);
        }
        sb.append(",")  ;
        if (__species!=null) {
            sb.append("");
            sb.append( __species);
        }
        sb.append(",")  ;
        if (__strength!=null) {
            sb.append("");
            sb.append( __strength);
        }
        sb.append(",")  ;
        if (__player_after!=null) {
            sb.append( __player_after);
        }
        sb.append(",")  ;
        if (__pokemon_after!=null) {
            sb.append( __pokemon_after);
        }
        sb.append("");
    }



    /**
     * Parallel to propertyOrder; only position 0, isA, has an entry.
     */
    public static final String[] foreignTables = { "isA",null,null,null,null,null,null,null,null,null,null,null,null};

    public static final Map<Integer, int[]> __successors = __getSuccessors();
    public static final Map<Integer,int[]> __successors2 = __getTypedSuccessors();
    public static final int[] __nodes = __getNodes();

    /**
     * Record positions that are nodes; 3 (time), 9 (species) and 10 (strength) are not.
     */
    public static int[] __getNodes() {
        return new int[] {1,2,4,5,6,7,8,11,12};
    }

    /**
     * Edges between record positions. player_before (4) and pokemon_before (7) each lead to
     * player_after (11) and pokemon_after (12); every other node has no successors.
     */
    public static Map<Integer,int[]> __getSuccessors() {
        Map<Integer,int[]> table=new HashMap<Integer,int[]>();
        table.put(1,new int[] {});
        table.put(2,new int[] {});
        table.put(4,new int[] {11,12});
        table.put(5,new int[] {});
        table.put(6,new int[] {});
        table.put(7,new int[] {11,12});
        table.put(8,new int[] {});
        table.put(11,new int[] {});
        table.put(12,new int[] {});
        return table;
    }

    /**
     * Has the same keys as __getSuccessors; each successor is followed by its relation 9, in the
     * order propagateTypes queues the pairs, e.g. 7 maps to {12,9,11,9}.
     */
    public static Map<Integer,int[]> __getTypedSuccessors() {
        Map<Integer,int[]> table=new HashMap<Integer,int[]>();
        table.put(1,new int[] {});
        table.put(2,new int[] {});
        table.put(4,new int[] {11,9,12,9});
        table.put(5,new int[] {});
        table.put(6,new int[] {});
        table.put(7,new int[] {12,9,11,9});
        table.put(8,new int[] {});
        table.put(11,new int[] {});
        table.put(12,new int[] {});
        return table;
    }

    /**
     * Reads positions 1 to 12 and never index 0, so the record needs at least 13 slots. A String
     * position holding anything other than a String or null throws ClassCastException. time,
     * species and strength accept an Integer, a numeric String or null.
     */
    public Pg_capturingBean toBean(Object[] record){
        Pg_capturingBean bean = new Pg_capturingBean();
        bean.operation=(java.lang.String)record[1];
        bean.operation_type=(java.lang.String)record[2];
        bean.time=(record[3] == null ? null : ((record[3]) instanceof String ? Integer.valueOf((String) record[3]) : (java.lang.Integer) record[3]));
        bean.player_before=(java.lang.String)record[4];
        bean.player_type=(java.lang.String)record[5];
        bean.team=(java.lang.String)record[6];
        bean.pokemon_before=(java.lang.String)record[7];
        bean.pokemon_type=(java.lang.String)record[8];
        bean.species=(record[9] == null ? null : ((record[9]) instanceof String ? Integer.valueOf((String) record[9]) : (java.lang.Integer) record[9]));
        bean.strength=(record[10] == null ? null : ((record[10]) instanceof String ? Integer.valueOf((String) record[10]) : (java.lang.Integer) record[10]));
        bean.player_after=(java.lang.String)record[11];
        bean.pokemon_after=(java.lang.String)record[12];
        return bean;
    }

}
