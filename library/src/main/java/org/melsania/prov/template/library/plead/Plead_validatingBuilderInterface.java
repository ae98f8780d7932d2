/*
 * Callback that receives one record's values, with identifiers already turned into qualified
 * names, and builds a result of type T.
 */
package org.melsania.prov.template.library.plead;

import org.melsania.prov.model.QualifiedName;

public interface Plead_validatingBuilderInterface<T> {
    public   T call(QualifiedName score,QualifiedName testing_dataset,QualifiedName organization,QualifiedName engineer,QualifiedName validating,Object path,Object score_value,Object time,Object start,Object end);
}
