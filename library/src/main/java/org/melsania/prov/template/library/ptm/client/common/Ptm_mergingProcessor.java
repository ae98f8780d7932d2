/*
 * Callback that takes a merging record's eight values in Ptm_mergingBuilder record order.
 */
package org.melsania.prov.template.library.ptm.client.common;

public interface Ptm_mergingProcessor<T> {
    T process(String document, String provenance, String template1, String template2, Integer agent, Integer merging,
            String email, String time);
}
