/*
 * Lists three options for the step chosen in HajjSteps: text, supplications and images. It reads
 * the static MainMenu.idHajjType and HajjSteps.stepID set by earlier screens, so it must be
 * started only after a step is picked. Tapping Text opens the Text activity, which reads the same
 * static state to pick its page; the other two options show a notice dialog.
 */
package com.CalteVex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.admob.android.ads.AdView;

public class HajjInfo extends Activity {

	public ListView listHajjInfo;
	/**
	 * hajjInfo and arrIcons are parallel: entry i's label and icon share index i, so both must
	 * keep three entries in the same order.
	 */
	public String hajjInfo[] = new String[] { "Text", "Suplications",
			"Images", };
	public static int arrIcons[] = { R.drawable.icon_txt, R.drawable.icon_sup,
			R.drawable.icon_img, };

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.menu);

		AdView ad = (AdView) findViewById(R.id.ad);
		ad.requestFreshAd();

		listHajjInfo = (ListView) findViewById(R.id.listMenu);

		// The title is the tapped step's name; for example, type 1, step 3 gives "Spending the
		// Night in Mina".
		setTitle(HajjSteps.hajjSteps[MainMenu.idHajjType][HajjSteps.stepID]);

		ListAdapter mListAdapter = new ListAdapter(this, R.layout.menu,
				hajjInfo);

		listHajjInfo.setAdapter(mListAdapter);

		listHajjInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// Matching uses reference equality, which holds because the array holds these same
				// string literals; renaming an entry means changing the literal here too.
				if (hajjInfo[position] == "Text") {

					Intent mText = new Intent(getApplicationContext(),
							Text.class);
					mText.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(mText);
				}

				else if (hajjInfo[position] == "Suplications") {

					AlertDialog alertDialog = new AlertDialog.Builder(
							HajjInfo.this).create();
					alertDialog.setTitle("Only in Full Version");
					alertDialog
							.setMessage("Supplications with audio avaiable only in full version.\n\nwww.appvendor.example");
					// The handler is empty, so pressing OK only dismisses the dialog.
					alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
								}
							});
					alertDialog.show();
				}

				else if (hajjInfo[position] == "Images") {

					AlertDialog alertDialog = new AlertDialog.Builder(
							HajjInfo.this).create();
					alertDialog.setTitle("Only in Full Version");
					alertDialog
							.setMessage("Image gallery avaiable only in full version.\n\nwww.appvendor.example");
					alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});
					alertDialog.show();
				}
			}
		});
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

			// Label and icon come straight from the two parallel arrays by position, not from the
			// adapter's items.
			String mystr = hajjInfo[position];

			txtinList.setText(mystr);

			ImageView iv = (ImageView) row.findViewById(R.id.icon);
			iv.setBackgroundResource(arrIcons[position]);

			return row;
		}
	}
}
