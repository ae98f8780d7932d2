/*
 * Packs the callback's arguments into an Object array, keeping their argument order.
 */
package org.melsania.prov.template.library.ptm;

import org.melsania.prov.model.QualifiedName;

public class Ptm_mergingBuilderTypedRecord implements Ptm_mergingBuilderInterface<Object []>  {

    @Override
    public Object[] call(QualifiedName __var_document, QualifiedName __var_provenance, QualifiedName __var_template1, QualifiedName __var_template2, QualifiedName __var_agent, QualifiedName __var_merging, Object __att_email, Object __att_time) {
        // The template name fills index 0, so document lands at 1 and template1 at 3, the
        // positions propagateTypes reads.
        return new Object[]{"ptm_merging", __var_document, __var_provenance, __var_template1, __var_template2, __var_agent, __var_merging, __att_email, __att_time};
    }

}
