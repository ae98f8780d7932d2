package org.melsania.prov.template.library.ptm.client.common;

public interface Ptm_mexpandingProcessor<T> {
    /**
     * Argument order matches Ptm_mexpandingBean and the record slots 1 to 8.
     */
    T process(String template, String provenance, String mtemplate, String bindings, Integer agent, Integer mexpanding,
            String email, String time);
}
