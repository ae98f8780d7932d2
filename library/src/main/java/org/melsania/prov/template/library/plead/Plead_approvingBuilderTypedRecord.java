/*
 * Packs the processor arguments into a flat array: the template name at index 0, then the thirteen
 * values in call order at 1 to 13, matching the indices make(Object[]) reads and propagateTypes
 * uses.
 */
package org.melsania.prov.template.library.plead;

import org.melsania.prov.model.QualifiedName;

public class Plead_approvingBuilderTypedRecord implements Plead_approvingBuilderInterface<Object[]>{
    public Object[] call(QualifiedName   approved_pipeline, Object    filename, QualifiedName   pipeline, QualifiedName   approval_record, QualifiedName   score, QualifiedName   organization, QualifiedName   manager, QualifiedName   approving, Object    signature, Object    path, Object    time, Object    start, Object    end ) {
        return new Object[] {"plead_approving", approved_pipeline, filename, pipeline, approval_record, score, organization, manager, approving, signature, path, time, start, end  };
    }
}
