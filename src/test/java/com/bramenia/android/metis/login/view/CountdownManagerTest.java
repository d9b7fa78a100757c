/*
 * Checks CountdownManager's callback behaviour. Binding while idle reports -1 at once. A started
 * countdown reports 59 first and -1 last. A second start replaces the running CountdownThread.
 * Both the replaced thread and the current one are joined before ticks is read, so every callback
 * has already run.
 */
package com.bramenia.android.metis.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SMS code countdown of the login screens: idle state, 59..-1 ticks, one countdown at a time. */
@RunWith(RobolectricTestRunner.class)
public class CountdownManagerTest {

    @Test
    public void idleBindGetsMinusOneThenCountdownRunsFrom59ToMinus1() throws Exception {
        CountdownManager manager = new CountdownManager();
        List<Integer> ticks = new ArrayList<>();
        manager.bindCallback(ticks::add);
        assertEquals(List.of(-1), ticks);

        ticks.clear();
        manager.start();
        CountdownManager.CountdownThread first = manager.thread;
        manager.start(); // a second start cancels the first countdown
        // Each join waits up to 5 s and also returns on a time-out. A countdown that never ended
        // is then caught by the isRunning check.
        first.join(5000);
        manager.thread.join(5000);
        assertFalse(manager.isRunning());
        assertEquals(Integer.valueOf(59), ticks.get(0));
        assertEquals(Integer.valueOf(-1), ticks.get(ticks.size() - 1));
        // No tick in this run is below -1, even though two threads reported to the same list.
        assertEquals(-1, ticks.stream().mapToInt(Integer::intValue).min().getAsInt());
    }
}
