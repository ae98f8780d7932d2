package org.melsania.prov.template.library.ptm.client.common;

/**
 * Holds one merging record; process hands the fields to a processor in the fixed order document,
 * provenance, template1, template2, agent, merging, email, time.
 */
public class Ptm_mergingBean {
    public final String isA          = "org.melsania.prov.template.library.ptm.PtmMerging";

    public String document;

    public String provenance;

    public String template1;

    public String template2;

    public Integer agent;

    public Integer merging;

    public String email;

    public String time;

    public <T> T process(Ptm_mergingProcessor<T> __processor) {
        return __processor.process( document,  provenance,  template1, template2,  agent,  merging,  email,  time );
    }
}
