/*
 * Checks the compare-and-set claim on the trial setup mutex of a SerialisationBenchmarks_jmhType
 * state, as the field updaters declared on SerialisationBenchmarks_jmhType_B2 expose it. A claim
 * from 0 to 1 succeeds once and then fails, and the teardown mutex can still be claimed. Setting
 * the field back to 0 frees the setup claim again.
 */
package org.melsania.prov.benchmarks.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SerialisationBenchmarks_jmhTypeTest {

    @Test
    void trialSetupMutexIsClaimedOnceUntilReleased() {
        SerialisationBenchmarks_jmhType state = new SerialisationBenchmarks_jmhType();
        assertTrue(SerialisationBenchmarks_jmhType_B2.setupTrialMutexUpdater.compareAndSet(state, 0, 1));
        assertFalse(SerialisationBenchmarks_jmhType_B2.setupTrialMutexUpdater.compareAndSet(state, 0, 1));
        // the teardown mutex is a field of its own
        assertTrue(SerialisationBenchmarks_jmhType_B2.tearTrialMutexUpdater.compareAndSet(state, 0, 1));
        // Resetting through the updater is visible in the plain field, and after that a second
        // 0-to-1 claim succeeds again.
        SerialisationBenchmarks_jmhType_B2.setupTrialMutexUpdater.set(state, 0);
        assertEquals(0, state.setupTrialMutex);
        assertTrue(SerialisationBenchmarks_jmhType_B2.setupTrialMutexUpdater.compareAndSet(state, 0, 1));
    }
}
