/*
 * Robolectric tests of the splash screen. After create, its root view carries a 500 ms animation
 * and nothing has been launched yet. Once the activity is started, resumed and made visible, the
 * animation ends, which starts MainActivity and finishes the splash. A second test holds frames
 * back so that the fade cannot end. It then checks that back presses leave the splash running and
 * that onKeyDown leaves other keys unconsumed.
 */
package com.velmedex.express.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.velmedex.express.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void fadeEndOpensMainScreenAndFinishes() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        SplashActivity splash = controller.get();
        assertEquals(500L, splash.findViewById(R.id.rootView).getAnimation().getDuration());
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        controller.start().resume().visible(); // the fade runs to its end
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Building MainActivity from the captured intent shows that the target screen can be
        // created.
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    @Test
    public void backIsConsumed() {
        ShadowChoreographer.setPaused(true); // frames only as the clock moves
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One 16 ms frame attaches the window so that key events reach the activity, while the 500
        // ms fade stays far from its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); // attaches the window
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(splash.isFinishing());
        assertFalse(splash.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }
}
