// Stand-in for the maker's listening SDK (com.tataera.*, not to be had): the stored favorite and
// download titles.
package com.tataera.listen;

import com.tataera.base.ETApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class ListenDataMan {
	private static final ListenDataMan listenDataMan = new ListenDataMan();

	public static ListenDataMan getListenDataMan() {
		return listenDataMan;
	}

	public List<String> listFavors() {
		return list("favors");
	}

	public List<String> listDownloads() {
		return list("downloads");
	}

	public int getFavorSize() {
		return listFavors().size();
	}

	public int getDownloadListenSize() {
		return listDownloads().size();
	}

	private List<String> list(String key) {
		return new ArrayList<String>(new TreeSet<String>(ETApplication.prefs("listen").getStringSet(key, new TreeSet<String>())));
	}
}
