// Stand-in for the maker's SDK image loader (com.tataera.*, not to be had).
package com.tataera.base.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.Log;
import android.widget.ImageView;

import com.tataera.base.http.ThreadHelper;

import java.io.InputStream;
import java.net.URL;

public class ImageManager {
	/** Loads the image off the UI thread and shows it round. */
	public static void bindCircleImage(final ImageView imageView, final String url, int size) {
		ThreadHelper.run(new ThreadHelper.BackThreadListener() {
			@Override
			public void background() {
				try (InputStream in = new URL(url).openStream()) {
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					if (bitmap == null) {
						return;
					}
					imageView.post(new Runnable() {
						@Override
						public void run() {
							RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), bitmap);
							drawable.setCircular(true);
							imageView.setImageDrawable(drawable);
						}
					});
				} catch (Exception e) {
					Log.w("ImageManager", "cannot load " + url, e);
				}
			}
		});
	}
}
