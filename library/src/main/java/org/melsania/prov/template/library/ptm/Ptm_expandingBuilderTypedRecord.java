package org.melsania.prov.template.library.ptm;

/**
 * A simple record builder for this template, which follows the usual convention in template expansion,
 * where the first element of the array is the name of the template.
 */

public class Ptm_expandingBuilderTypedRecord implements Ptm_expandingBuilderInterface<Object[]> {

    @Override
    public Object[] call(org.melsania.prov.model.QualifiedName document,org.melsania.prov.model.QualifiedName provenance,org.melsania.prov.model.QualifiedName template,org.melsania.prov.model.QualifiedName bindings,org.melsania.prov.model.QualifiedName agent,org.melsania.prov.model.QualifiedName expanding,Object email,Object time) {
        return new Object[] {"ptm_expanding",document,provenance,template,bindings,agent,expanding,email,time};
    }

}
