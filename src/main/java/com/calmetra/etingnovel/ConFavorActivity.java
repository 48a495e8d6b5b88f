package com.calmetra.etingnovel;

/**
 * The favorites screen as the me page opens it.
 */
public class ConFavorActivity extends FavoriteActivity {
}
