/*
 * Holds one approving record as public, mutable fields that start as null, plus a fixed isA
 * type-name string. process hands all thirteen fields to a Plead_approvingProcessor in declaration
 * order, so one bean can feed any consumer that returns its own result type.
 */
package org.melsania.prov.template.library.plead.client.common;

public class Plead_approvingBean {

    public final String isA =
        "org.melsania.prov.template.library.plead.PleadApproving";
    
    public Integer approved_pipeline;
    
    public String filename;
    
    public Integer pipeline;
    
    public Integer approval_record;
    
    public Integer score;
    
    public Integer organization;
    
    public Integer manager;
    
    public Integer approving;
    
    public String signature;
    
    public String path;
    
    public String time;
    
    public String start;
    
    public String end;
    
    /**
     * Field values, nulls included, go to the processor unchanged; the argument order must match
     * the interface's parameter order, since adjacent Integer or String parameters would silently
     * swap.
     */
    public <T> T process(Plead_approvingProcessor<T> __processor) {
        return __processor
            .process(approved_pipeline, filename, pipeline,
            approval_record, score, organization, manager, approving,
            signature, path, time, start, end )
            ;
    }

}
