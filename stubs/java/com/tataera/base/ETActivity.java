// Stand-in for the maker's SDK base activity (com.tataera.*, not to be had).
package com.tataera.base;

import android.support.v4.app.FragmentActivity;

public class ETActivity extends FragmentActivity {
}
