/*
 * Shows a splash image, then opens MainMenu after about ten seconds or as soon as the image is
 * tapped. onCreate makes a tap clear the shared _active flag, then starts a background thread that
 * polls that flag every 100 ms. The thread's finally block closes this screen and launches the
 * menu.
 */
package com.CalteVex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class CalteVex extends Activity {

	private ImageView mUiBackground = null;
	protected boolean _active = true;
	protected int _splashTime = 10000;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		mUiBackground = (ImageView) findViewById(R.id.uiBackground);
		mUiBackground.setScaleType(ImageView.ScaleType.FIT_CENTER);
		mUiBackground.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Ends the splash thread's loop, whose finally opens MainMenu.
				_active = false;
			}
		});
		SplashScreen();
	}

	protected void SplashScreen() {

		Thread splashTread = new Thread() {

			@Override
			public void run() {
				try {
					int waited = 0;
					// Waited grows only while active, so 10000 ms takes 100 polls. An interrupt
					// returns early, but finally still runs and opens the menu.
					while (_active && (waited < _splashTime)) {
						sleep(100);
						if (_active) {
							waited += 100;
						}
					}
				} catch (InterruptedException e) {
					return;
				} finally {

					finish();
					Intent mMainMenu = new Intent(getApplicationContext(),
							MainMenu.class);
					mMainMenu.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(mMainMenu);
				}
			}
		};
		splashTread.start();
	}
}
