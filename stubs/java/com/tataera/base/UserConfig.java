// Stand-in for the maker's SDK product settings (com.tataera.*, not to be had).
package com.tataera.base;

public class UserConfig {
	public static String product = "etingnovel";
	public static String WX_APP_ID = "";
}
