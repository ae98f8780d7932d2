/*
 * Holds one filtering record as public, mutable fields that start as null, plus a fixed isA
 * type-name string. process spreads all thirteen fields, in declaration order, over a
 * Plead_filteringProcessor call and returns that processor's result.
 */
package org.melsania.prov.template.library.plead.client.common;

public class Plead_filteringBean {

    public final String isA =
        "org.melsania.prov.template.library.plead.PleadFiltering";
    
    public Integer filtered_file;
    
    public String filename;
    
    public Integer file;
    
    public Integer method;
    
    public Integer organization;
    
    public Integer engineer;
    
    public Integer filtering;
    
    public Integer n_rows;
    
    public Integer n_cols;
    
    public String path;
    
    public String time;
    
    public String start;
    
    public String end;
    
    /**
     * Position alone binds values to parameters: n_rows and n_cols sit between filtering and path,
     * and reordering any same-typed pair would compile but mix the data.
     */
    public <T> T process(Plead_filteringProcessor<T> __processor) {
        return __processor
            .process(filtered_file, filename, file,
            method, organization, engineer, filtering, n_rows, n_cols,
            path, time, start, end )
            ;
    }

}
