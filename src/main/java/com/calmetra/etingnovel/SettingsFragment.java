/*
 * Builds a profile tab inside a host activity. onCreateView inflates the layout, wires its
 * buttons, and starts a one-second timer that keeps the timer label in step with
 * SystemSettingDataMan's close time until onDestroyView cancels it. onResume refreshes the avatar,
 * nickname, unread-message badge and the favorite, download and word counts, leaving a label empty
 * when its count is zero. For a user with a user code, onResume also subscribes to message topics
 * and recounts unread messages when that succeeds. Favorites and downloads require a logged-in
 * user, while the word book also opens for a guest who has a word in scene 3.
 */
package com.calmetra.etingnovel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tataera.base.AdMgr;
import com.tataera.base.UserConfig;
import com.tataera.base.util.ImageManager;
import com.tataera.ebase.basic.SystemSettingDataMan;
import com.tataera.listen.ListenDataMan;
import com.tataera.msg.MsgDataMan;
import com.tataera.msg.MsgListener;
import com.tataera.msg.Requester;
import com.tataera.rwordbook.WordBookForwardHelper;
import com.tataera.rwordbook.WordBookSQLDataMan;
import com.tataera.user.User;
import com.tataera.user.UserDataMan;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Timer;
import java.util.TimerTask;

public class SettingsFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With attachToRoot false, the inflated layout itself is returned and the fragment manager
		// adds it to container.
		View settingsRoot = inflater.inflate(R.layout.settingfragment, container, false);
		avatarImage = (ImageView) settingsRoot.findViewById(R.id.photoImage);
		nicknameText = (TextView) settingsRoot.findViewById(R.id.settings_nickname_label);
		settingsRoot.findViewById(R.id.woSettingBtn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), SettingActivity.class));
			}
		});

		settingsRoot.findViewById(R.id.marketBtn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View clickedView) {
			}
		});

		settingsRoot.findViewById(R.id.shareBtn).setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
			}
		});

		final View tataFamilyView = settingsRoot.findViewById(R.id.tataFamilyBtn);
		tataFamilyView.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
			}
		});
		showTataFamily(tataFamilyView);

		settingsRoot.findViewById(R.id.settingItemBtn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View clickedView) {
				startActivity(new Intent(getActivity(), SettingActivity.class));
			}
		});

		settingsRoot.findViewById(R.id.favorBtn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View clickedView) {
				User userEntity = UserDataMan.getInstance().getCurrentUser();
				if (userEntity == null) {
					LoginAlertDlg.doubleDly(getActivity());
					return;
				}

				startActivity(new Intent(getActivity(), ConFavorActivity.class));
			}
		});

		settingsRoot.findViewById(R.id.downloadBtn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View clickedView) {
				User userEntity = UserDataMan.getInstance().getCurrentUser();
				if (userEntity == null) {
					LoginAlertDlg.doubleDly(getActivity());
					return;
				}

				startActivity(new Intent(getActivity(), DownloadActivity.class));
			}
		});

		settingsRoot.findViewById(R.id.wordbookBtn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View clickedView) {
				User userEntity = UserDataMan.getInstance().getCurrentUser();
				int scene = 3;
				// With no user, the scene-3 count decides: 0 words shows the login dialog, and 1
				// or more opens the word book. With a user, && skips the query.
				if (userEntity == null && WordBookSQLDataMan.getDbDataManager().listSceneWordSize(scene) < 1) {
					LoginAlertDlg.doubleDly(getActivity());
					return;
				}

				WordBookForwardHelper.toWordBookActivity(getActivity());
			}
		});

		settingsRoot.findViewById(R.id.goodBtn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View clickedView) {
			}
		});

		settingsRoot.findViewById(R.id.feedBtn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View clickedView) {
			}
		});

		settingsRoot.findViewById(R.id.huatiBtn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View clickedView) {
			}
		});

		settingsRoot.findViewById(R.id.shequBtn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View clickedView) {
			}
		});

		timerButton = settingsRoot.findViewById(R.id.timerBtn);
		timerButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View clickedView) {
				Intent intent = new Intent(getActivity(), TimerSettingActivity.class);
				startActivity(intent);
			}
		});

		huatiCountText = (TextView) settingsRoot.findViewById(R.id.huatiNumText);
		wordbookCountText = (TextView) settingsRoot.findViewById(R.id.wordbookNumText);
		downloadCountText = (TextView) settingsRoot.findViewById(R.id.downloadNumText);
		listenCountText = (TextView) settingsRoot.findViewById(R.id.tingLiNumText);
		timerText = (TextView) settingsRoot.findViewById(R.id.timerText);

		// The label is tappable as well and opens the same timer settings screen as timerButton.
		timerText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View clickedView) {
				Intent intent = new Intent(getActivity(), TimerSettingActivity.class);
				startActivity(intent);
			}
		});

		msgCountText = (TextView) settingsRoot.findViewById(R.id.msgNum);

		wxApi = WXAPIFactory.createWXAPI(getActivity(), UserConfig.WX_APP_ID, false);

		// 定时刷新页面
		refreshTimer = new Timer();
		// This runs on the Timer's thread. getActivity() returns null once the fragment is
		// detached, so that tick is skipped, and UI work is posted to the activity's UI thread.
		refreshTimer.schedule(new TimerTask() {
			@Override
			public void run()
			{
				Activity activity = getActivity();
				if (activity == null) {
					return;
				}
				activity.runOnUiThread(new Runnable()
				{
					@Override public void run()
					{
						refreshTimerText();
					}
				});
			}
		}, 0, 1000);

		return settingsRoot;
	}

	final void refreshTimerText()
	{
		// A null close time falls back to the fixed label text. Visibility is only ever set to
		// VISIBLE here, so once shown the label stays shown.
		String settingCloseTime = SystemSettingDataMan.getDataMan().getSettingCloseTime();
		if (settingCloseTime != null) {
			timerText.setText(settingCloseTime);
			timerText.setVisibility(View.VISIBLE);
		}
		else {
			timerText.setText("定时关闭");
		}
	}

	@Override public void onDestroyView()
	{
		super.onDestroyView();

		// The timer is cancelled with the view rather than in onDestroy because onCreateView
		// starts a new timer for each new view. Otherwise ticks would keep writing to an old
		// timerText.
		refreshTimer.cancel();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (visible) {
			User userEntity = UserDataMan.getInstance().getCurrentUser();
			if (userEntity != null) {
				String headimg = userEntity.getHeadImg();
				String nickname = userEntity.getNickname();

				if (!TextUtils.isEmpty(headimg)) {
					ImageManager.bindCircleImage(avatarImage, headimg, 1000);
				}
				if (!TextUtils.isEmpty(nickname)) {
					nicknameText.setText(nickname);
				}

				// Messages are counted and subscribed only for a non-empty user code, and the
				// subscription is requested again on every resume.
				String usercode = userEntity.getUserCode();
				if(!TextUtils.isEmpty(usercode)) {
					updateMsgCount(usercode);
					subscribeMessages(usercode);
				}
			} else {
				avatarImage.setImageResource(R.drawable.logo_login);
				nicknameText.setText("你还未登录呢");
			}

			// The count is turned into a string and compared with "0", so 3 favorites show "3" and
			// none leave the label blank.
			String favorSize = String.valueOf(ListenDataMan.getListenDataMan().getFavorSize());
			if (!"0".equals(favorSize)) {
				listenCountText.setText(favorSize);
			} else {
				listenCountText.setText("");
			}

			String downloadSize = String.valueOf(ListenDataMan.getListenDataMan().getDownloadListenSize());
			if (!"0".equals(downloadSize)) {
				downloadCountText.setText(downloadSize);
			} else {
				downloadCountText.setText("");
			}

			int size = WordBookSQLDataMan.getDbDataManager().listWordSize();
			if(size == 0){
				wordbookCountText.setText("");
			}else{
				wordbookCountText.setText("" + size);
			}
		}
	}

	private void subscribeMessages(final String userCode) {
		// The topic list is one fixed comma-separated string. On success the unread count is
		// re-read; on failure the badge keeps its current value.
		Requester.getInstance().subscribeMessages("audio,radio,baike,book,read,person,followread,friend", new MsgListener() {
			@Override public void onFailure(int reason)
			{

			}

			@Override public void onSuccess(Object o)
			{
				updateMsgCount(userCode);
			}
		});
	}

	private void updateMsgCount(String userCode) {
		// A count below 1 hides the badge. The text is still set, so a hidden badge holds that
		// count, such as "0".
		int count = MsgDataMan.getInstance().getUnreadCount(userCode);
		if(count < 1) {
			msgCountText.setVisibility(View.GONE);
		} else {
			msgCountText.setVisibility(View.VISIBLE);
		}
		msgCountText.setText(String.valueOf(count));
	}

	private boolean visible = true;

	private void showTataFamily(View tataFamilyButton) {
		// This only ever turns the button on. With an empty list, the layout's visibility stays as
		// it is. It runs once per view creation, so entries that AdMgr loads later show only when
		// the view is rebuilt.
		if (AdMgr.getAdMgr().getTataFamily().size() > 0) {
			tataFamilyButton.setVisibility(View.VISIBLE);
		}
	}

	public void openWordBook(View view)
	{
		WordBookForwardHelper.toWordBookActivity(getActivity());
	}

	/**
	 * setOverScrollMode needs API level 9, and the annotation silences lint's minimum-API check
	 * for this call.
	 */
	@SuppressLint("NewApi")
	public void disableOverScroll(HorizontalScrollView v)
	{
		v.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}

	private IWXAPI wxApi;

	View settingsRoot;
	private ImageView avatarImage;
	private TextView nicknameText;
	private TextView timerText;
	private TextView downloadCountText;
	private TextView listenCountText;
	private TextView wordbookCountText;
	private TextView msgCountText;
	//话题数
	private TextView huatiCountText;
	private View timerButton;
	View contentView;
	private Timer refreshTimer;
	private View unusedView;

	Handler handler = new Handler();
}
