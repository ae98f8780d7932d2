package org.melsania.prov.template.library.plead.client.common;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.melsania.prov.client.Builder;

public class Plead_validatingBuilder implements Builder {

    /**
     * Index 0 is the type tag and 1..10 are the template fields. Record arrays, foreignTables and
     * the relation tables all use these same positions, so reordering this breaks them all.
     */
    public static final String[] propertyOrder=new String[]{"isA", "score", "testing_dataset", "organization", "engineer", "validating", "path", "score_value", "time", "start", "end"};

    public String getName() {
        return "plead_validating";
    }

    public String getFullyQualifiedName() {
        return "org.melsania.prov.template.library.plead.PleadValidating";
    }

    public String getTemplateName() {
        return "org/melsania/prov/templates/plead/plead-validating";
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



    public String[] getForeign() { return foreignTables; }


    public Map<Integer, int[]> getTypedSuccessors() {
        return __successors2;
    }

    /**
     * The argument is ignored; the one shared converter is returned for every record.
     */
    public Function<Object[],String> record2csv(Object[] record)  {
        return aRecord2CsvConverter;
    }

    public Plead_validatingProcessor<String> args2csv() {
        Plead_validatingBuilder self=this;
        // Each call builds a fresh StringBuffer, so the returned processor keeps no state between
        // calls.
        return  (__score, __testing_dataset, __organization, __engineer, __validating, __path, __score_value, __time, __start, __end) ->
                {StringBuffer sb=new StringBuffer();
                    self.logPlead_validating(sb,__score, __testing_dataset, __organization, __engineer, __validating, __path, __score_value, __time, __start, __end);
                    return sb.toString();};
    }

    /**
     * The record converter looks up aArgs2CsVConverter only when applied, so field order here does
     * not matter.
     */
    public final Plead_validatingProcessor<String> aArgs2CsVConverter =
            args2csv();

    public final Function<Object[],String> aRecord2CsvConverter =
            record -> toBean(record).process(aArgs2CsVConverter);



    /**
     * Writes a CSV line without escaping, so commas inside strings shift the columns. Nulls leave
     * empty slots. The score value is written as Double.toString gives it, e.g. 0.87, which
     * toDouble reads back.
     */
    public void logPlead_validating(StringBuffer sb,Integer __score, Integer __testing_dataset, Integer __organization, Integer __engineer, Integer __validating, String __path, Double __score_value, String __time, String __start, String __end) {

        sb.append("org.melsania.prov.template.library.plead.PleadValidating,");

        if (__score != null) {
            sb.append("");
            sb.append(__score);
        }
        sb.append(",");
        if (__testing_dataset != null) {
            sb.append("");
            sb.append(__testing_dataset);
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
        if (__validating != null) {
            sb.append("");
            sb.append(__validating);
        }
        sb.append(",");
        if (__path != null) {
            sb.append(__path );
        }
        sb.append(",");
        if (__score_value != null) {
            sb.append("");
            sb.append(__score_value);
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
     * These are propertyOrder indexes: score, testing_dataset, organization, engineer and
     * validating. Path, score_value and the times are not nodes.
     */
    public static int[] __getNodes() {
        return new int[]{1, 2, 3, 4, 5};
    }

    public static Map<Integer, int[]> __getSuccessors() {


        Map<Integer, int[]> table=new HashMap<Integer, int[]>();

        table.put(1, new int[]{});
        // Testing_dataset (2) has score (1) as its only successor.
        table.put(2, new int[]{1});
        table.put(3, new int[]{});
        table.put(4, new int[]{});
        table.put(5, new int[]{});

        return table;
    }



    /**
     * Aligned with propertyOrder. Null marks a slot that holds no reference, so score points to
     * score, testing_dataset to file, organization and engineer to agent, validating to activity.
     */
    public static final String[] foreignTables = new String[]{"isA", "score", "file", "agent", "agent", "activity", null, null, null, null, null};



    /**
     * Slot 0 is ignored. Integer slots take an Integer or a numeric String, and the score_value
     * slot a Double or a numeric String; non-numeric text throws NumberFormatException, and any
     * other type throws ClassCastException. A record shorter than 11 slots throws
     * ArrayIndexOutOfBoundsException.
     */
    public Plead_validatingBean toBean(Object[] record) {
        Plead_validatingBean bean=new Plead_validatingBean();
        bean.score= record[1]==null?null:((record[1] instanceof String)? Integer.valueOf((String)record[1]) :(Integer)record[1]);
        bean.testing_dataset= record[2]==null?null:((record[2] instanceof String)? Integer.valueOf((String)record[2]) :(Integer)record[2]);
        bean.organization= record[3]==null?null:((record[3] instanceof String)? Integer.valueOf((String)record[3]) :(Integer)record[3]);
        bean.engineer= record[4]==null?null:((record[4] instanceof String)? Integer.valueOf((String)record[4]) :(Integer)record[4]);
        bean.validating= record[5]==null?null:((record[5] instanceof String)? Integer.valueOf((String)record[5]) :(Integer)record[5]);
        bean.path= (String)record[6];
        bean.score_value= record[7]==null?null:((record[7] instanceof String)? Double.valueOf((String)record[7]) :(Double)record[7]);
        bean.time= (String)record[8];
        bean.start= (String)record[9];
        bean.end= (String)record[10];
        return bean;
    }


    /**
     * These tables are built once at class load and returned as shared mutable instances by the
     * getters. Changes made through one caller are seen by all.
     */
    public static final Map<Integer, int[]> __successors=__getSuccessors();

    public static final int[] __nodes=__getNodes();

    public static final Map<Integer, int[]> __successors2=__getTypedSuccessors();

    public static Map<Integer, int[]> __getTypedSuccessors() {

        Map<Integer, int[]> table=new HashMap<Integer, int[]>();

        table.put(1, new int[]{});
        table.put(2, new int[]{1, 9});
        table.put(3, new int[]{});
        table.put(4, new int[]{1, 11});
        table.put(5, new int[]{});

        return table;
    }

}
