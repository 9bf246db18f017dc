/*
 * Tests the menu and holds the helpers that the other screen tests use to open a screen from the
 * menu and to check the Back key.
 */
package com.SollaDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TransparentPhoto1ActivityTest {

    /** Opens a screen as the menu does: a press on its button, then the intent that the menu started. */
    static <T extends Activity> ActivityController<T> open(Class<T> screen, int buttonId) {
        TransparentPhoto1Activity menu = Robolectric.setupActivity(TransparentPhoto1Activity.class);
        // Under Robolectric the click only records the intent. The target screen is then built
        // from that recorded intent, so it receives exactly what the menu sent.
        menu.findViewById(buttonId).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup();
    }

    /** Presses Back on a screen: the menu opens and the screen finishes. */
    static void assertBackOpensMenu(Activity screen) {
        // onKeyDown is called directly rather than dispatched, so this checks the screen's own key
        // handling.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(TransparentPhoto1Activity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void eachButtonOpensItsScreen() {
        open(FirstActivity.class, R.id.startPhotoBtn);
        open(ComparePhotosActivity.class, R.id.startImageBtn);

        TransparentPhoto1Activity menu = Robolectric.setupActivity(TransparentPhoto1Activity.class);
        menu.findViewById(R.id.infoBTN).performClick();
        ViewGroup content = menu.findViewById(android.R.id.content);
        // The info button replaced the menu's layout with the help text, so the button no longer
        // exists and the first content child is the help TextView.
        assertNull(menu.findViewById(R.id.infoBTN));
        assertTrue(((TextView) content.getChildAt(0)).getText().toString().startsWith("Camera: 1 loads a photo"));
    }
}
