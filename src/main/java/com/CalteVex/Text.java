package com.CalteVex;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class Text extends Activity {

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.text);

		setTitle(HajjSteps.hajjSteps[MainMenu.idHajjType][HajjSteps.stepID]);

		WebView webView = (WebView) findViewById(R.id.webview);
		webView.setInitialScale(100);

		// Hajj Ifraad's Ihram (type 2, step 0) loads 01i.html. Every other step loads
		// stepDataID, e.g. "07" gives Data/07.html.
		if (MainMenu.idHajjType == 2 && HajjSteps.stepID == 0) {
			webView.loadUrl("file:///android_asset/Data/01i.html");
		}

		else {

			webView.loadUrl("file:///android_asset/Data/"
					+ HajjSteps.stepDataID + ".html");
		}
	}
}
