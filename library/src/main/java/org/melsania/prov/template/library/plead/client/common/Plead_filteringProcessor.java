/*
 * Callback over the thirteen fields in record order; each implementation turns one set of fields
 * into a T, such as a bean, a CSV line or an SQL tuple.
 */
package org.melsania.prov.template.library.plead.client.common;

public interface Plead_filteringProcessor<T> {
    T process(Integer filtered_file,
        String filename,
        Integer file,
        Integer method,
        Integer organization,
        Integer engineer,
        Integer filtering,
        Integer n_rows,
        Integer n_cols,
        String path,
        String time,
        String start,
        String end);
}
