/*
 * Tests the camera screen. It fakes surface creation so the screen starts a preview, loads an
 * overlay photo through Gallery, fades and turns it, and checks the blends that the shutter button
 * saves. ShadowLenslessCamera supplies each shot's JPEG and stops the preview on every shot, so
 * the assertions also show the screen restarting it.
 */
package com.SollaDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    private ActivityController<FirstActivity> controller;
    private FirstActivity screen;

    @Before
    public void openFromMenu() {
        controller = TransparentPhoto1ActivityTest.open(FirstActivity.class, R.id.startPhotoBtn);
        screen = controller.get();
    }

    private Bitmap overlay() {
        return Gallery.bitmap(screen.findViewById(R.id.imgView));
    }

    @Test
    public void previewOverlayAndShotSaveTheBlend() throws Exception {
        FakeSurfaceHolder holder = shadowOf((SurfaceView) screen.findViewById(R.id.cameraPreview)).getFakeSurfaceHolder();
        // Calls each registered callback's surfaceCreated by hand and then reports a 480×640
        // surface; after both, the camera is previewing on this holder.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, 480, 640);
        ShadowLenslessCamera camera = Shadow.extract(screen.camera);
        assertTrue(camera.isPreviewing());
        assertSame(holder, camera.getPreviewDisplay());

        screen.findViewById(R.id.rotateBTN).performClick();
        // With no overlay loaded, the shutter only toasts a hint and saves no file.
        screen.findViewById(R.id.takepictureBTN).performClick();
        assertEquals("Press 1 To Load Comparative Photo", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Gallery.saved().length);

        screen.findViewById(R.id.selectPictureBTN).performClick();
        Gallery.pick(screen, Gallery.photo("red.png", 40, 30, Color.RED), Activity.RESULT_OK);
        Bitmap picked = overlay();
        assertEquals(40, picked.getWidth());
        screen.findViewById(R.id.selectPictureBTN).performClick();
        Gallery.pick(screen, new File("cancelled"), Activity.RESULT_CANCELED);
        // A cancelled pick passes a null result, and the overlay stays the very same bitmap
        // object.
        assertSame(picked, overlay());

        Gallery.assertFades(screen.findViewById(R.id.plusTransparent), screen.findViewById(R.id.imgView));

        screen.findViewById(R.id.rotateBTN).performClick();
        assertEquals(30, overlay().getWidth());
        assertEquals(40, overlay().getHeight());

        camera.setPicture(Files.readAllBytes(Gallery.photo("shot.jpg", 480, 640, Color.GREEN).toPath()));
        screen.findViewById(R.id.takepictureBTN).performClick();
        // The saved blend is twice the 480×640 shot in each direction. Its centre matches red at
        // alpha 70 over green: 70 for red and 255 − 70 = 185 for green.
        Gallery.assertSavedBlend(960, 1280, Color.rgb(70, 185, 0));
        // The shadow stops the preview on each shot, so this shows the screen starting it again.
        assertTrue(camera.isPreviewing());
        // Deleted so that the next assertSavedBlend, which expects exactly one PNG, sees only the
        // second shot.
        Gallery.saved()[0].delete();
        Gallery.assertFadeStopsAtOpaque(screen.findViewById(R.id.plusTransparent), screen.findViewById(R.id.imgView));
        screen.findViewById(R.id.takepictureBTN).performClick();
        // At alpha 255 the overlay covers the shot fully, so the centre is pure red.
        Gallery.assertSavedBlend(960, 1280, Color.RED);

        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceDestroyed(holder);
        }
        assertTrue(camera.isReleased());
        // Destroying the surface releases the camera and clears the screen's reference to it.
        assertNull(screen.camera);
    }

    @Test
    public void backOpensTheMenuAndTearsDown() {
        ViewGroup root = screen.findViewById(R.id.mainLayOut);
        TransparentPhoto1ActivityTest.assertBackOpensMenu(screen);
        controller.pause().stop().destroy();
        assertEquals(0, root.getChildCount());
    }
}
