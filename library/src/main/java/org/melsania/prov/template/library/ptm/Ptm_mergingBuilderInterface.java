/*
 * Callback that receives one merging record's qualified names and attribute values, in a fixed
 * argument order.
 */
package org.melsania.prov.template.library.ptm;

import org.melsania.prov.model.QualifiedName;

public interface Ptm_mergingBuilderInterface<T> {
    T call(QualifiedName document, QualifiedName provenance, QualifiedName template1, QualifiedName template2, QualifiedName agent, QualifiedName merging, Object email, Object time);
}
