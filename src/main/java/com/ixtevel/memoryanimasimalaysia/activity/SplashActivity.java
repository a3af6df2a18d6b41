/*
 * Shows the splash bitmap held by the application, then posts message 1 with a two-second delay.
 * SplashHandler receives it, starts HomeActivity and finishes this screen.
 */
package com.ixtevel.memoryanimasimalaysia.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.ixtevel.memoryanimasimalaysia.BaseActivity;
import com.ixtevel.memoryanimasimalaysia.MemoryGameApplication;
import com.ixtevel.memoryanimasimalaysia.R;

public class SplashActivity extends BaseActivity {
	
	/** To hold component instances */
	private ImageView splashImage;
	Context context;

	Handler delayHandler = new SplashHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_layout);
		context = this;

		splashImage = (ImageView) findViewById(R.id.splash_imageview);
		splashImage.setImageBitmap(MemoryGameApplication.getSplashImage());

		// To handle switching screen to home screen after splash screen display for 2 seconds
		delayHandler.sendEmptyMessageDelayed(1, 2 * 1000);
	}

	@Override
	protected void onDestroy() {
		if (context != null) {
			if (delayHandler != null) {
				// The pending message is removed so that a splash closed early does not open the
				// home screen after it is gone.
				delayHandler.removeMessages(1);
				delayHandler = null;
			}
			
			context = null;
		}

		super.onDestroy();
	}
}
