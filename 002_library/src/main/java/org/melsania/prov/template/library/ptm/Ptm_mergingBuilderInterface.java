package org.melsania.prov.template.library.ptm;

import org.melsania.prov.model.QualifiedName;

public interface Ptm_mergingBuilderInterface<T> {
    /**
     * Arguments follow the order in which make passes them: document, provenance, template1,
     * template2, agent, merging, email, time.
     */
    T call(QualifiedName arg1, QualifiedName arg2, QualifiedName arg3, QualifiedName arg4, QualifiedName arg5, QualifiedName arg6, Object arg7, Object arg8);
}
