/*
 * Callback that receives the resolved qualified names with the raw email and time values, letting
 * each caller decide what one expansion record becomes.
 */
package org.melsania.prov.template.library.ptm;

public interface Ptm_expandingBuilderInterface<T> {
    T call(
            org.melsania.prov.model.QualifiedName document,
            org.melsania.prov.model.QualifiedName provenance,
            org.melsania.prov.model.QualifiedName template,
            org.melsania.prov.model.QualifiedName bindings,
            org.melsania.prov.model.QualifiedName agent,
            org.melsania.prov.model.QualifiedName expanding,
            Object email,
            Object time
    );
}
