/*
 * Holds one record of the mexpanding kind in public fields and passes them in a fixed order to a
 * Ptm_mexpandingProcessor, whose result process returns.
 */
package org.melsania.prov.template.library.ptm.client.common;

public class Ptm_mexpandingBean {
    /**
     * The final type name, which is not among the values handed to the processor.
     */
    public final String isA          = "org.melsania.prov.template.library.ptm.PtmMexpanding";

    public String template;

    public String provenance;

    public String mtemplate;

    public String bindings;

    public Integer agent;

    public Integer mexpanding;

    public String email;

    public String time;

    public <T> T process(Ptm_mexpandingProcessor<T> __processor) {
        // The order starts with template, then provenance and mtemplate; the processor receives
        // the values by position, so reordering them changes which parameter gets which field.
        return __processor.process( template,  provenance,  mtemplate, bindings,  agent,  mexpanding,  email,  time );
    }
}
