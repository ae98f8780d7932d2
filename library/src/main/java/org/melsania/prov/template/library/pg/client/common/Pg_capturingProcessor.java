package org.melsania.prov.template.library.pg.client.common;

/**
 * Parameters follow record positions 1 to 12; species and strength are Integer like time.
 */
public interface Pg_capturingProcessor<T> {
    public T process( java.lang.String  operation, java.lang.String  operation_type, java.lang.Integer  time, java.lang.String  player_before, java.lang.String  player_type, java.lang.String  team, java.lang.String  pokemon_before, java.lang.String  pokemon_type, java.lang.Integer  species, java.lang.Integer  strength, java.lang.String  player_after, java.lang.String  pokemon_after);
}
