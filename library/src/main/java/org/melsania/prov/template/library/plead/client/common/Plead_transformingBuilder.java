package org.melsania.prov.template.library.plead.client.common;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.melsania.prov.client.Builder;

/**
 * Builder for the plead_transforming template. A record is an Object[] of 14 slots. Slot 0 holds
 * the fully qualified name and slots 1 to 13 hold the fields in propertyOrder order, so
 * propertyOrder[i] names record[i].
 */
public class Plead_transformingBuilder implements Builder {
    /**
     * Position 0 is "isA", matching the name slot of a record. The other 13 names must keep the
     * same order as the processor parameters and the CSV fields.
     */
    public final static String[] propertyOrder = new String[]{"isA",

            "transformed_file",
            "filename",
            "file",
            "method",
            "organization",
            "engineer",
            "transforming",
            "n_rows",
            "n_cols",
            "path",
            "time",
            "start",
            "end",
    };

    /**
     * Aligned with propertyOrder, with 14 entries, one per name. A null means the field refers to
     * no table. Apart from isA, the positions with a table are exactly the positions in __nodes.
     */
    public final static String[] foreignTables = new String[]{"isA","file",null,"file","method","agent","agent","activity",null,null,null,null,null,null};

    /**
     * Built once at class load. Callers get the shared map and arrays, so a change made through
     * them is seen by every instance.
     */
    public final static Map<Integer,int[]> __successors=__getSuccessors();

    public final static Map<Integer,int[]> __successors2=__getTypedSuccessors();

    public final static int[] __nodes=__getNodes();

    public final Plead_transformingProcessor<String> aArgs2CsVConverter=args2csv();
    /**
     * Goes from record to bean to CSV line. The record must follow the 14-slot layout, and slot 0
     * is not read.
     */
    public final Function<Object[], String> aRecord2CsvConverter=(record -> (toBean(record).process(aArgs2CsVConverter)));



   @Override
   public String getName() {
			return "plead_transforming";
   }

   @Override
   public String getFullyQualifiedName() {
			// The same text is the first CSV field, and the isA of the bean. Unlike the other plead
			// templates, it is the template path, as the library builder gives it.
			return "org/melsania/prov/templates/plead/plead-transforming";
   }

   @Override
   public String getTemplateName() {
			return "org/melsania/prov/templates/plead/plead-transforming";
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

    /**
     * The record argument is not used, and the same shared converter is returned for any input.
     */
    @Override
    public Function<Object[], String> record2csv(Object[] record) {
        return aRecord2CsvConverter;
    }

    /**
     * Produces the plain CSV line through logPlead_transforming, using a fresh StringBuffer on each
     * call.
     */
    public Plead_transformingProcessor<String> args2csv() {
        Plead_transformingBuilder self=this;
        return (__transformed_file,
             __filename,
             __file,
             __method,
             __organization,
             __engineer,
             __transforming,
             __n_rows,
             __n_cols,
             __path,
             __time,
             __start,
             __end) -> {StringBuffer sb=new StringBuffer();
            self.logPlead_transforming(sb,__transformed_file,
             __filename,
             __file,
             __method,
             __organization,
             __engineer,
             __transforming,
             __n_rows,
             __n_cols,
             __path,
             __time,
             __start,
             __end);
            return sb.toString();};
    }



    /**
     * Writes one CSV line: the fully qualified name, then the 13 fields separated by commas. A
     * null gives an empty field, and values are written without quoting or escaping. For example,
     * transformed_file 122, filename null and file 121 give a line starting
     * "...plead-transforming,122,,121,".
     */
    public void logPlead_transforming(StringBuffer sb,
                                       Integer __transformed_file,
                                       String __filename,
                                       Integer __file,
                                       Integer __method,
                                       Integer __organization,
                                       Integer __engineer,
                                       Integer __transforming,
                                       Integer __n_rows,
                                       Integer __n_cols,
                                       String __path,
                                       String __time,
                                       String __start,
                                       String __end) {
                sb.append("org/melsania/prov/templates/plead/plead-transforming,");
                if ((__transformed_file==null)) {
                    sb.append("");
                } else {
                    sb.append("");
                    sb.append(__transformed_file);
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
                if ((__transforming==null)) {
                    sb.append("");
                } else {
                    sb.append("");
                    sb.append(__transforming);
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
     * The keys of both successor tables are among these positions.
     */
    public static int[] __getNodes() {
        return new int[]{1,3,4,5,6,7};
    }


    /**
     * Position 3 has position 1 as its only successor, and every other node has none. A node
     * without successors gets an empty array rather than a missing key.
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
     * Has the same keys as __getSuccessors; each successor is followed by its relation code.
     */
    public static Map<Integer, int[]> __getTypedSuccessors() {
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
     * Slot 0 is not read. Integer slots accept null, an Integer or a numeric String. A
     * non-numeric String throws NumberFormatException, and any other type throws
     * ClassCastException. String slots are cast without conversion. A record shorter than 14
     * slots throws ArrayIndexOutOfBoundsException.
     */
    public Plead_transformingBean toBean(Object[] record) {
        Plead_transformingBean __r = new Plead_transformingBean();
        __r.transformed_file=((record[1]==null)?null:(record[1] instanceof String)?Integer.valueOf((String)record[1]):(Integer)record[1]);
        __r.filename=((String)record[2]);
        __r.file=((record[3]==null)?null:(record[3] instanceof String)?Integer.valueOf((String)record[3]):(Integer)record[3]);
        __r.method=((record[4]==null)?null:(record[4] instanceof String)?Integer.valueOf((String)record[4]):(Integer)record[4]);
        __r.organization=((record[5]==null)?null:(record[5] instanceof String)?Integer.valueOf((String)record[5]):(Integer)record[5]);
        __r.engineer=((record[6]==null)?null:(record[6] instanceof String)?Integer.valueOf((String)record[6]):(Integer)record[6]);
        __r.transforming=((record[7]==null)?null:(record[7] instanceof String)?Integer.valueOf((String)record[7]):(Integer)record[7]);
        __r.n_rows=((record[8]==null)?null:(record[8] instanceof String)?Integer.valueOf((String)record[8]):(Integer)record[8]);
        __r.n_cols=((record[9]==null)?null:(record[9] instanceof String)?Integer.valueOf((String)record[9]):(Integer)record[9]);
        __r.path=((String)record[10]);
        __r.time=((String)record[11]);
        __r.start=((String)record[12]);
        __r.end=((String)record[13]);
        return __r;
    }

}
