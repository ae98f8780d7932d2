/*
 * Callback that receives one instance's resolved identifiers and raw attribute values, in make's
 * order, and turns them into a result of type T.
 */
package org.melsania.prov.template.library.plead;

public  interface Plead_transformingBuilderInterface<T>  {
    
    public  T  call(org.melsania.prov.model.QualifiedName transformed_file, Object filename, org.melsania.prov.model.QualifiedName file, org.melsania.prov.model.QualifiedName method, org.melsania.prov.model.QualifiedName organization, org.melsania.prov.model.QualifiedName engineer, org.melsania.prov.model.QualifiedName transforming, Object n_rows, Object n_cols, Object path, Object time, Object start, Object end);
    
}
