/*
 * Callback that receives make's converted arguments in record order, with qualified names for
 * identifiers and raw values otherwise, and returns any result type.
 */
package org.melsania.prov.template.library.plead;

import org.melsania.prov.model.QualifiedName;

public interface Plead_filteringBuilderInterface<T> {
    T call(QualifiedName filtered_file, Object filename, QualifiedName file, QualifiedName method, QualifiedName organization, QualifiedName engineer, QualifiedName filtering, Object n_rows, Object n_cols, Object path, Object time, Object start, Object end);

}
