/*
 * Callback that takes an expanding record's eight values in bean field order.
 */
package org.melsania.prov.template.library.ptm.client.common;

public interface Ptm_expandingProcessor<T> {
    T process(String document, String provenance, String template, String bindings, Integer agent, Integer expanding,
            String email, String time);
}
