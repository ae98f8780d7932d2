/*
 * Callback for the processor form of make: it receives the qualified names and raw values derived
 * from one record and returns a result of caller-chosen type T.
 */
package org.melsania.prov.template.library.ptm;

public interface Ptm_mexpandingBuilderInterface<T> {
    public T call( org.melsania.prov.model.QualifiedName template,
                   org.melsania.prov.model.QualifiedName provenance,
                   org.melsania.prov.model.QualifiedName mtemplate,
                   org.melsania.prov.model.QualifiedName bindings,
                   org.melsania.prov.model.QualifiedName agent,
                   org.melsania.prov.model.QualifiedName mexpanding,
	java.lang.Object email,
	java.lang.Object time);
}
