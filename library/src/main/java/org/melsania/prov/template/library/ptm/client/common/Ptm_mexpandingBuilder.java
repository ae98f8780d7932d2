/*
 * Converts one mexpanding record, an Object array laid out as propertyOrder, into a single CSV
 * line, and supplies the record layout and graph tables that the Builder contract asks for. toBean
 * reads slots 1 to 8 into a Ptm_mexpandingBean, and the bean's process is given the converter from
 * args2csv, which renders the values with logPtm_mexpanding. The successor maps and node array are
 * static, built once at class load, and shared by every instance through the getters.
 */
package org.melsania.prov.template.library.ptm.client.common;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.melsania.prov.client.Builder;

public class Ptm_mexpandingBuilder implements Builder {
    /**
     * Index 1 is template and index 3 is mtemplate, the order toBean and logPtm_mexpanding also
     * use; index 0, isA, is skipped when a record is read.
     */
    public static final String[] propertyOrder= { "isA","template","provenance","mtemplate","bindings","agent","mexpanding","email","time", };

    /**
     * One entry per propertyOrder slot, nine in all; agent, email and time have no table.
     */
    final public static String[] foreignTables = {"isA", "file", "file", "file", "file", null, "activity", null, null};

    final public static Map<Integer,int[]> __successors= __getSuccessors();
    final public static Map<Integer,int[]> __successors2= __getTypedSuccessors();
    final public static int[] __nodes= __getNodes();


    @Override
    public String getName() {
        return "ptm_mexpanding";
    }

    @Override
    public String getFullyQualifiedName() {
        return "org.melsania.prov.template.library.ptm.PtmMexpanding";
    }

    @Override
    public String getTemplateName() {
        return "org/melsania/prov/templates/ptm/ptm-mexpanding";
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

    /**
     * The field initializer runs args2csv once per instance; the returned lambda reaches this
     * builder through self.
     */
    public final Ptm_mexpandingProcessor<String> aArgs2CsVConverter= args2csv();

    /**
     * The lambda reads aArgs2CsVConverter when it is applied, not when it is created, so a record
     * is converted only on apply.
     */
    public final Function<Object[],String> aRecord2CsvConverter = (record-> toBean(record).process(aArgs2CsVConverter));

    /**
     * Returns the shared converter whatever record is passed; the argument plays no part.
     */
    @Override
    public Function<Object[], String> record2csv(Object[] record) {
        return aRecord2CsvConverter;
    }

    public Ptm_mexpandingProcessor<String> args2csv() {
        Ptm_mexpandingBuilder self=this;
        return (__template,  __provenance,  __mtemplate, __bindings, __agent, __mexpanding,  __email,  __time) -> {
            StringBuffer sb= new StringBuffer();
            self.logPtm_mexpanding(sb,  __template,  __provenance,  __mtemplate, __bindings, __agent, __mexpanding,  __email,  __time);
            return sb.toString();
        };
    }

    /*
       Logs the call as a CSV line, leaving null values empty
     */
    public void logPtm_mexpanding(StringBuffer sb, String __template, String __provenance, String __mtemplate, String __bindings, Integer __agent, Integer __mexpanding, String __email, String __time) {
        // Every null becomes an empty field, and values are not quoted or escaped, so a comma
        // inside a value shifts later columns.
        sb.append("org.melsania.prov.template.library.ptm.PtmMexpanding,");
        // With template "t", mexpanding 7 and the rest null, the output is PtmMexpanding's full
        // name then ,t,,,,,7,, which is eight fields with seven separators after the name's comma.
        if (__template!=null){
            sb.append(__template);
        }
        sb.append(",");
        if (__provenance!=null){
            sb.append(__provenance);
        }
        sb.append(",");
        if (__mtemplate!=null){
            sb.append(__mtemplate);
        }
        sb.append(",");
        if (__bindings!=null){
            sb.append(__bindings);
        }
        sb.append(",");
        if (__agent!=null) {
            sb.append("");
            sb.append(__agent);
        }
        sb.append(",");
        if (__mexpanding!=null) {
            sb.append("");
            sb.append(__mexpanding);
        }
        sb.append(",");
        if (__email!=null){
            sb.append(__email);
        }
        sb.append(",");
        if (__time!=null){
            sb.append(__time);
        }
        // Appending the empty string adds nothing, so the line ends with the time value and no
        // newline.
        sb.append("");
    }


    static public int[] __getNodes() {
        // Node ids 1 to 6 are the keys used in the successor tables below.
        return new int[] {1,2,3,4,5,6};
    }


    static public  Map<Integer,int[]> __getSuccessors() {
        Map<Integer,int[]> table= new HashMap<Integer,int[]>();
        // Node 3 (mtemplate) leads to 1 (template) and node 4 (bindings) leads to 2 (provenance);
        // the others have no successors.
        table.put(1, new int[] {});
        table.put(2, new int[] {});
        table.put(3, new int[] {1});
        table.put(4, new int[] {2});
        table.put(5, new int[] {});
        table.put(6, new int[] {});
        return table;
    }

    static public  Map<Integer,int[]> __getTypedSuccessors() {
        Map<Integer,int[]> table= new HashMap<Integer,int[]>();
        table.put(1, new int[] {});
        table.put(2, new int[] {});
        // (successor, relation code) pairs: node 3 gives (1, 9), node 5 gives (1, 11) and (2, 11).
        table.put(3, new int[] {1,9});
        // Node 4 contributes one pair, (2, 9); read each array two ints at a time as successor and
        // relation code.
        table.put(4, new int[] {2,9});
        table.put(5, new int[] {1,11,2,11});
        table.put(6, new int[] {});
        return table;
    }

    public Ptm_mexpandingBean toBean(Object[] record) {
        Ptm_mexpandingBean bean= new Ptm_mexpandingBean();
        // Slot 1 fills template and slot 3 mtemplate, matching propertyOrder; any of these slots
        // holding a non-String throws ClassCastException, and fewer than nine slots throws
        // ArrayIndexOutOfBoundsException.
        bean.template= (String) record[1];
        bean.provenance= (String) record[2];
        bean.mtemplate= (String) record[3];
        bean.bindings= (String) record[4];
        // null stays null, a String is parsed, otherwise the value is cast to Integer.
        bean.agent= (record[5]==null?null:(record[5] instanceof String?Integer.valueOf((String)record[5]):(Integer)record[5]));
        // A numeric String such as "42" becomes 42; a non-numeric one throws
        // NumberFormatException, and a Long or other type throws ClassCastException.
        bean.mexpanding= (record[6]==null?null:(record[6] instanceof String?Integer.valueOf((String)record[6]):(Integer)record[6]));
        bean.email= (String) record[7];
        bean.time= (String) record[8];
        return bean;
    }

}
