/*
 * Concrete end of the inheritance chain, adding nothing to SerialisationBenchmarks_jmhType_B3.
 */
package org.melsania.prov.benchmarks.generated;

public class SerialisationBenchmarks_jmhType extends org.melsania.prov.benchmarks.generated.SerialisationBenchmarks_jmhType_B3 {
}
