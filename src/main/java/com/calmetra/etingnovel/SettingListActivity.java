/*
 * Builds a profile screen with buttons to settings, favorites, downloads and the word book, plus
 * labels that count favorites, downloads and words. onCreate only wires views and clicks. onResume
 * fills in the counts, avatar and nickname, and half a second later starts or stops a rotation on
 * the avatar depending on ListenMgr.isPlaying. The FavoriteActivity and DownloadActivity buttons
 * need a logged-in user. The word book also opens for a guest who has a word in scene 3. Otherwise
 * LoginAlertDlg.doubleDly is shown.
 */
package com.calmetra.etingnovel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.tataera.base.ETActivity;
import com.tataera.base.UserConfig;
import com.tataera.base.util.ImageManager;
import com.tataera.listen.ListenDataMan;
import com.tataera.listen.ListenMgr;
import com.tataera.rwordbook.WordBookForwardHelper;
import com.tataera.rwordbook.WordBookSQLDataMan;
import com.tataera.user.User;
import com.tataera.user.UserDataMan;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class SettingListActivity extends ETActivity
{
	private ImageView photoImage;
	private TextView nicknameLabel;
	private TextView favorSizeText;
	private TextView downloadSizeText;
	private TextView wordbookText;
	private IWXAPI wxApi;
	private boolean refreshEnabled = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wo);
		
		photoImage = (ImageView) findViewById(R.id.photoImage);
		nicknameLabel = (TextView) findViewById(R.id.settings_nickname_label);
		findViewById(R.id.woSettingBtn).setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View clickedView) {
				toSetting(clickedView);
			}
        });
		
		findViewById(R.id.marketBtn).setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View clickedView) {
				toMarket(clickedView);
			}
        });
		
		findViewById(R.id.feedbackBtn).setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View clickedView) {
				toFeedBack(clickedView);
			}
        });
		
		findViewById(R.id.settingItemBtn).setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View clickedView) {
				startActivity(new Intent(SettingListActivity.this, SettingActivity.class));
			}
        });
		
		findViewById(R.id.favoriteBtn).setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View clickedView) {
				User userEntity = UserDataMan.getInstance().getCurrentUser();
				if(userEntity == null) {
					LoginAlertDlg.doubleDly(SettingListActivity.this);
					return;
				}
				startActivity(new Intent(SettingListActivity.this, FavoriteActivity.class));
			}
        });
		
		findViewById(R.id.wordbookBtn).setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View clickedView) {
				User userEntity = UserDataMan.getInstance().getCurrentUser();
				int scene = 3;
				// With a user, && skips the count query. With no user, a scene-3 count of 0 shows
				// the login dialog, and 1 or more opens the word book.
				if(userEntity == null && WordBookSQLDataMan.getDbDataManager().listSceneWordSize(scene) < 1) {
					LoginAlertDlg.doubleDly(SettingListActivity.this);
					return;
				}
				WordBookForwardHelper.toWordBookActivity(SettingListActivity.this);
			}
        });
		
		findViewById(R.id.favorBtn).setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View clickedView) {
				User userEntity = UserDataMan.getInstance().getCurrentUser();
				if(userEntity == null) {
					LoginAlertDlg.doubleDly(SettingListActivity.this);
					return;
				}
				
				startActivity(new Intent(SettingListActivity.this, DownloadActivity.class));
			}
        });
		
		favorSizeText = (TextView)findViewById(R.id.favorSizeText);
		downloadSizeText = (TextView)findViewById(R.id.downloadSizeText);
		wordbookText = (TextView)findViewById(R.id.wordbookText);
		
		wxApi = WXAPIFactory.createWXAPI(this, UserConfig.WX_APP_ID , false);
		
		// The animation is loaded once and reused on every resume. The linear interpolator keeps
		// the rotation speed constant instead of easing.
		rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.tingshu_play_rotate);
		rotateAnimation.setInterpolator(new LinearInterpolator());
	}
	
	public void toSetting(View view)
	{
		ActivityNavigator.openSetting(this);
	}

	public void toMarket(View view)
	{
	}
	
	public void toFeedBack(View view)
	{
	}
	
	Animation rotateAnimation;
	/**
	 * While playback is on, any running animation is cleared and the rotation is started again.
	 * Otherwise it is only cleared. With no animation loaded, neither branch touches the image.
	 */
	public void updateRotation()
	{
		if (rotateAnimation != null && ListenMgr.isPlaying())
		{
			photoImage.clearAnimation();
			photoImage.startAnimation(rotateAnimation);
		} 
		else if (rotateAnimation != null){
			photoImage.clearAnimation();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if(refreshEnabled){
			// Counts are re-read on each resume, so changes made in the screens opened from here
			// show on return.
			favorSizeText.setText("我的收藏("+ListenDataMan.getListenDataMan().getFavorSize()+")");
			
			downloadSizeText.setText("我的下载("+ListenDataMan.getListenDataMan().getDownloadListenSize()+")");
			
			wordbookText.setText("单词本("+WordBookSQLDataMan.getDbDataManager().listWordSize()+")");		
			
			new Handler().postDelayed(new Runnable(){
	    		@Override
	    		public void run() {
	    			updateRotation();
	    		}
	        }, 500);
			
			User userEntity = UserDataMan.getInstance().getCurrentUser();
			if(userEntity != null) {
				String headimg = userEntity.getHeadImg();
				String nickname = userEntity.getNickname();
				
				// An empty head image or nickname leaves the view as it was, for example the
				// logged-out placeholder from an earlier resume.
				if(!TextUtils.isEmpty(headimg)) {
					ImageManager.bindCircleImage(photoImage, headimg, 1000);
				}
				if(!TextUtils.isEmpty(nickname)){
					nicknameLabel.setText(nickname);
				}
			} else {
				photoImage.setImageResource(R.drawable.head);
				nicknameLabel.setText("你还未登录呢");
			}
		}
	}
	
}
