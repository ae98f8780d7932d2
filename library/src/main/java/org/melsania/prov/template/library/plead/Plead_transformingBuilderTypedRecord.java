/*
 * Packs the resolved values into an Object array with the template name in slot 0 and slots 1 to
 * 13 in make's order, matching the indices that make(Object[]) and propagateTypes read.
 */
package org.melsania.prov.template.library.plead;

public  class Plead_transformingBuilderTypedRecord implements Plead_transformingBuilderInterface<Object[]>{
    
    
    
    /**
     * Identifier slots hold QualifiedName objects here, not integers, which is what the casts in
     * propagateTypes expect.
     */
    public Object[] call(org.melsania.prov.model.QualifiedName transformed_file, Object filename, org.melsania.prov.model.QualifiedName file, org.melsania.prov.model.QualifiedName method, org.melsania.prov.model.QualifiedName organization, org.melsania.prov.model.QualifiedName engineer, org.melsania.prov.model.QualifiedName transforming, Object n_rows, Object n_cols, Object path, Object time, Object start, Object end) {
        return new  Object[] {
            "plead_transforming",
            transformed_file,
            filename,
            file,
            method,
            organization,
            engineer,
            transforming,
            n_rows,
            n_cols,
            path,
            time,
            start,
            end
        };
    }
    
}
