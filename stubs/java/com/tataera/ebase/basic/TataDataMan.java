// Stand-in for the maker's content source (com.tataera.*, not to be had): it reads JSON documents
// below the base URL of the system property tata.server and keeps its caches in local files.
package com.tataera.ebase.basic;

import android.os.Handler;
import android.os.Looper;

import com.tataera.base.ETApplication;
import com.tataera.base.http.HttpModuleHandleListener;
import com.tataera.base.http.ThreadHelper;
import com.tataera.ebase.data.TataActicle;
import com.tataera.ebase.data.TataActicleMenu;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class TataDataMan {
	private static final TataDataMan dataMan = new TataDataMan();

	public static TataDataMan getDataMan() {
		return dataMan;
	}

	/** Answers a list of TataActicle. */
	public void listETingNovelDailyIndex(HttpModuleHandleListener listener) {
		load("daily_index.json", null, listener);
	}

	/** Answers the list of TataActicleMenu of a tab, and keeps it for loadNewDailyCache. */
	public void listTingshuIndexByTab(String type, HttpModuleHandleListener listener) {
		load("tingshu_" + type + ".json", type, listener);
	}

	public List<TataActicleMenu> loadNewDailyCache(String type) {
		return restore("menus_" + type);
	}

	public List<TataActicle> loadDailyCacheByCategory(String category) {
		return restore("daily_" + category);
	}

	public void saveDailyCacheByCategory(String category, List<TataActicle> list) {
		save("daily_" + category, new ArrayList<TataActicle>(list));
	}

	private void load(final String name, final String tab, final HttpModuleHandleListener listener) {
		ThreadHelper.run(new ThreadHelper.BackThreadListener() {
			@Override
			public void background() {
				Runnable answer;
				try (Scanner scanner = new Scanner(new URL(System.getProperty("tata.server", "") + name).openStream(), "UTF-8")) {
					JSONArray array = new JSONArray(scanner.useDelimiter("\\A").next());
					final ArrayList<Object> result = new ArrayList<Object>();
					for (int i = 0; i < array.length(); i++) {
						JSONObject item = array.getJSONObject(i);
						result.add(tab == null ? acticle(item) : new TataActicleMenu(item.optString("label"), item.optString("code"), acticles(item.optJSONArray("acticles"))));
					}
					if (tab != null) {
						save("menus_" + tab, result);
					}
					answer = new Runnable() {
						@Override
						public void run() {
							listener.onComplete(name, result);
						}
					};
				} catch (final Exception e) {
					answer = new Runnable() {
						@Override
						public void run() {
							listener.onFail(name, String.valueOf(e));
						}
					};
				}
				new Handler(Looper.getMainLooper()).post(answer);
			}
		});
	}

	private static List<TataActicle> acticles(JSONArray array) throws JSONException {
		List<TataActicle> list = new ArrayList<TataActicle>();
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(acticle(array.getJSONObject(i)));
		}
		return list;
	}

	private static TataActicle acticle(JSONObject item) {
		TataActicle acticle = new TataActicle();
		acticle.setId(item.optLong("id"));
		acticle.setTitle(item.optString("title"));
		acticle.setType(item.optString("type"));
		acticle.setSubtitle(item.optString("subtitle"));
		acticle.setUrl(item.optString("url"));
		return acticle;
	}

	private static File file(String name) {
		return new File(ETApplication.getContext().getFilesDir(), name);
	}

	private static synchronized void save(String name, ArrayList<?> list) {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(name)))) {
			out.writeObject(list);
		} catch (Exception e) {
			file(name).delete();
		}
	}

	@SuppressWarnings("unchecked")
	private static synchronized <T> List<T> restore(String name) {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file(name)))) {
			return (List<T>) in.readObject();
		} catch (Exception e) {
			return null;
		}
	}
}
