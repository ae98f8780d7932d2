/*
 * A callback that takes make's qualified names and raw literals in record order; its result is
 * what make returns.
 */
package org.melsania.prov.template.library.plead;

import org.melsania.prov.model.QualifiedName;

public interface Plead_trainingBuilderInterface<T> {

  public T call(QualifiedName pipeline
,Object filename
,QualifiedName training_dataset
,QualifiedName organization
,QualifiedName engineer
,QualifiedName training
,Object path
,Object time
,Object start
,Object end

  );

}
