/*
 * Builds the flat record for one filtering call: the tag "plead_filtering" at index 0, then the
 * thirteen arguments at indexes 1 to 13. This is the layout that make(Object[]) and propagateTypes
 * read.
 */
package org.melsania.prov.template.library.plead;

import org.melsania.prov.model.QualifiedName;

public class Plead_filteringBuilderTypedRecord implements Plead_filteringBuilderInterface<Object[]> {
    @Override
    public Object[] call(QualifiedName filtered_file, Object filename, QualifiedName file, QualifiedName method, QualifiedName organization, QualifiedName engineer, QualifiedName filtering, Object n_rows, Object n_cols, Object path, Object time, Object start, Object end) {
        return new Object[]{"plead_filtering", filtered_file, filename, file, method, organization, engineer, filtering, n_rows, n_cols, path, time, start, end};
    }

}
