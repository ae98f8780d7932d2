/*
 * Holds a record of seventeen public mutable fields describing two result files, each with its own
 * name, size and path, plus shared fields. The fields start as null; isA is a fixed type name and
 * is not part of the field list.
 */
package org.melsania.prov.template.library.plead.client.common;

public class Plead_splittingBean {
    public final String isA="org.melsania.prov.template.library.plead.PleadSplitting";

    public Integer split_file1;

    public String filename1;

    public Integer split_file2;

    public String filename2;

    public Integer file;

    public Integer organization;

    public Integer engineer;

    public Integer splitting;

    public Integer n_rows1;

    public Integer n_cols1;

    public String path1;

    public Integer n_rows2;

    public Integer n_cols2;

    public String path2;

    public String time;

    public String start;

    public String end;
    

    /**
     * Passes the seventeen fields in declaration order, leaving out isA, so the processor's
     * parameters must follow that same order.
     */
    public <T> T process(Plead_splittingProcessor<T> __processor) {
        return __processor.process(split_file1,
                filename1,
                split_file2,
                filename2,
                file,
                organization,
                engineer,
                splitting,
                n_rows1,
                n_cols1,
                path1,
                n_rows2,
                n_cols2,
                path2,
                time,
                start,
                end);

    }
    
}
