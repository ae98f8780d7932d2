/*
 * Processor that packs the resolved names and literal values into an Object array, with
 * "plead_splitting" at index 0 and the arguments at 1 to 17 in call order. make(Object[]) and
 * propagateTypes read records in this layout.
 */
package org.melsania.prov.template.library.plead;

import org.melsania.prov.model.QualifiedName;

    public class Plead_splittingBuilderTypedRecord implements Plead_splittingBuilderInterface<Object[]> {

    @Override
    public Object[] call(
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
        Object end)

    {
        return new Object[]{
            "plead_splitting",
            split_file1, filename1,split_file2,filename2, file, organization, engineer, splitting,
                n_rows1, n_cols1, path1, n_rows2, n_cols2, path2, time, start, end};
    }


    }
