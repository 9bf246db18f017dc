/*
 * Lets the user pick two gallery photos, shows the second over the first at an adjustable alpha,
 * rotates either one, and saves a blend of the two as a PNG. Buttons 1 and 2 open a content
 * chooser with request codes 0 and 1. onActivityResult resolves the returned Uri to a file path
 * through getPath, decodes it and shows it in imgView01 or imgView02. The alpha in counter sets
 * both the on-screen second view and the Paint in combineImages, so the saved blend matches what
 * is shown. Saving scales the second bitmap to the first's size, blends and writes it, then moves
 * on to TransparentPhoto1Activity, which is also where the back key goes.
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
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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

public class ComparePhotosActivity extends Activity {
	
	/**
	 * Request code for the first photo. The second picker passes the literal 1, and
	 * onActivityResult tells the two apart by these values.
	 */
	private static final int SELECT_IMAGE = 0;
	ImageView  imgView01; 
	ImageView  imgView02; 
	/**
	 * Path of the last photo picked for either view, as resolved by getPath; each pick overwrites
	 * it.
	 */
	String selectedImagePath;
	String filemanagerstring;
	/**
	 * Set by getPath on every lookup to the same value it returns.
	 */
	String imagePath;
	int column_index;

	
	private AdView adView;
	
	LayoutInflater bannerInflater = null;
	
	/**
	 * Alpha shared by the on-screen second view and the saved blend, on a 0 to 255 scale; starts
	 * at 50 and each press adds 10, so 50, 60, 70, up to 255.
	 */
	int counter=50;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photocompare);
        Toast.makeText(this, "Press 1 and 2 To Load Comparative Photos", Toast.LENGTH_LONG).show();
        
        imgView01=(ImageView) findViewById(R.id.Image01);
        imgView02=(ImageView) findViewById(R.id.Image02);
        
      
        final Button selectBTN01 = (Button) findViewById(R.id.button1);
        selectBTN01.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    // The result returns to onActivityResult with request code 0, which loads the
                    // photo into imgView01.
                    startActivityForResult(Intent.createChooser(intent, "Select Photo"), SELECT_IMAGE);
                    
                }
            });  
        final Button selectBTN02 = (Button) findViewById(R.id.button2);
        selectBTN02.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    // Request code 1 sends the chosen photo to imgView02, the view drawn on top
                    // with alpha.
                    startActivityForResult(Intent.createChooser(intent, "Select Photo"), 1);
                   
                }
            }); 
        
        // Applied before any photo is loaded, so the second view starts at alpha 50 out of 255.
        imgView02.setAlpha(counter);
        final Button transBTN=(Button) findViewById(R.id.transBTN);
        transBTN.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Capped at 255, which is fully opaque: from 250 one press gives 255, and later
				// presses leave it there.
				counter=Math.min(counter+10, 255);
				imgView02.setAlpha(counter);
				
			}
		});
        final Button rotateButton1=(Button) findViewById(R.id.rotateBTN1);
        rotateButton1.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// The cast expects the BitmapDrawable that setImageBitmap installs. A view with
				// nothing loaded returns null and takes the toast branch.
				BitmapDrawable drawableEx02 = (BitmapDrawable)imgView02.getDrawable();
				Bitmap bm02 = drawableEx02 == null ? null : drawableEx02.getBitmap();
				
				
				if(bm02!=null){
			        
			    	int width = bm02.getWidth();
					int height = bm02.getHeight();
					// setup your matrix and scale/skew/translate/rotate
					// however you want
					Matrix mtx = new Matrix();
					mtx.postRotate(90);
					

					// Each press turns the bitmap another 90 degrees clockwise, so a 1600x1200
					// image becomes 1200x1600, with filtering on. The rotated copy replaces the
					// view's bitmap, so a later save blends the rotated image.
					Bitmap rotatedBMP = Bitmap.createBitmap(bm02, 0, 0, width, height, mtx, true);
					imgView02.setImageBitmap(rotatedBMP);
		        }else{
				Toast.makeText(ComparePhotosActivity.this, "You must add second photo", Toast.LENGTH_LONG).show(); 
				}
				
				
			}
		});
        
        
        final Button saveBTN1=(Button) findViewById(R.id.saveBTN1);
        saveBTN1.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				 
				Bitmap bitmapPicture01;
				// Save reads the bitmaps straight from the views, so any rotations already applied
				// are part of the blend.
				BitmapDrawable drawableEx02 = (BitmapDrawable)imgView02.getDrawable();
		        Bitmap bm02 = drawableEx02 == null ? null : drawableEx02.getBitmap();
				
				BitmapDrawable drawableEx01 = (BitmapDrawable)imgView01.getDrawable();
				Bitmap bm01 = drawableEx01 == null ? null : drawableEx01.getBitmap();
			      
				Toast.makeText(ComparePhotosActivity.this, "!Computing!", Toast.LENGTH_LONG).show();
				
		        if(bm01!=null&&bm02!=null){
			        
			    	int he1 = bm01.getHeight();
			    	int we1 = bm01.getWidth();
			    	
			    	// The second photo is stretched to exactly the first's height and width,
			    	// whatever its aspect ratio, so both cover the same area from the canvas
			    	// origin. For example, a 2048x1536 second photo over a 1280x960 first is
			    	// scaled to 1280x960.
			    	bitmapPicture01=resizedBitmap(bm02, he1, we1);
			    	
			    	// The returned blend is not kept; combineImages writes it to storage and shows
			    	// its own toast.
			    	combineImages(bm01,bitmapPicture01);
		        }else{
				Toast.makeText(ComparePhotosActivity.this, "You must add photos", Toast.LENGTH_LONG).show(); 
				}
				
		        // This runs whether or not a save happened. The layout is swapped and
		        // TransparentPhoto1Activity started in both branches, and this activity is not
		        // finished here.
		        setContentView(R.layout.first);
		        
		        Intent intent = new Intent(ComparePhotosActivity.this, TransparentPhoto1Activity.class);
				
				
				startActivity(intent);
				
				
				
				
			}
		});
        final Button rotateButton2=(Button) findViewById(R.id.rotateBTN2);
        rotateButton2.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				BitmapDrawable drawableEx01 = (BitmapDrawable)imgView01.getDrawable();
				Bitmap bm01 = drawableEx01 == null ? null : drawableEx01.getBitmap();
				
				
				if(bm01!=null){
			        
			    	int width = bm01.getWidth();
					int height = bm01.getHeight();
					// setup your matrix and scale/skew/translate/rotate
					// however you want
					Matrix mtx = new Matrix();
					mtx.postRotate(90);
					

					Bitmap rotatedBMP = Bitmap.createBitmap(bm01, 0, 0, width, height, mtx, true);
					imgView01.setImageBitmap(rotatedBMP);
		        }else{
				Toast.makeText(ComparePhotosActivity.this, "You must add second photo", Toast.LENGTH_LONG).show(); 
				}
				
				
			}
		});
        
     // Create the adView
        adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
        
        
        //Lookup the layout that holds the ad
        RelativeLayout layout = (RelativeLayout)findViewById(R.id.pcRlayOut);
            //Add the adView to it
        layout.addView(adView);
        //Initiate a generic request to load it with an ad
        adView.loadAd(new AdRequest());
        
    }
    
    /**
     * Each case reads data only after RESULT_OK, so a cancelled pick changes nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	
    
        switch (requestCode){
        case SELECT_IMAGE:
        
        if (resultCode == RESULT_OK && requestCode==SELECT_IMAGE) {
        
        Uri selectedImageURI = data.getData();
        
        
        filemanagerstring = selectedImageURI.getPath();
        
        
        selectedImagePath = getPath(selectedImageURI);
        
        
		// decodeFile reads the full-size image from the resolved path. If the file cannot be
		// decoded it returns null, and the view is cleared.
		Bitmap bmp = BitmapFactory.decodeFile(selectedImagePath );
		
		
		
		imgView01.setImageBitmap(bmp);	
         }

        // Case 0 has no break and runs on into this case. The requestCode==1 test keeps the first
        // photo from also being loaded into the second view.
        case 1:

        if (resultCode == RESULT_OK && requestCode==1) {

        Uri selectedImageURI = data.getData();


        filemanagerstring = selectedImageURI.getPath();


        selectedImagePath = getPath(selectedImageURI);


        Bitmap bmp = BitmapFactory.decodeFile(selectedImagePath );


        imgView02.setImageBitmap(bmp);
        }
        }
        }
    /**
     * Maps a content Uri to a file path by querying the media store for its DATA column and
     * reading the first row. The cursor from managedQuery is managed along with the activity's
     * lifecycle. The method also stores the column index and the path in fields.
     */
    public String getPath(Uri uri) {
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		imagePath = cursor.getString(column_index);
		return cursor.getString(column_index);
		}
    
    /**
     * Draws c at full opacity and s over it at alpha counter, both from the top-left, onto a new
     * ARGB_8888 bitmap, then saves and returns it. The canvas is as wide as the wider input and
     * half the summed heights tall. With both inputs at 1280x960, the height is (960+960)/2 = 960,
     * so the canvas matches them; if the heights differ, the taller image is cut off at the
     * bottom.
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
    	// The name is "1" followed by the current time in milliseconds, so a time of 123456 gives
    	// 1123456.PNG in the root of external storage.
    	String str = "1"+lon; 
    	String extStorageDirectory = Environment.getExternalStorageDirectory().toString(); 
    	
    	File file = new File(extStorageDirectory ,str+".PNG"); 
    	OutputStream outStream = null; 

    	    // PNG is lossless, so compress ignores this quality value.
    	    int quality = 95; 
     
    	    try { 
     
    	    outStream = new FileOutputStream(file); 
     
    	    cs.compress(Bitmap.CompressFormat.PNG, quality, outStream); 
     
    	    outStream.flush(); 
     
    	    outStream.close(); 

     
    	    Toast.makeText(this, "Saved", Toast.LENGTH_LONG).show(); 

    	    } 
     
    	    catch (Exception e) { 
     
    	      // Any failure while opening, writing or closing the file is shown as the exception's
    	      // text, and the blend is still returned.
    	      Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show(); 

     
    	    } 
    	    finally { 
    	      // Closes the stream again when an earlier step threw; any error from this close is
    	      // ignored.
    	      try { if (outStream != null) outStream.close(); } catch (IOException e) { } 
    	    } 

    	
    	
    	
    	return cs; 
    	} 
    
    /**
     * Scales bm to newHeight by newWidth; 2048x1536 scaled to height 1280 and width 960 uses
     * factors 0.46875 across and about 0.833 down.
     */
    public Bitmap resizedBitmap(Bitmap bm, int newHeight, int newWidth) {
	int width = bm.getWidth();
	int height = bm.getHeight();
	// The float cast is needed because integer division would give 0 for any shrink, as in
	// 960/2048.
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
        // Unbind all of the drawables; after a save the screen shows layout first, which has no pcRlayOut.
        if (findViewById(R.id.pcRlayOut) != null)
        unbindDrawables(findViewById(R.id.pcRlayOut)); 
         
        // Ask the VM to reclaim the released bitmaps
        System.gc(); 
        
	}
    
    /**
     * Walks the view tree depth first, detaching each background drawable's callback so it no
     * longer refers to its view. Each ViewGroup is emptied only after its children have been
     * handled.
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
            // Back opens TransparentPhoto1Activity and finishes this activity. The event is still
            // passed to the default handling afterward.
            if (keyCode == KeyEvent.KEYCODE_BACK) 
            { 
               startActivity( new Intent(this, TransparentPhoto1Activity.class)); 
               finish(); 
            } 
                
      return super.onKeyDown(keyCode, event); 
    } 

    
    
    
}
