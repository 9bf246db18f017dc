package com.SollaDex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/**
 * The gallery's part in the screens' tests: photo files, a provider whose DATA column gives the
 * path of content://gallery/PATH, and the answer to a screen's pick request.
 */
class Gallery extends ContentProvider {

    static File photo(String name, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(name.endsWith(".jpg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Answers the screen's gallery request with the given file, checking that it asked for an image. */
    static void pick(Activity screen, File file, int resultCode) {
        ShadowContentResolver.registerProviderInternal("gallery", new Gallery());
        IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        Intent asked = request.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        assertEquals("image/*", asked.getType());
        Intent result = resultCode == Activity.RESULT_OK ? new Intent().setData(Uri.parse("content://gallery" + file)) : null;
        shadowOf(screen).receiveResult(request.intent, resultCode, result);
    }

    /** The bitmap that an image view shows. */
    static Bitmap bitmap(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** The PNGs that the screens saved to the root of external storage. */
    static File[] saved() {
        return Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.matches("1\\d+\\.PNG"));
    }

    /** The faded view's alpha starts at 50 and each press of the button adds 10. */
    static void assertFades(View button, ImageView faded) {
        for (int alpha = 50; alpha < 70; alpha += 10) {
            assertEquals(alpha, faded.getImageAlpha());
            button.performClick();
        }
        assertEquals(70, faded.getImageAlpha());
    }

    /** Pressed on and on, the fade stops at opaque instead of wrapping round to clear. */
    static void assertFadeStopsAtOpaque(View button, ImageView faded) {
        for (int press = 0; press < 25; press++) {
            button.performClick();
        }
        assertEquals(255, faded.getImageAlpha());
    }

    /**
     * The screen toasted "Saved" and wrote one PNG of the given size whose centre has the given
     * colour, give or take rounding and JPEG noise.
     */
    static void assertSavedBlend(int width, int height, int color) {
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        File[] saved = saved();
        assertEquals(1, saved.length);
        Bitmap blend = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(width, blend.getWidth());
        assertEquals(height, blend.getHeight());
        int centre = blend.getPixel(width / 2, height / 2);
        for (int shift = 0; shift < 32; shift += 8) {
            assertEquals((color >>> shift) & 0xFF, (centre >>> shift) & 0xFF, 3);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
        cursor.addRow(new Object[] {uri.getPath()});
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
