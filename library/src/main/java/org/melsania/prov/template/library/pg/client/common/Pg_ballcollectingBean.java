/*
 * Holds one pg_ballcollecting record as public mutable fields, with time the only Integer, plus a
 * constant isA type name. Its process method passes the ten data fields, without isA, to a
 * Pg_ballcollectingProcessor, which is how the builder turns beans into CSV or SQL text.
 */
package org.melsania.prov.template.library.pg.client.common;

public class Pg_ballcollectingBean {

    final public String isA="org.melsania.prov.template.library.pg.PgBallcollecting";

    public java.lang.String  operation;
    public java.lang.String  operation_type;
    public java.lang.Integer  time;
    public java.lang.String  player_before;
    public java.lang.String  player_type;
    public java.lang.String  team;
    public java.lang.String  pokestop_before;
    public java.lang.String  pokestop_type;
    public java.lang.String  player_after;
    public java.lang.String  pokestop_after;


    /**
     * Argument order follows the processor's parameter list; any field left unset is passed as
     * null.
     */
    public <T> T process(Pg_ballcollectingProcessor<T> __processor) {
        return  __processor.process( operation, operation_type, time, player_before, player_type, team, pokestop_before, pokestop_type, player_after, pokestop_after  );
    }

}
