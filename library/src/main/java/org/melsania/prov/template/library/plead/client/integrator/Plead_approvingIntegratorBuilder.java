package org.melsania.prov.template.library.plead.client.integrator;

/**
 * Integrator of the plead_approving client builder; it holds no state.
 */
public class Plead_approvingIntegratorBuilder {
}
