/*
 * Shows three toggle buttons, each bound to a boolean preference in SuperDataMan. SETTING_2G and
 * SETTING_PLAY_CLOSE default to off, and SETTING_PLAY_BACKGROUND defaults to on. onCreate loads
 * each toggle's stored state and then attaches a listener that writes every change straight back.
 */
package com.calmetra.etingnovel;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ToggleButton;

import com.tataera.base.ETActivity;
import com.tataera.base.http.SuperDataMan;

public class SettingActivity extends ETActivity {

	private ToggleButton mobileDataToggle;
	ToggleButton closeOnPlayToggle;
	ToggleButton backgroundPlayToggle;
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.settings);

		mobileDataToggle = (ToggleButton) findViewById(R.id.togg1);
		// The state is set before the listener is attached, so this first load does not write the
		// preference back.
		mobileDataToggle.setChecked(SuperDataMan.getPref(SuperDataMan.SETTING_2G, false));
		mobileDataToggle.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				SuperDataMan.setPref(SuperDataMan.SETTING_2G, isChecked);
			}
		});

		closeOnPlayToggle = (ToggleButton) findViewById(R.id.togg2);
		closeOnPlayToggle.setChecked(SuperDataMan.getPref(SuperDataMan.SETTING_PLAY_CLOSE, false));
		closeOnPlayToggle.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				SuperDataMan.setPref(SuperDataMan.SETTING_PLAY_CLOSE, isChecked);
			}
		});
		
		backgroundPlayToggle = (ToggleButton) findViewById(R.id.togg3);
		// Unlike the other two toggles, this one reads as checked when the preference has never
		// been stored.
		backgroundPlayToggle.setChecked(SuperDataMan.getPref(SuperDataMan.SETTING_PLAY_BACKGROUND, true));
		backgroundPlayToggle.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				SuperDataMan.setPref(SuperDataMan.SETTING_PLAY_BACKGROUND, isChecked);
			}
		});
	}

	/**
	 * It is public with a single View parameter, the signature that an android:onClick attribute
	 * in a layout requires.
	 */
	public void toAbout(View view)
	{
	}
	
	/**
	 * Reloads all three toggles on return to the screen, with onCreate's defaults. A toggle whose
	 * state changes here fires its listener and stores the state it now shows.
	 */
	@Override protected void onResume() {
		super.onResume();
		mobileDataToggle.setChecked(SuperDataMan.getPref(SuperDataMan.SETTING_2G, false));
		closeOnPlayToggle.setChecked(SuperDataMan.getPref(SuperDataMan.SETTING_PLAY_CLOSE, false));
		backgroundPlayToggle.setChecked(SuperDataMan.getPref(SuperDataMan.SETTING_PLAY_BACKGROUND, true));
	}
}
