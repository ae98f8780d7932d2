package org.melsania.prov.template.library.ptm.client.integrator;

/**
 * Integrator of the ptm_merging client builder; it holds no state.
 */
public class Ptm_mergingIntegratorBuilder {
}
