/*
 * Checks the me page of the home screen and the separate SettingListActivity, signed out and with
 * a profile written straight into shared preferences and the word-book database. Signed out, the
 * favorite, download and word-book buttons must show a login prompt and start nothing. The
 * word-book button is the exception: it opens once a scene-3 word exists. With a profile, the
 * pages show the nickname and counts and open their lists.
 */
package com.calmetra.etingnovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tataera.rwordbook.WordBookActivity;
import com.tataera.rwordbook.WordBookSQLDataMan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class MePageTest {

	@Test
	public void signedOutAsksToLogInUnlessScene3HasWords() throws Exception {
		HomeActivity home = openMePage();
		View mePage = Fixtures.page(home, SettingsFragment.class);
		// Signed out, the photo is the logo_login drawable, checked through the resource it was
		// created from.
		assertEquals(R.drawable.logo_login, shadowOf(((ImageView) mePage.findViewById(R.id.photoImage)).getDrawable()).getCreatedFromResId());
		assertEquals(Arrays.asList("你还未登录呢", "设置", "我的收藏", "我的下载", "单词本", "我的话题", "睡眠定时", "定时关闭",
				"分享给好友", "给个好评", "点个赞", "意见反馈", "社区", "系统设置"), Fixtures.texts(mePage));
		for (int button : new int[] {R.id.favorBtn, R.id.downloadBtn, R.id.wordbookBtn}) {
			assertLoginPrompt(home, mePage.findViewById(button));
		}
		// SettingListActivity uses other ids for the same buttons: favoriteBtn opens favorites and
		// favorBtn opens downloads, as the third test shows.
		Activity meActivity = Robolectric.buildActivity(SettingListActivity.class).setup().get();
		for (int button : new int[] {R.id.favoriteBtn, R.id.favorBtn, R.id.wordbookBtn}) {
			assertLoginPrompt(meActivity, meActivity.findViewById(button));
		}
		// Inserted after the prompts were checked, so the same button now opens the word book
		// though the user is still signed out.
		insertWord("dog", 3);
		assertOpens(home, mePage.findViewById(R.id.wordbookBtn), WordBookActivity.class);
	}

	@Test
	public void signedInShowsProfileCountsAndBadgeAndOpensTheLists() throws Exception {
		storeProfile();
		HomeActivity home = openMePage();
		View mePage = Fixtures.page(home, SettingsFragment.class);
		// The numbers come from storeProfile: two favorites, one download, three word rows, and a
		// msg entry of 2 for u1.
		assertEquals(Arrays.asList("小明", "2", "设置", "我的收藏", "2", "我的下载", "1", "单词本", "3", "我的话题", "睡眠定时", "定时关闭",
				"分享给好友", "给个好评", "点个赞", "意见反馈", "社区", "系统设置"), Fixtures.texts(mePage));
		ImageView photo = (ImageView) mePage.findViewById(R.id.photoImage);
		// The rounded photo replaces the default only after loading, so this waits for it.
		Fixtures.waitFor(() -> photo.getDrawable() instanceof RoundedBitmapDrawable);
		mePage.findViewById(R.id.favorBtn).performClick();
		// Starts the screen the favorites button launched and reads its rows, the two stored
		// favorite names.
		assertEquals(Arrays.asList("三体", "活着"), Fixtures.texts(Fixtures.next(home).getWindow().getDecorView()));
		assertOpens(home, mePage.findViewById(R.id.downloadBtn), DownloadActivity.class);
		assertOpens(home, mePage.findViewById(R.id.wordbookBtn), WordBookActivity.class);
	}

	@Test
	public void meActivityShowsCountsAndOpensItsScreens() throws Exception {
		storeProfile();
		Activity meActivity = Robolectric.buildActivity(SettingListActivity.class).setup().get();
		assertEquals(Arrays.asList("小明", "设置", "我的收藏(2)", "我的下载(1)", "单词本(3)", "给个好评", "意见反馈", "系统设置"),
				Fixtures.texts(meActivity.getWindow().getDecorView()));
		assertOpens(meActivity, meActivity.findViewById(R.id.woSettingBtn), SettingActivity.class);
		assertOpens(meActivity, meActivity.findViewById(R.id.settingItemBtn), SettingActivity.class);
		assertOpens(meActivity, meActivity.findViewById(R.id.favoriteBtn), FavoriteActivity.class);
		assertOpens(meActivity, meActivity.findViewById(R.id.favorBtn), DownloadActivity.class);
	}

	static HomeActivity openMePage() throws Exception {
		Fixtures.sample();
		HomeActivity home = Fixtures.home();
		home.findViewById(R.id.meTab).performClick();
		// A non-empty timer label marks the me page as bound; SettingsTest reuses this helper.
		Fixtures.waitFor(() -> ((TextView) home.findViewById(R.id.timerText)).length() > 0);
		return home;
	}

	private static void assertLoginPrompt(Activity activity, View button) {
		button.performClick();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		assertEquals("登录", prompt.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("取消", prompt.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		prompt.dismiss();
		// Null proves that the button started no screen and only showed the prompt.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	private static void assertOpens(Activity activity, View button, Class<?> screen) {
		button.performClick();
		// Takes the started intent off the record, so the next assertOpens sees only its own
		// click.
		assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	private static void storeProfile() {
		Context context = RuntimeEnvironment.getApplication();
		// commit writes synchronously, so the screens can read these values as soon as they start.
		context.getSharedPreferences("user", 0).edit().putString("account", "reader").putString("userCode", "u1").putString("nickname", "小明")
				.putString("headImg", new File("src/main/res/drawable/head.png").toURI().toString()).commit();
		context.getSharedPreferences("listen", 0).edit().putStringSet("favors", new HashSet<String>(Arrays.asList("三体", "活着")))
				.putStringSet("downloads", Collections.singleton("围城")).commit();
		// The msg count is keyed by the userCode stored above.
		context.getSharedPreferences("msg", 0).edit().putInt("u1", 2).commit();
		insertWord("apple", 1);
		insertWord("book", 2);
		insertWord("cat", 3);
	}

	private static void insertWord(String word, int scene) {
		// Bound arguments fill the word table's two columns, word then scene.
		WordBookSQLDataMan.getDbDataManager().getWritableDatabase().execSQL("insert into word values (?, ?)", new Object[] {word, scene});
	}
}
