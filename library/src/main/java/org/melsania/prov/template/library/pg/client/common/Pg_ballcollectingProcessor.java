/*
 * A callback that takes the ten ballcollecting fields in record order. Beans and the builder's
 * converters use it to map those fields to any result type T.
 */
package org.melsania.prov.template.library.pg.client.common;

public interface Pg_ballcollectingProcessor<T> {
    public T process( java.lang.String  operation, java.lang.String  operation_type, java.lang.Integer  time, java.lang.String  player_before, java.lang.String  player_type, java.lang.String  team, java.lang.String  pokestop_before, java.lang.String  pokestop_type, java.lang.String  player_after, java.lang.String  pokestop_after);
}
