/*
 * Collects the call's arguments into an array instead of building PROV statements, which gives the
 * record layout that propagateTypes in Ptm_mexpandingBuilder reads by index.
 */
package org.melsania.prov.template.library.ptm;

public class Ptm_mexpandingBuilderTypedRecord implements Ptm_mexpandingBuilderInterface<Object[]> {
@Override
public Object[] call( org.melsania.prov.model.QualifiedName template,
                      org.melsania.prov.model.QualifiedName provenance,
                      org.melsania.prov.model.QualifiedName mtemplate,
                      org.melsania.prov.model.QualifiedName bindings,
                      org.melsania.prov.model.QualifiedName agent,
                      org.melsania.prov.model.QualifiedName mexpanding,
               	java.lang.Object email,
               	java.lang.Object time)
{
    // Index 0 holds the name Ptm_mexpandingBuilder.getName returns; the eight arguments follow in
    // call order at indices 1 to 8.
    return new Object[]{
        "ptm_mexpanding",
    template, provenance, mtemplate, bindings, agent, mexpanding, email, time};
}
}
