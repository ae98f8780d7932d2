/*
 * Holds one pg_capturing record as public mutable fields, with a constant isA type name. Three of
 * the fields are Integers: time, species and strength. Its process method passes the twelve data
 * fields, without isA, to a Pg_capturingProcessor.
 */
package org.melsania.prov.template.library.pg.client.common;

public class Pg_capturingBean {

    final public String isA="org.melsania.prov.template.library.pg.PgCapturing";

    public java.lang.String  operation;
    public java.lang.String  operation_type;
    public java.lang.Integer  time;
    public java.lang.String  player_before;
    public java.lang.String  player_type;
    public java.lang.String  team;
    public java.lang.String  pokemon_before;
    public java.lang.String  pokemon_type;
    public java.lang.Integer  species;
    public java.lang.Integer  strength;
    public java.lang.String  player_after;
    public java.lang.String  pokemon_after;


    public <T> T process(Pg_capturingProcessor<T> __processor) {
        // Argument order follows the processor's parameter list; any field left unset is passed as
        // null.
        return  __processor.process( operation, operation_type, time, player_before, player_type, team, pokemon_before, pokemon_type, species, strength, player_after, pokemon_after  );
    }

}
