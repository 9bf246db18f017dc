/*
 * Menu screen whose two launch buttons start the camera screen and the compare screen as new
 * activities, while the info button swaps this activity's own layout for the help text.
 */
package com.SollaDex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Menu screen: opens the camera screen, the compare screen or the help text.
 */
public class TransparentPhoto1Activity extends Activity {

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first);

        final Button startPhotoBtn = (Button) findViewById(R.id.startPhotoBtn);
        startPhotoBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    startActivity(new Intent(TransparentPhoto1Activity.this, FirstActivity.class));
                }
            });
        final Button startImageBtn = (Button) findViewById(R.id.startImageBtn);
        startImageBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    startActivity(new Intent(TransparentPhoto1Activity.this, ComparePhotosActivity.class));
                }
            });
        final Button infoBTN = (Button) findViewById(R.id.infoBTN);
        infoBTN.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Replaces the whole content view in place instead of starting an activity, so
                    // the menu's buttons leave the view tree and this listener cannot fire again.
                    setContentView(R.layout.info);
                }
            });
    }
}
