/*
 * Runs a full-screen splash screen that counts down on the skip label. It leaves for the main
 * screen after about five seconds, on a tap of the skip label, on a tap of the image once an ad
 * response has arrived, or one second after start when no network is available. onCreate starts
 * stats, requests the ad config and a native ad, and starts a one-second timer. Every exit path
 * cancels that timer and goes through finishAndGo, whose finished flag makes the navigation happen
 * only once.
 */
package com.calmetra.etingnovel;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tataera.base.AdMgr;
import com.tataera.base.ETActivity;
import com.tataera.base.UserConfig;
import com.tataera.base.util.DeviceUtils;
import com.tataera.sdk.nativeads.NativeResponse;
import com.tataera.sdk.nativeads.TataNative;
import com.tataera.stat.core.StatAgent;
import com.tataera.user.User;
import com.tataera.user.UserDataMan;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends ETActivity {

    private TataNative tataNative;
    
	Handler handler = new Handler();
	
    ImageView mainImage;
    TextView jumpButton;
    NativeResponse nativeResponse;
    private boolean finished = false;
    private long startTime = 0;
    Timer countdownTimer;
    String skipText = "跳过广告";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	//使用无标题样式
    	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    
    	StatAgent.init();
    	
    	// The stats agent is bound to the user's code, account and nickname only when a current
    	// user exists.
    	User userEntity = UserDataMan.getInstance().getCurrentUser();
    	if(userEntity != null){
    		StatAgent.bindUser(userEntity.getUserCode(), userEntity.getAccount(), userEntity.getNickname());
    	}
    	
        super.onCreate(savedInstanceState);
        
        // 全屏显示
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        setContentView(R.layout.activity_main);
        
        mainImage = (ImageView) findViewById(R.id.mainimage);
        jumpButton = (TextView) findViewById(R.id.jumpBtn);
        
        tataNative = new TataNative(this, UserConfig.product, new TataNative.ResponseHandler() {

            @Override
            public void onFailed() {// 广告请求结果失败的回调
            }

            @Override
            public void onNativeLoad(List<NativeResponse> responses) {// 广告请求结果成功的回调
                // Only the first response is kept. An empty list leaves nativeResponse null, so
                // image taps stay ignored.
                if (responses.size() > 0) {
                    //取第一个NativeResponse
                    nativeResponse = responses.get(0);
                }
            }

            @Override
            public void onErr() {

            }
        });
        
        //点击图片
		mainImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(nativeResponse != null){
					nativeResponse.onAdClick(mainImage);
					countdownTimer.cancel();
					finishAndGo();
				}
			}
		});
        
        //点击跳过
        jumpButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View clickedView) {
				countdownTimer.cancel();
				finishAndGo();
			}
        });
        
        // startTime is taken just before the timer starts, so the first tick, at delay 0, shows 5.
        startTime = System.currentTimeMillis();
        loadAdConfig();
        requestAd();
        
        //每秒刷新倒计时
        countdownTimer = new Timer();
        // The task runs on the Timer's own thread, so each tick is posted to the UI thread before
        // it touches jumpButton.
        countdownTimer.schedule(new TimerTask(){
			@Override
			public void run() {
				runOnUiThread(new Runnable(){
					@Override
					public void run() {
						updateCountdown();
					}
				});
			}
        }, 0, 1000);
        
        // With no network, the screen exits after one second instead of waiting out the countdown.
        if(!DeviceUtils.isNetworkAvailable(this)){
        	handler.postDelayed(new Runnable(){
				@Override
				public void run() {
					countdownTimer.cancel();
					finishAndGo();
				}
        	}, 1000);
        }
    }
    
    final void updateCountdown(){
    	// Integer division rounds elapsed time down to whole seconds. At 0 ms the label reads 5,
    	// at 2600 ms it reads 3, and from 5000 ms it reads 0 and the screen exits.
    	int second = (int)(5 - (System.currentTimeMillis() - startTime) / 1000);
		jumpButton.setText(skipText + "(" + second + ")");
    	if(second <= 0){
    		countdownTimer.cancel();
    		finishAndGo();
    	}
    }
    
    private void requestAd() {
          tataNative.makeRequest();
    }
    
    private void loadAdConfig() {
    	 AdMgr.getAdMgr().loadAdConfigsFromServer(new AdMgr.MyCallback(){
			@Override
			public void onResult(boolean success, String result) {
			}
    	});
	}
    
    public void finishAndGo(){
    	// Several exit paths can fire close together. For example, a tick already posted to the UI
    	// thread can still run after a skip tap has cancelled the timer; the flag stops a second
    	// navigation.
    	if(!finished){
    		finished = true;
    		ActivityNavigator.openMain(this);
    		finish();
    	}
    }
    
    @Override
    protected void onDestroy() {
    	getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); 
    	// The timer is also cancelled here, so ticks stop when the activity is destroyed without
    	// going through finishAndGo.
    	countdownTimer.cancel();
        super.onDestroy();
    }
}
