/*
 * Subclasses PopupWindow. Its seven constructors pass their arguments unchanged to the matching
 * PopupWindow constructor, and its dismiss override only calls the superclass, so it behaves
 * exactly like a plain PopupWindow wherever it is used.
 */
package com.calmetra.etingnovel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class NewsPopupWindow extends PopupWindow {

	public NewsPopupWindow() {
	}

	public NewsPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public NewsPopupWindow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NewsPopupWindow(Context context) {
		super(context);
	}

	public NewsPopupWindow(int width, int height) {
		super(width, height);
	}

	public NewsPopupWindow(View contentView, int width, int height, boolean focusable) {
		super(contentView, width, height, focusable);
	}

	public NewsPopupWindow(View contentView) {
		super(contentView);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}
}
