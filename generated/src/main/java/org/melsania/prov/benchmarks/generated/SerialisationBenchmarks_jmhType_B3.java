package org.melsania.prov.benchmarks.generated;

/**
 * Third link of the B1, B2, B3 chain; it adds no members to the state of B2.
 */
public class SerialisationBenchmarks_jmhType_B3 extends org.melsania.prov.benchmarks.generated.SerialisationBenchmarks_jmhType_B2 {
}
