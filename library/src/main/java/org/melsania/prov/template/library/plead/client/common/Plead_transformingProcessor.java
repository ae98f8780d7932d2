package org.melsania.prov.template.library.plead.client.common;

/**
 * Receives the 13 transforming fields in propertyOrder order, after isA. The implementation chooses
 * the result type.
 */
public interface Plead_transformingProcessor<T> {
    T process(Integer transformed_file,
        String filename,
        Integer file,
        Integer method,
        Integer organization,
        Integer engineer,
        Integer transforming,
        Integer n_rows,
        Integer n_cols,
        String path,
        String time,
        String start,
        String end);
}
