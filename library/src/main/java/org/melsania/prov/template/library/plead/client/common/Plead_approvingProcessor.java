/*
 * Callback that receives an approving bean's thirteen values as separate arguments and returns a
 * caller-chosen T.
 */
package org.melsania.prov.template.library.plead.client.common;

public interface Plead_approvingProcessor <T> {
    T process(Integer approved_pipeline, String filename, Integer pipeline,
        Integer approval_record, Integer score, Integer organization, Integer manager, Integer approving,
        String signature, String path, String time, String start, String end );
}
