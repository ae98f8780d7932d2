/*
 * Extends SerialisationBenchmarks_jmhType_B1 with six volatile int flags, one each for setup and
 * teardown at trial, iteration and invocation level. Each flag is paired with a static
 * AtomicIntegerFieldUpdater that can read or compare-and-set that field on any instance. This lets
 * callers change a flag atomically without wrapping it in a separate AtomicInteger object. The
 * class declares no methods; it only adds this state.
 */
package org.melsania.prov.benchmarks.generated;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class SerialisationBenchmarks_jmhType_B2 extends org.melsania.prov.benchmarks.generated.SerialisationBenchmarks_jmhType_B1 {

    /**
     * Must stay a public volatile int with exactly this name, because the updater below finds it
     * by name through reflection and newUpdater throws when the class is initialised otherwise.
     */
    public volatile int setupTrialMutex;
    
    /**
     * One updater is shared by every instance and acts on whichever object is passed to each call.
     */
    @SuppressWarnings("unused")
    public static final AtomicIntegerFieldUpdater<org.melsania.prov.benchmarks.generated.SerialisationBenchmarks_jmhType_B2> setupTrialMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(org.melsania.prov.benchmarks.generated.SerialisationBenchmarks_jmhType_B2.class, "setupTrialMutex");
    
    public volatile int tearTrialMutex;
    
    @SuppressWarnings("unused")
    public static final AtomicIntegerFieldUpdater<org.melsania.prov.benchmarks.generated.SerialisationBenchmarks_jmhType_B2> tearTrialMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(org.melsania.prov.benchmarks.generated.SerialisationBenchmarks_jmhType_B2.class, "tearTrialMutex");
    
    public volatile int setupIterationMutex;
    
    @SuppressWarnings("unused")
    public static final AtomicIntegerFieldUpdater<org.melsania.prov.benchmarks.generated.SerialisationBenchmarks_jmhType_B2> setupIterationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(org.melsania.prov.benchmarks.generated.SerialisationBenchmarks_jmhType_B2.class, "setupIterationMutex");
    
    public volatile int tearIterationMutex;
    
    @SuppressWarnings("unused")
    public static final AtomicIntegerFieldUpdater<org.melsania.prov.benchmarks.generated.SerialisationBenchmarks_jmhType_B2> tearIterationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(org.melsania.prov.benchmarks.generated.SerialisationBenchmarks_jmhType_B2.class, "tearIterationMutex");
    
    public volatile int setupInvocationMutex;
    
    @SuppressWarnings("unused")
    public static final AtomicIntegerFieldUpdater<org.melsania.prov.benchmarks.generated.SerialisationBenchmarks_jmhType_B2> setupInvocationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(org.melsania.prov.benchmarks.generated.SerialisationBenchmarks_jmhType_B2.class, "setupInvocationMutex");
    
    /**
     * The same field-and-updater pairing repeats for each flag, so renaming any field means
     * changing the matching string passed to newUpdater.
     */
    public volatile int tearInvocationMutex;
    
    @SuppressWarnings("unused")
    public static final AtomicIntegerFieldUpdater<org.melsania.prov.benchmarks.generated.SerialisationBenchmarks_jmhType_B2> tearInvocationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(org.melsania.prov.benchmarks.generated.SerialisationBenchmarks_jmhType_B2.class, "tearInvocationMutex");
    
}
