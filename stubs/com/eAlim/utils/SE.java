// Stand-in for the maker's utility class, which can't be had here: only getData(), the text
// of MainMenu's About dialog.
package com.eAlim.utils;

public class SE {

	public static String getData() {
		return "Hajj & Umrah Guide\n\nwww.appvendor.example";
	}
}
