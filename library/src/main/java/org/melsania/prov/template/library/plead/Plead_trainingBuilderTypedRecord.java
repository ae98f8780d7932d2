/*
 * Packs make's arguments into an array laid out as a record, for make(Object[]) and propagateTypes
 * to read.
 */
package org.melsania.prov.template.library.plead;

import org.melsania.prov.model.QualifiedName;

public class Plead_trainingBuilderTypedRecord 
  implements Plead_trainingBuilderInterface<Object[]> {

    public Object[] call(QualifiedName pipeline
,Object filename
,QualifiedName training_dataset
,QualifiedName organization
,QualifiedName engineer
,QualifiedName training
,Object path
,Object time
,Object start
,Object end
 
) {
        // Slot 0 holds the template name, matching getName; slots 1 to 10 follow the call's
        // parameter order.
        return new Object [] { "plead_training",        pipeline
,filename
,training_dataset
,organization
,engineer
,training
,path
,time
,start
,end
 
        };
    }

}
