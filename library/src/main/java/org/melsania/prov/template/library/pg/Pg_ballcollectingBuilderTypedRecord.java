/*
 * Packs the values passed to make into a positional Object array.
 */
package org.melsania.prov.template.library.pg;

import org.melsania.prov.model.QualifiedName;

public class Pg_ballcollectingBuilderTypedRecord implements Pg_ballcollectingBuilderInterface<Object[]>
 {    @Override
     public Object[] call(QualifiedName operation,QualifiedName operation_type,Object time,QualifiedName player_before,QualifiedName player_type,QualifiedName team,QualifiedName pokestop_before,QualifiedName pokestop_type,QualifiedName player_after,QualifiedName pokestop_after) {
           // Position 0 holds the name that getName returns; positions 1 to 10 follow the order
           // that make(Object[]) and propagateTypes read.
           return new Object[] {"pg_ballcollecting",operation,operation_type,time,player_before,player_type,team,pokestop_before,pokestop_type,player_after,pokestop_after};
 }

}
