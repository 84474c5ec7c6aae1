// Stand-in for the ad network's banner view, which can't be had here. It asks no network for
// anything: requestFreshAd() only shows a placeholder where the banner would be.
package com.admob.android.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void requestFreshAd() {
		setText("Ad");
	}
}
