/*
 * Builds and shows a confirm dialog over the given activity. Only the positive button acts,
 * passing that same activity to UserDataMan's login; the negative button has no listener and just
 * closes the dialog.
 */
package com.calmetra.etingnovel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.tataera.user.UserDataMan;

/**
 * Asks a signed-out user to log in.
 */
public class LoginAlertDlg {

	public static void doubleDly(final Activity activity) {
		new AlertDialog.Builder(activity).setMessage("登录后才能使用，现在登录吗？")
				.setPositiveButton("登录", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						UserDataMan.getInstance().login(activity);
					}
				}).setNegativeButton("取消", null).show();
	}
}
