/*
 * Shows a live camera preview with a picked gallery photo laid over it at adjustable alpha, and on
 * each shot blends the captured picture with that photo and saves the result as a PNG. The preview
 * surface drives the camera through the SurfaceHolder callbacks: surfaceCreated opens it,
 * surfaceChanged starts or restarts the preview, and surfaceDestroyed stops and releases it. The
 * overlay view and buttons are inflated from separate layouts and stacked over the preview with
 * addContentView. A shot reaches myPictureCallBack_JPEG, which scales both images to 960 wide by
 * 1280 tall and hands them to combineImages, using the same counter alpha as the on-screen
 * overlay.
 */
package com.SollaDex;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.ShutterCallback;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FirstActivity extends Activity implements SurfaceHolder.Callback  {

	SurfaceView surfaceView; 
	SurfaceHolder surfaceHolder; 
	/**
	 * Set only between surfaceCreated and surfaceDestroyed. The previewing flag records whether
	 * startPreview has run on it, so surfaceChanged knows whether to stop it first.
	 */
	Camera camera; 
	Uri imageUri;
    
	boolean previewing = false; 
	
	

	private static final int SELECT_IMAGE = 0;
	ImageView  imgViewFirst; 
	ImageView imgView;
	String selectedImagePath;
	String filemanagerstring;
	String imagePath;
	int column_index;
	String fileName;
	String capturedImageFilePath;
	Bitmap vbm;
	
	private AdView adView;
	
	LayoutInflater imgInflater = null;
	LayoutInflater btnInflater = null;
	
	int counter=50;
	
	/** Called when the activity is first created. */ 
	@Override 
	public void onCreate(Bundle savedInstanceState) { 

		super.onCreate(savedInstanceState); 
		setContentView(R.layout.main); 
		Toast.makeText(this, "Press 1 To Load Comparative Photo", Toast.LENGTH_LONG).show();
		getWindow().setFormat(PixelFormat.UNKNOWN); 
		surfaceView = (SurfaceView)findViewById(R.id.cameraPreview); 
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(this);
		// Push buffers are the surface type the camera preview needs on older platform versions;
		// later versions ignore the setting.
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		

		imgInflater = LayoutInflater.from(getBaseContext());
		View viewControl1 = imgInflater.inflate(R.layout.photo, null);
	
		btnInflater =LayoutInflater.from(getBaseContext());
		View viewControl2 = btnInflater.inflate(R.layout.buton, null);
		
		ViewGroup.LayoutParams layoutParmsControl1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        // Added after main, so the photo layout and then the button layout are drawn over the
        // preview, in that order.
        this.addContentView(viewControl1, layoutParmsControl1);
        
        ViewGroup.LayoutParams layoutParamsControl2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        this.addContentView(viewControl2, layoutParamsControl2);
		
		// findViewById searches all content added so far, so views from the inflated photo and
		// button layouts are found here.
		imgView=(ImageView) findViewById(R.id.imgView);
		final Button selectBTN = (Button) findViewById(R.id.selectPictureBTN);
		 selectBTN.setOnClickListener(new View.OnClickListener() {
	                public void onClick(View v) {
	                    Intent intent = new Intent();
	                    intent.setType("image/*");
	                    intent.setAction(Intent.ACTION_GET_CONTENT);
	                    // The result arrives in onActivityResult with this code and is loaded into
	                    // the overlay view.
	                    startActivityForResult(Intent.createChooser(intent, "Select Photo"), SELECT_IMAGE);
	                   
	                }
	            }); 
		
		
		// Overlay alpha on a 0 to 255 scale; 50 at start, plus 10 for each press up to 255, and
		// combineImages reuses it for the saved blend.
		imgView.setAlpha(counter);
		final Button transBTN=(Button) findViewById(R.id.plusTransparent);
        transBTN.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Capped at 255, which is fully opaque: from 250 one press gives 255, and later
				// presses leave it there.
				counter=Math.min(counter+10, 255);
				imgView.setAlpha(counter);
				
				
			}
		});
        
        final Button rotateButton=(Button) findViewById(R.id.rotateBTN);
        rotateButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// get the current overlay bitmap
				BitmapDrawable drawable = (BitmapDrawable)imgView.getDrawable();
				// Nothing to turn until a photo is picked.
				if (drawable == null || drawable.getBitmap() == null) return;
				Bitmap bm = drawable.getBitmap();
				int width = bm.getWidth();
				int height = bm.getHeight();
				// setup your matrix and scale/skew/translate/rotate
				// however you want
				Matrix mtx = new Matrix();
				mtx.postRotate(90);

				// Each press turns the overlay 90 degrees clockwise and swaps its width and
				// height. The rotated copy is what the next shot blends.
				Bitmap rotatedBMP = Bitmap.createBitmap(bm, 0, 0, width, height, mtx, true);
				imgView.setImageBitmap(rotatedBMP);
			}
		});
             
        final Button takepBtn = (Button) findViewById(R.id.takepictureBTN);
        takepBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v){
                	
                	// Only the JPEG callback does any work; the shutter and raw callbacks are
                	// empty. A shot needs a picked photo to blend with.
                	BitmapDrawable drawable = (BitmapDrawable)imgView.getDrawable();
                	if (drawable == null || drawable.getBitmap() == null) {
                		Toast.makeText(FirstActivity.this, "Press 1 To Load Comparative Photo", Toast.LENGTH_LONG).show();
                		return;
                	}
                	camera.takePicture(myShutterCallBack, myPictureCallBack_RAW, myPictureCallBack_JPEG);
 
                }
        });
        
        
      // Create the adView
        adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
        
        
        //Lookup the layout that holds the ad
        RelativeLayout layout = (RelativeLayout)findViewById(R.id.btnRLayOut);
            //Add the adView to it
        layout.addView(adView);
        //Initiate a generic request to load it with an ad
        adView.loadAd(new AdRequest());
        
    }
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		
		// Only request code 0 with RESULT_OK is handled; a cancelled pick leaves the overlay as it
		// was.
		if (resultCode == RESULT_OK && requestCode==SELECT_IMAGE) {
			Uri selectedImageURI = data.getData();
			
			
			filemanagerstring = selectedImageURI.getPath();
			
			
			selectedImagePath = getPath(selectedImageURI);
			
			
			
			
			
			// decodeFile returns null for a file it cannot decode, and the overlay is then
			// cleared.
			Bitmap bmp = BitmapFactory.decodeFile(selectedImagePath );
			
			imgView.setImageBitmap(bmp);
	
		
			
		}
		
	    
	   }
	
	/**
	 * Resolves a content Uri to a file path by reading the DATA column of the first row from the
	 * media store. The column index and the path are also kept in fields.
	 */
	public String getPath(Uri uri) {
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		imagePath = cursor.getString(column_index);
		return cursor.getString(column_index);
		}


	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) { 
		// The preview is stopped before the display is attached again on a size or format change,
		// then restarted on the same holder.
		if(previewing){ 
			camera.stopPreview(); 
			previewing = false; 
		}
		
		// Skipped while no camera is open, as after surfaceDestroyed has set it to null.
		if (camera != null){ 
			try { 
				camera.setPreviewDisplay(surfaceHolder); 
				camera.startPreview(); 
				previewing = true; 
			} catch (IOException e) { 
				// If the display cannot be attached, the error is only printed and previewing
				// stays false.
				e.printStackTrace(); 
			} 
		} 
	
	} 

	public void surfaceCreated(SurfaceHolder holder) { 
		// Camera.open with no argument opens the first back-facing camera, which stays held until
		// surfaceDestroyed releases it.
		camera = Camera.open(); 

	} 

	public void surfaceDestroyed(SurfaceHolder holder) { 
		
		
			// Releasing the camera frees it for other apps. The null makes surfaceChanged skip its
			// work until surfaceCreated opens the camera again.
			camera.stopPreview();
			camera.release();
			camera = null;
			previewing = false;

	} 

	AutoFocusCallback autoFocusCallBack = new AutoFocusCallback(){

	public void onAutoFocus(boolean success, Camera camera) {
	}    
	}; 



	ShutterCallback myShutterCallBack = new ShutterCallback() { 

	public void onShutter() { 

	} 
	}; 



	PictureCallback myPictureCallBack_RAW = new PictureCallback() { 

        public void onPictureTaken(byte[] data, Camera camera) { 

        } 
	}; 



	// Blends the captured photo with the overlay image and saves the result
	PictureCallback myPictureCallBack_JPEG = new PictureCallback() { 

        public void onPictureTaken(byte[] data, Camera camera) { 
    	
        	
               Bitmap bitmapPicture;
			
			// data holds the compressed JPEG bytes, which decodeByteArray expands at full camera
			// resolution.
			bitmapPicture = BitmapFactory.decodeByteArray(data, 0, data.length);
			BitmapDrawable drawableEx02 = (BitmapDrawable)imgView.getDrawable();
			// Not null-checked here because the take-picture button returns early while the
			// overlay has no bitmap.
			Bitmap bm01 = drawableEx02.getBitmap();
		    // Both images are forced to 960 wide by 1280 tall whatever their aspect ratio, so
		    // combineImages gets equal sizes, and its canvas is 960 wide and (1280+1280)/2 = 1280
		    // tall. The returned blend is dropped once it has been saved.
		    combineImages(resizedBitmap(bitmapPicture, 1280, 960),resizedBitmap(bm01, 1280, 960));
		    // The camera stops its preview for a shot; start it again for the next one.
		    camera.startPreview();
			
     } 


	}; 
	    	
	    /**
	     * Paints c opaque and s on top at alpha counter, both anchored at the top-left, into a new
	     * ARGB_8888 bitmap, saves it and returns it. The width is the wider input's width and the
	     * height is the average of both heights, so inputs of unequal height have the taller one
	     * cropped at the bottom.
	     */
	    public Bitmap combineImages(Bitmap c, Bitmap s) { 
	    	Bitmap cs = null; 
	    	int width, height = 0; 

	    	if(c.getWidth() > s.getWidth()) { 
	    	width = c.getWidth();
	    	 height = c.getHeight() + s.getHeight(); 
	    	} else { 
	    	width = s.getWidth();
	    	 height = c.getHeight() + s.getHeight(); 
	    	} 

	    	cs = Bitmap.createBitmap(width, height/2, Bitmap.Config.ARGB_8888); 
	    	    	
	    	
	    	Paint paint = new Paint(); 
	    	paint.setAlpha(counter); 
	    	Canvas comboImage = new Canvas(cs);  
	    	 
	    	comboImage.drawBitmap(c, 0f, 0f, null); 
	    	comboImage.drawBitmap(s, 0f, 0f, paint); 
	    	
	    	//Save image 
	    	
	    	long lon = System.currentTimeMillis(); 
	    	// The name is "1" plus the current milliseconds, so a time of 123456 gives 1123456.PNG
	    	// at the external storage root.
	    	String str = "1"+lon; 
	    	String extStorageDirectory = Environment.getExternalStorageDirectory().toString(); 
	    	
	    	File file = new File(extStorageDirectory ,str+".PNG"); 
	    	OutputStream outStream = null; 

	    	    // PNG is lossless, so this quality setting has no effect on the output.
	    	    int quality = 95; 
	     
	    	    try { 
	     
	    	    outStream = new FileOutputStream(file); 
	     
	    	    cs.compress(Bitmap.CompressFormat.PNG, quality, outStream); 
	     
	    	    outStream.flush(); 
	     
	    	    outStream.close(); 

	     
	    	    Toast.makeText(this, "Saved", Toast.LENGTH_LONG).show(); 

	    	    } 
	     
	    	    catch (Exception e) { 
	     
	    	      // Any exception from opening, writing or closing the file is shown as text, and
	    	      // the bitmap is still returned.
	    	      Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show(); 

	     
	    	    } 
	    	    finally { 
	    	      // Closes the stream again when compress or flush threw; errors from this close
	    	      // are swallowed.
	    	      try { if (outStream != null) outStream.close(); } catch (IOException e) { } 
	    	    } 

	    	
	    	
	    	
	    	return cs; 
	    	} 

	    /**
	     * Scales bm to exactly newWidth by newHeight, each axis by its own factor. A 640x480 image
	     * scaled to 960 wide and 1280 tall uses 1.5 across and about 2.667 down, which stretches
	     * it. Filtering is off, so pixels are not smoothed.
	     */
	    public Bitmap resizedBitmap(Bitmap bm, int newHeight, int newWidth) {
		int width = bm.getWidth();
		int height = bm.getHeight();
		// The float cast keeps the factor fractional; integer division would truncate 960/640 to
		// 1.
		float scaleWidth = ((float) newWidth)/ width;
		float scaleHeight = ((float) newHeight)/ height;
		// Create a matrix for the manipulation
		Matrix matrix = new Matrix();
		// Resize the bit map
		matrix.postScale(scaleWidth, scaleHeight);
		// Recreate the new Bitmap
		Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);

		return resizedBitmap;
		}
	    
	  
	    
	    @Override 
        protected void onDestroy() { 
	    	
	    	// Releases the ad view before the activity's own teardown runs.
	    	adView.destroy();
	    	
            super.onDestroy(); 
            super.finish() ; 
            // Unbind all of the drawables 
            unbindDrawables(findViewById(R.id.mainLayOut)); 
                         
            // Ask the VM to reclaim the released bitmaps
            System.gc(); 
            
		}
	    
	    /**
	     * Visits children before emptying each ViewGroup, and clears every background's callback
	     * so the drawable no longer refers to its view.
	     */
	    private void unbindDrawables(View view) { 
	        if (view.getBackground() != null) { 
	            view.getBackground().setCallback(null); 
	        } 
	        if (view instanceof ViewGroup) { 
	            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) { 
	                unbindDrawables(((ViewGroup) view).getChildAt(i)); 
	            } 
	            ((ViewGroup) view).removeAllViews(); 
	        } 
	    } // End private void unbindDrawables(View view)

	    @Override 
        public boolean onKeyDown(int keyCode, KeyEvent event) { 
	    		// Back starts TransparentPhoto1Activity and finishes this activity, and the key is
	    		// still passed on to the default handler.
	    		if (keyCode == KeyEvent.KEYCODE_BACK) 
	            { 
	    		  startActivity( new Intent(this, TransparentPhoto1Activity.class)); 
	               finish(); 
	            } 
	        		
	      return super.onKeyDown(keyCode, event); 
	    } 

		
}
