package com.SollaDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.ImageView;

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
        return ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.imgView)).getDrawable()).getBitmap();
    }

    @Test
    public void previewOverlayAndShotSaveTheBlend() throws Exception {
        FakeSurfaceHolder holder = shadowOf((SurfaceView) screen.findViewById(R.id.cameraPreview)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, 480, 640);
        ShadowLenslessCamera camera = Shadow.extract(screen.camera);
        assertTrue(camera.isPreviewing());
        assertSame(holder, camera.getPreviewDisplay());

        screen.findViewById(R.id.selectPictureBTN).performClick();
        Gallery.pick(screen, Gallery.photo("red.png", 40, 30, Color.RED), Activity.RESULT_OK);
        Bitmap picked = overlay();
        assertEquals(40, picked.getWidth());
        screen.findViewById(R.id.selectPictureBTN).performClick();
        Gallery.pick(screen, new File("cancelled"), Activity.RESULT_CANCELED);
        assertSame(picked, overlay());

        ImageView overlayView = screen.findViewById(R.id.imgView);
        assertEquals(50, overlayView.getImageAlpha());
        screen.findViewById(R.id.plusTransparent).performClick();
        assertEquals(60, overlayView.getImageAlpha());
        screen.findViewById(R.id.plusTransparent).performClick();
        assertEquals(70, overlayView.getImageAlpha());

        screen.findViewById(R.id.rotateBTN).performClick();
        assertEquals(30, overlay().getWidth());
        assertEquals(40, overlay().getHeight());

        camera.setPicture(Files.readAllBytes(Gallery.photo("shot.jpg", 480, 640, Color.GREEN).toPath()));
        screen.findViewById(R.id.takepictureBTN).performClick();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        File[] saved = Gallery.saved();
        assertEquals(1, saved.length);
        Bitmap blend = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(960, blend.getWidth());
        assertEquals(1280, blend.getHeight());
        Gallery.assertColor(Color.rgb(70, 185, 0), blend.getPixel(480, 640));

        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceDestroyed(holder);
        }
        assertTrue(camera.isReleased());
        assertNull(screen.camera);
    }

    @Test
    public void backOpensTheMenuAndTearsDown() {
        ViewGroup root = screen.findViewById(R.id.mainLayOut);
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(TransparentPhoto1Activity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(0, root.getChildCount());
    }
}
