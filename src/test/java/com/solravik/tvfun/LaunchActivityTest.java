/*
 * Checks that the launch screen starts name input once the main looper's clock has moved forward
 * 4000 ms in total.
 */
package com.solravik.tvfun;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void nameInputStartsAfterTheSplash() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Two steps move the clock 3500 ms and then 500 ms more. A start scheduled later than that
        // would leave no intent and fail the test.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3500));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(NameInputActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
