package org.melsania.prov.benchmarks.generated;

/**
 * Root of the B1, B2, B3 chain; the mutex state is declared in B2.
 */
public class SerialisationBenchmarks_jmhType_B1 {
}
