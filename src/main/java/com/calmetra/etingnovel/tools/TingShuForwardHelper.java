/*
 * Turns the article's url into an implicit ACTION_VIEW intent, so whichever installed app handles
 * that address opens it. When no app can, startActivity throws ActivityNotFoundException.
 */
package com.calmetra.etingnovel.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tataera.ebase.data.TataActicle;

/**
 * Opens what a list row points at.
 */
public class TingShuForwardHelper {

	public static void openTarget(TataActicle acticle, Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(acticle.getUrl())));
	}
}
