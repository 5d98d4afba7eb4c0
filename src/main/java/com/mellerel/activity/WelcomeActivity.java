/*
 * Shows a launcher image that fades in for one second, then opens the app's own main screen and
 * closes itself. Layout and drawables are looked up by name at runtime, and the image shown
 * depends on the current screen orientation.
 */
package com.mellerel.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.ImageView;

import com.qp.util.MResource;
import com.qp.util.ResUtil;

public class WelcomeActivity extends Activity {
	protected ResUtil resUtil;
	private ImageView qp_img_launcher;
	private static final int SPLASH_DISPLAY_LENGHT = 1000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ResUtil must be initialised with the application context before get_res_util() is
		// called, or the layout lookup on the next lines has nothing to resolve against.
		ResUtil.init(this.getApplicationContext());
		this.resUtil = ResUtil.get_res_util();
		setContentView(resUtil.layout("activity_welcome"));
		qp_img_launcher = (ImageView) findViewById(MResource.getIdByName(this, "id", "qp_img_launcher"));
		// The landscape drawable is always the background, and the foreground image is picked by
		// orientation.
		qp_img_launcher.setBackgroundResource(MResource.getIdByName(this, "drawable", "qp_launcher_landscape"));
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			qp_img_launcher.setImageResource(MResource.getIdByName(this, "drawable", "qp_launcher_portrait"));
		} else {
			qp_img_launcher.setImageResource(MResource.getIdByName(this, "drawable", "qp_launcher_landscape"));
		}
	    // Fades opacity from 0.1 to 1.0 over SPLASH_DISPLAY_LENGHT, which is 1000 ms.
	    AlphaAnimation animation = new AlphaAnimation(0.1f,1.0f);
	    animation.setDuration(SPLASH_DISPLAY_LENGHT);
	    qp_img_launcher.startAnimation(animation);
	    // The listener is attached right after startAnimation, but before the end callback can
	    // fire, so the end of the fade still triggers the hand-off below.
	    animation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// Limiting the implicit intent to this package keeps any other app that declares
				// the same action from receiving it.
				Intent intent = new Intent("com.qipa.sdk.MAIN");
		    	intent.setPackage(WelcomeActivity.this.getPackageName());
		    	startActivity(intent);
		    	// Finishing removes the splash from the back stack, so Back from the main screen
		    	// does not return here.
		    	WelcomeActivity.this.finish();
				
			}
		});
	}
	
}
