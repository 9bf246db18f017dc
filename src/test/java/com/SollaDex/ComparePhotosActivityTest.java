/*
 * Tests the compare screen after opening it the way the menu does, with a red 40×30 photo loaded
 * into the first slot before every test. Each test picks photos through Gallery, which answers the
 * request that the preceding button press started. The tests then press fade, rotate and save
 * buttons while checking bitmaps, alpha, toasts and the PNGs written to external storage.
 */
package com.SollaDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.ads.AdView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ComparePhotosActivityTest {

    private ActivityController<ComparePhotosActivity> controller;
    private ComparePhotosActivity screen;
    private ImageView first;
    private ImageView second;

    @Before
    public void openFromMenu() throws Exception {
        controller = TransparentPhoto1ActivityTest.open(ComparePhotosActivity.class, R.id.startImageBtn);
        screen = controller.get();
        first = screen.findViewById(R.id.Image01);
        second = screen.findViewById(R.id.Image02);
        screen.findViewById(R.id.button1).performClick();
        // The pick must follow the button press because it answers the request that press started.
        Gallery.pick(screen, Gallery.photo("red.png", 40, 30, Color.RED), Activity.RESULT_OK);
    }

    @Test
    public void picksFadesTurnsAndSavesTheBlend() throws Exception {
        ViewGroup root = screen.findViewById(R.id.pcRlayOut);
        // The banner view is expected as the root layout's last child.
        assertTrue(root.getChildAt(root.getChildCount() - 1) instanceof AdView);

        screen.findViewById(R.id.button2).performClick();
        Gallery.pick(screen, Gallery.photo("blue.png", 20, 10, Color.BLUE), Activity.RESULT_OK);
        assertEquals(40, Gallery.bitmap(first).getWidth());
        assertEquals(20, Gallery.bitmap(second).getWidth());

        Gallery.assertFades(screen.findViewById(R.id.transBTN), second);

        screen.findViewById(R.id.rotateBTN1).performClick();
        // A quarter turn swaps width and height, so the 20×10 second image becomes 10×20.
        assertEquals(10, Gallery.bitmap(second).getWidth());
        assertEquals(20, Gallery.bitmap(second).getHeight());
        screen.findViewById(R.id.rotateBTN2).performClick();
        assertEquals(30, Gallery.bitmap(first).getWidth());
        assertEquals(40, Gallery.bitmap(first).getHeight());

        View fade = screen.findViewById(R.id.transBTN);
        screen.findViewById(R.id.saveBTN1).performClick();
        // After both turns the first image is 30×40, and the saved file has that size. The
        // expected centre colour matches blue at alpha 70 over red: 255·70/255 = 70 for blue and
        // 255 − 70 = 185 for red.
        Gallery.assertSavedBlend(30, 40, Color.rgb(185, 0, 70));
        assertEquals(TransparentPhoto1Activity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The fade button found before saving still raises the second image's alpha to 255 after
        // the save has started the menu.
        Gallery.assertFadeStopsAtOpaque(fade, second);
        controller.pause().stop().destroy();
    }

    @Test
    public void fileThatDoesNotDecodeLeavesItsViewEmpty() throws Exception {
        screen.findViewById(R.id.rotateBTN1).performClick();
        assertEquals("You must add second photo", ShadowToast.getTextOfLatestToast());
        File notAPhoto = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.png");
        Files.write(notAPhoto.toPath(), "not a photo".getBytes());
        screen.findViewById(R.id.button2).performClick();
        Gallery.pick(screen, notAPhoto, Activity.RESULT_OK);
        // A file that does not decode leaves the second view with no bitmap, and the following
        // checks show the screen treating the second photo as missing.
        assertNull(Gallery.bitmap(second));

        screen.findViewById(R.id.rotateBTN1).performClick();
        assertEquals("You must add second photo", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.saveBTN1).performClick();
        // Save reports missing photos even though the first one is loaded, and no PNG is written.
        assertEquals("You must add photos", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Gallery.saved().length);
    }

    @Test
    public void backOpensTheMenu() {
        TransparentPhoto1ActivityTest.assertBackOpensMenu(screen);
    }
}
