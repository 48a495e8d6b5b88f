// Stand-in for the maker's SDK thread helper (com.tataera.*, not to be had).
package com.tataera.base.http;

public class ThreadHelper {
	public interface BackThreadListener {
		void background();
	}

	public static void run(final BackThreadListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				listener.background();
			}
		}).start();
	}
}
