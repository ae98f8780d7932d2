/*
 * Mutable holder for the thirteen fields of a transforming record, with isA fixed to its template
 * path.
 */
package org.melsania.prov.template.library.plead.client.common;

public class Plead_transformingBean {
    
    public final String isA="org/melsania/prov/templates/plead/plead-transforming" ;
    public Integer transformed_file ;
    public String filename ;
    public Integer file ;
    public Integer method ;
    public Integer organization ;
    public Integer engineer ;
    public Integer transforming ;
    public Integer n_rows ;
    public Integer n_cols ;
    public String path ;
    public String time ;
    public String start ;
    public String end ;
    
    /**
     * Passes every field by position in declaration order, so the processor's parameter list must
     * match that order exactly; the processor's result is returned unchanged.
     */
    public <T> T process(Plead_transformingProcessor<T> __processor) {
        return __processor.process(transformed_file,filename,file,method,organization,engineer,transforming,n_rows,n_cols,path,time,start,end);
    }
}
