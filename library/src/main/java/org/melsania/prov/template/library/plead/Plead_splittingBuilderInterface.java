/*
 * Callback that receives one splitting record after make has resolved its ids to qualified names,
 * letting callers build any result type T. Parameter order matches make and the typed record.
 */
package org.melsania.prov.template.library.plead;

import org.melsania.prov.model.QualifiedName;

public interface Plead_splittingBuilderInterface<T> {
    public T call(

        QualifiedName split_file1,
        Object filename1,
        QualifiedName split_file2,
        Object filename2,
        QualifiedName file,
        QualifiedName organization,
        QualifiedName engineer,
        QualifiedName splitting,

        Object n_rows1,
        Object n_cols1,
        Object path1,
        Object n_rows2,
        Object n_cols2,
        Object path2,
        Object time,
        Object start,
        Object end
    );

}
