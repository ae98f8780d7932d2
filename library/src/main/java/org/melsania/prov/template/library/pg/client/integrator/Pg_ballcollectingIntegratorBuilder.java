package org.melsania.prov.template.library.pg.client.integrator;

/**
 * Integrator of the pg_ballcollecting client builder; it holds no state.
 */
public class Pg_ballcollectingIntegratorBuilder {
}
