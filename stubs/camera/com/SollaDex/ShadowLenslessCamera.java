// Stand-in for the camera device under Robolectric: there is no lens, so a shot hands the JPEG
// callback the picture that its caller set beforehand. As on a device, a shot needs a running
// preview and stops it. All else is Robolectric's ShadowCamera.
package com.SollaDex;

import android.hardware.Camera;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.ShutterCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

@Implements(Camera.class)
public class ShadowLenslessCamera extends ShadowCamera {

	@RealObject
	private Camera realCamera;

	private byte[] picture = new byte[0];

	/** The JPEG bytes that the next shot hands on. */
	public void setPicture(byte[] jpeg) {
		picture = jpeg;
	}

	@Implementation
	@Override
	protected void takePicture(ShutterCallback shutter, PictureCallback raw, PictureCallback jpeg) {
		if (!isPreviewing()) {
			throw new RuntimeException("takePicture failed");
		}
		stopPreview();
		super.takePicture(shutter, raw, null);
		if (jpeg != null) {
			jpeg.onPictureTaken(picture, realCamera);
		}
	}
}
