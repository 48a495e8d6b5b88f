// Stand-in for the maker's player (com.tataera.*, not to be had), plain: the player of the larger
// program is not here, so nothing plays.
package com.tataera.listen;

public class ListenMgr {
	public static boolean isPlaying() {
		return false;
	}
}
