/*
 * Starts the Cordova web app, registering a splash image before loading the bundled index.html
 * page with a 60000 ms splash time.
 */
package com.draranix.restingrate;

import android.os.Bundle;
import android.util.Log;

import org.apache.cordova.DroidGap;

public class MainActivity extends DroidGap {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
		final String TAG = "MainActivity";
		Log.i(TAG, "bivi RRR app onCreate called");
        super.onCreate(savedInstanceState);
        // Set before loadUrl, which reads this property to show the splash.
        super.setIntegerProperty("splashscreen",R.drawable.introsplash);
        super.loadUrl("file:///android_asset/www/index.html",60000);
    }
}
