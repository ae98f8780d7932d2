/*
 * Receives one converted record, identifiers as qualified names and literals as objects, in make's
 * argument order, producing a T.
 */
package org.melsania.prov.template.library.plead;

import org.melsania.prov.model.QualifiedName;

public interface Plead_approvingBuilderInterface<T> {
	public T call ( QualifiedName approved_pipeline, Object filename, QualifiedName pipeline, QualifiedName approval_record, QualifiedName score, QualifiedName organization, QualifiedName manager, QualifiedName approving, Object signature, Object path, Object time, Object start, Object end );
}
