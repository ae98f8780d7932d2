package org.melsania.prov.template.library.plead.client.integrator;

/**
 * Integrator of the plead_splitting client builder; it holds no state.
 */
public class Plead_splittingIntegratorBuilder {
}
