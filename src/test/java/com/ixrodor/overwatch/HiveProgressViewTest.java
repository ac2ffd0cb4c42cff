/*
 * Checks the per-cell fade timing that HiveProgressView.computeAlpha returns for a cell and a time
 * in milliseconds, sampled before, during and after each fade.
 */
package com.ixrodor.overwatch;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HiveProgressViewTest {

    @Test
    public void cellsFadeInThenOutInTurn() {
        HiveProgressView view = new HiveProgressView(RuntimeEnvironment.getApplication());
        // Cell 3 fades in over 200..300 and out over 900..1000; cell 7 is last.
        assertEquals(0, view.computeAlpha(3, 150));
        // Halfway through cell 3's 200..300 fade-in, alpha is half of the full 70.
        assertEquals(35, view.computeAlpha(3, 250));
        assertEquals(70, view.computeAlpha(3, 500));
        assertEquals(35, view.computeAlpha(3, 950));
        assertEquals(0, view.computeAlpha(3, 1050));
        // Going by these checks, cell 7 fades out over 1300..1400, so 1350 gives half of 70 and
        // 1420 gives zero.
        assertEquals(70, view.computeAlpha(7, 1250));
        assertEquals(35, view.computeAlpha(7, 1350));
        assertEquals(0, view.computeAlpha(7, 1420));
    }
}
