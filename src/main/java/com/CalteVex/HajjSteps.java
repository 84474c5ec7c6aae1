/*
 * Lists the steps of the ritual chosen in MainMenu and records which step was tapped. Three
 * parallel tables hold each step's name, its data file id and its icon. They are indexed first by
 * MainMenu.idHajjType (0 Tamattu, 1 Qiran, 2 Ifraad, 3 Umrah) and then by list position. A tap
 * stores the position in the static stepID and the matching id in stepDataID, then opens HajjInfo.
 * HajjInfo and Text read these statics, so they hold the last tapped step for the whole process.
 */
package com.CalteVex;

import android.app.Activity;
import android.content.Context;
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

public class HajjSteps extends Activity{

	public ListView listHajjSteps;
	public String[] arrHajjSteps;

    /**
     * Row r is the type named by MainMenu.hajjTypes[r + 1]; the rows have 17, 15, 13 and 4 steps.
     * Each row's length must equal the matching rows of arrStepDataIDs and stepIcons, or lookups
     * by position go out of range.
     */
    public static String[][] hajjSteps = new String[][]{
    	
    		{"Ihram for Miqat", "Arrival Tawaf", "Sa'i",
    		 "Shaving or Haircut", "Ihram for Tamattu' Hajj",
    		 "Spending the Night in Mina", "Attending Arafah",
    		 "Stay in Muzdalifah", "Throwing Jamrat Al' Aqabah", "Slaughtering",
    		 "Shaving or Haircut", "Tawaf-e-Ifadah", "Sa'i Between Safa & Marwah",
    		 "Spending the Night in Mina", "Rami of Jamrat",
    		 "Tawaf-e-Wida", "Visiting the Prophet's Mosque"
        	},
        	    
    		
    		{"Ihram for Miqat", "Arrival Tawaf", "Sa'i",
       		 "Spending the Night in Mina", "Attending Arafah",
       		 "Stay in Muzdalifah", "Throwing Jamrat Al' Aqabah",
       		 "Slaughtering", "Shaving or Haircut", "Tawaf-e-Ifadah",
       		 "Sa'i Between Safa & Marwah", "Spending the Night in Mina",
       		 "Rami of Jamrat", "Tawaf-e-Wida", "Visiting the Prophet's Mosque"
       		}
    		,
       		
    		{"Ihram for Miqat", "Arrival Tawaf", "Sa'i",
      		 "Spending the Night in Mina", "Attending Arafah",
      		 "Stay in Muzdalifah", "Throwing Jamrat Al' Aqabah",
      		 "Shaving or Haircut", "Tawaf-e-Ifadah",
      		 "Spending the Night in Mina", "Rami of Jamrat",
      		 "Tawaf-e-Wida", "Visiting the Prophet's Mosque"
      		}
    		
    		,
    		
    		{"Ihram for Miqat", "Arrival Tawaf", "Sa'i",
     		 "Shaving or Haircut"
      		}
    		
    };
    
    /**
     * Each id is the file name Text loads for that step. Steps with the same meaning share an id
     * across rows: Qiran's fourth step, "Spending the Night in Mina", maps to "06", just as
     * Tamattu's sixth does.
     */
    public static String[][] arrStepDataIDs = new String[][]{
    	
    		{"01", "02", "03",
   		 "04", "05",
   		 "06", "07",
   		 "08", "09", "10",
   		 "11", "12",
   		 "13", "14",
   		 "15", "16", "17"
       	},
       	    
   		
   		{"01", "02", "03",
   		 "06", "07", "08",
   		 "09", "10", "11",
   		 "12", "13", "14",
   		 "15", "16", "17"
       		},
       		
       		
   		{"01", "02", "03",
   		 "06", "07", "08",
   		"09", "11", "12", "14",
   		 "15", "16", "17"
       		},
       		
   		{"01", "02", "03", "04"
       		}
    		
    };    
	/**
	 * This is the position of the last tapped step in the current row, and it is only meaningful
	 * with the idHajjType in force when it was set.
	 */
	public static int stepID = 0;
	/**
	 * Holds the arrStepDataIDs entry for stepID; it stays empty until the first tap.
	 */
	public static String stepDataID = "";
    		
	/**
	 * Holds one icon per step, with the same shape as hajjSteps. Icons repeat where steps repeat:
	 * both "Shaving or Haircut" entries in Tamattu use icon4.
	 */
	public int[][] stepIcons = { {R.drawable.icon1, R.drawable.icon2, R.drawable.icon3, R.drawable.icon4,
		                          R.drawable.icon5, R.drawable.icon6, R.drawable.icon7, R.drawable.icon8,
		                          R.drawable.icon9, R.drawable.icon10, R.drawable.icon4, R.drawable.icon2,
		                          R.drawable.icon3, R.drawable.icon6, R.drawable.icon9, R.drawable.icon2,
		                          R.drawable.icon17
		                         },
	
                                 {R.drawable.icon1, R.drawable.icon2, R.drawable.icon3, R.drawable.icon6,
		                          R.drawable.icon7, R.drawable.icon8, R.drawable.icon9,
                                  R.drawable.icon10, R.drawable.icon4, R.drawable.icon2,
                                  R.drawable.icon3, R.drawable.icon6, R.drawable.icon9,
                                  R.drawable.icon2, R.drawable.icon17
		                         },	                         
	
	     		        		  {R.drawable.icon1, R.drawable.icon2, R.drawable.icon3, R.drawable.icon6,
		                          R.drawable.icon7, R.drawable.icon8, R.drawable.icon9, R.drawable.icon4,
		                          R.drawable.icon2, R.drawable.icon6, R.drawable.icon9, R.drawable.icon2,
		                          R.drawable.icon17
		                        },
	
		                          {R.drawable.icon1, R.drawable.icon2, R.drawable.icon3, R.drawable.icon4
		                         },	                         		                         	                         		                         	                         
	                             
	                             };

    	
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.menu);

		AdView ad = (AdView) findViewById(R.id.ad);
		ad.requestFreshAd();

		listHajjSteps = (ListView) findViewById(R.id.listMenu);

		// Picks the row for the chosen type; idHajjType has already been shifted down by one in
		// MainMenu.
		arrHajjSteps = hajjSteps[MainMenu.idHajjType];
		
		// Adds the one back to get the type's own name; for example, idHajjType 1 shows "Hajj
		// Qiran".
		setTitle(MainMenu.hajjTypes[MainMenu.idHajjType + 1]);

		ListAdapter listAdapter = new ListAdapter(this, R.layout.menu, arrHajjSteps);

		listHajjSteps.setAdapter(listAdapter);
		
		listHajjSteps.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Both statics are set before HajjInfo starts, because HajjInfo and Text read them
				// when they are created.
				stepID = position;
				stepDataID = arrStepDataIDs[MainMenu.idHajjType][stepID];
				
				Intent mHajjInfo = new Intent(getApplicationContext(), HajjInfo.class);
				mHajjInfo.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(mHajjInfo);
			}

		});
	}

	public class ListAdapter extends ArrayAdapter<String> {

		public ListAdapter(Context context, int textViewResourceId, String[] items) {

			super(context, textViewResourceId, items);
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			View row = getLayoutInflater().inflate(R.layout.list_content,
					parent, false);

			TextView txtinList = (TextView) row.findViewById(R.id.text);
			
			// Reads from arrHajjSteps by position, so the shown row and stepIcons[idHajjType] must
			// stay the same length.
			String mystr = arrHajjSteps[position];
			

			txtinList.setText(mystr);

			ImageView iv = (ImageView) row.findViewById(R.id.icon);
			iv.setBackgroundResource(stepIcons[MainMenu.idHajjType][position]);

			return row;
		}
	}
}
