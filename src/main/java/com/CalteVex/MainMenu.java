/*
 * The top menu lists the introduction, the three Hajj types and Umrah. Picking a Hajj type or
 * Umrah stores its index, shifted down by one, in the static idHajjType and opens HajjSteps.
 * Picking the introduction swaps this screen's content for a web view in place. A once-per-process
 * ad notice must be dismissed before the list is built. The back key either returns from the
 * introduction to the list or ends the process.
 */
package com.CalteVex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.admob.android.ads.AdView;
import com.eAlim.utils.SE;

public class MainMenu extends Activity {

	public ListView listHajjUmrah;
	WebView webView;
	/**
	 * This is parallel to arrIcons by index. Index 0 must stay "Introduction", because the click
	 * handler compares against it and every other index maps to row index minus one of the
	 * HajjSteps tables.
	 */
	public static String[] hajjTypes = { "Introduction", "Hajj At-Tamattu",
			"Hajj Qiran", "Hajj Ifraad", "Umrah" };
	/**
	 * Shared with HajjSteps, HajjInfo and Text. After a Hajj or Umrah tap it holds the position
	 * minus one; for example, Umrah at 4 becomes 3.
	 */
	public static int idHajjType;
	public int[] arrIcons = { R.drawable.icon_info, R.drawable.hajj,
			R.drawable.hajj, R.drawable.hajj, R.drawable.umrah, };

	/**
	 * True only while the introduction page is showing; onBackPressed uses it to choose between
	 * returning to the list and exiting.
	 */
	public boolean bShowMenu = false;
	private static final Context context = null;
	/**
	 * Because it is static, the notice appears only on the first onCreate of the process; later
	 * creations call start() directly.
	 */
	public static boolean bMsgDisplayed = false;

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		System.gc();
		
		if (!bMsgDisplayed) {
			
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();

			alertDialog.setMessage("Please support this free application by clicking the Ad banners");
			// On that first pass start() runs only from here, so the list stays unbuilt until OK
			// is tapped.
			alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

					bMsgDisplayed = true;
					start();
				}
			});
			alertDialog.show();

		}

		else
			start();
	}

	void start() {

		setContentView(R.layout.menu);

		listHajjUmrah = (ListView) findViewById(R.id.listMenu);

		AdView ad = (AdView) findViewById(R.id.ad);
		ad.requestFreshAd();

		ListAdapter mListAdapter = new ListAdapter(this, R.layout.menu,
				hajjTypes);

		listHajjUmrah.setAdapter(mListAdapter);

		listHajjUmrah.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				idHajjType = position;
				// The reference comparison matches because hajjTypes holds this same literal.
				if (hajjTypes[idHajjType] == "Introduction") {
					bShowMenu = true;
					setContentView(R.layout.text);
					webView = (WebView) findViewById(R.id.webview);
					webView.setVisibility(View.VISIBLE);
					webView.setInitialScale(100);
					webView.loadUrl("file:///android_asset/Data/Introduction.html");
				}

				else {

					// step tables in HajjSteps have no entry for "Introduction"
					idHajjType--;
					Intent mhajjSteps = new Intent(getApplicationContext(),
							HajjSteps.class);
					mhajjSteps.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(mhajjSteps);
				}
			}
		});
	}
	
	@Override
	public void onBackPressed() {

		if (bShowMenu) {

			bShowMenu = false;
			webView.setVisibility(View.GONE);
			// start() calls setContentView again, which rebuilds the list, its click handler and a
			// fresh ad request.
			start();
		}

		else {
			super.finish();
			finish();
			// Ends the whole process, not just this screen.
			System.exit(0);
		}
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.layout.optionmenu, menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case R.id.about:

			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle("About");

			alertDialog.setMessage(SE.getData());
			alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			alertDialog.show();

			break;

		case R.id.quit:

			finish();
			System.exit(0);
			break;

		}

		return true;
	}

	public class ListAdapter extends ArrayAdapter<String> {

		public ListAdapter(Context context, int textViewResourceId,
				String[] items) {

			super(context, textViewResourceId, items);

		}

		public View getView(int position, View convertView, ViewGroup parent) {

			View row = getLayoutInflater().inflate(R.layout.list_content,

			parent, false);

			TextView txtinList = (TextView) row.findViewById(R.id.text);

			String mystr = hajjTypes[position];

			txtinList.setText(mystr);

			ImageView iv = (ImageView) row.findViewById(R.id.icon);
			iv.setBackgroundResource(arrIcons[position]);
			iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

			return row;
		}
	}
}
