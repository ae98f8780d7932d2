/*
 * Holds one record of the expanding kind as public fields and hands them, by position, to a
 * Ptm_expandingProcessor, which is how each consumer receives the values.
 */
package org.melsania.prov.template.library.ptm.client.common;

public class Ptm_expandingBean {
    /**
     * Final and set inline, so every bean carries this type name, and process does not pass it on.
     */
    public final String isA          = "org.melsania.prov.template.library.ptm.PtmExpanding";

    public String document;

    public String provenance;

    public String template;

    public String bindings;

    public Integer agent;

    public Integer expanding;

    public String email;

    public String time;

    public <T> T process(Ptm_expandingProcessor<T> __processor) {
        // The processor receives these values by position, so changing this order changes which
        // parameter gets which field.
        return __processor.process( document,  provenance,  template, bindings,  agent,  expanding,  email,  time );
    }
}
