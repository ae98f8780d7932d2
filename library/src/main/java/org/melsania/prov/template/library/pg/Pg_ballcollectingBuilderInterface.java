/*
 * Receives one record's converted values in record order, from operation to pokestop_after, and
 * returns a result of type T to the calling make overload.
 */
package org.melsania.prov.template.library.pg;

import org.melsania.prov.model.QualifiedName;

public interface Pg_ballcollectingBuilderInterface<T>
 {        public T call (QualifiedName operation,QualifiedName operation_type,Object time,QualifiedName player_before,QualifiedName player_type,QualifiedName team,QualifiedName pokestop_before,QualifiedName pokestop_type,QualifiedName player_after,QualifiedName pokestop_after);

}
