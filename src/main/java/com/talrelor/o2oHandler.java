/*
 * Dispatches ad requests on message.what: 0 shows a popup whose close builds the banner, 1 shows a
 * full-screen ad, 2 shows an open-screen ad, and 3 places a banner at the top of the activity's
 * content. The static fields are shared by all handler instances, and mActivity must be set before
 * any message arrives. For the banner, a background thread alternates between hiding and
 * re-showing its layout, posting each change back through this handler. Every exception in
 * handleMessage is discarded.
 */
package com.talrelor;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.talrelor.ad.AdView;
import com.talrelor.ad.listener.O2OAdListener;

import java.util.Random;

public class o2oHandler extends Handler {

	public static Activity mActivity = null;
	public static String APP_KEY = "YOUR_APP_KEY";
	public static LinearLayout adLayout = null;
	public static boolean banner_show = true;
	public static FrameLayout parent = null;
	public static Thread bannerThread = null;

	AdView popupAdView;
	AdView bannerAdView;// banner

	public void handleMessage(Message message) {
		try {
			switch (message.what) {
			case 0:// 插屏
				popupAdView = AdView.createPopup(mActivity, APP_KEY);
				popupAdView.setAdListener(new O2OAdListener() {
					public void onClose() {
						Message bannerMessage = new Message();
						bannerMessage.what = 3;
						// Calls handleMessage directly instead of queueing a message, so the
						// banner is built on the thread that runs onClose.
						o2oHandler.this.handleMessage(bannerMessage);
					}

					public void onClick() {
					}

					public void onAdFailed() {
					}

					public void onAdSuccess() {
					}
				});
				popupAdView.request();
				break;
			case 1: // 全屏
				popupAdView = AdView.createFullScreen(mActivity, APP_KEY);
				popupAdView.request();
				break;
			case 2: // 开屏
				popupAdView = AdView.createOpenScreen(mActivity, APP_KEY);
				popupAdView.request();
				break;
			case 3: // 横幅
				// The banner layout is built once per activity; later requests just set banner_show.
				if (adLayout != null && adLayout.getContext() == mActivity) {
					banner_show = true;
					break;
				}
				int rotation = mActivity.getWindowManager().getDefaultDisplay()
						.getRotation();
				adLayout = new LinearLayout(mActivity);
				adLayout.setOrientation(rotation);
				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
				// addContentView layers the banner over the existing content instead of replacing
				// it.
				mActivity.addContentView(adLayout, layoutParams);
				banner_show = true;
				bannerAdView = AdView.createBanner(mActivity, adLayout, 4,
						APP_KEY);
				bannerAdView.request();

				// 横幅显示10秒后隐藏，约2分钟后再显示
				bannerThread = new Thread() {
					public void run() {
						try {


							// The parent is captured once, after addContentView; later removals
							// and re-adds use this same FrameLayout, since adLayout has no parent
							// while hidden.
							parent = (FrameLayout) adLayout.getParent();

							// True while the banner is attached; it chooses which sleep-and-toggle
							// step runs next.
							boolean flag = true;
							while (true) {
								if (flag) {
									Thread.sleep(10000);
									// Views change only on the UI thread, which this handler's
									// looper is.
									post(new Runnable() {
										public void run() {
											adLayout
													.setVisibility(View.GONE);
											parent.removeView(adLayout);
										}
									});
									flag = false;
								} else {
									// Hidden for 110000 plus 0 to 9999 ms, about 110 to 120
									// seconds. The loop ends only when an exception is thrown, such
									// as the interrupt from the activity's onDestroy, and that
									// exception is discarded.
									Thread.sleep(new Random().nextInt(10000) + 110000);
									post(new Runnable() {
										public void run() {
											adLayout
													.setVisibility(View.VISIBLE);
											parent.addView(adLayout);
										}
									});
									flag = true;
								}
							}

						} catch (Exception e) {
						}

					}
				};
				// A new thread starts only when a new layout is built for a different activity;
				// bannerThread then refers to the latest one.
				bannerThread.start();


				break;

			default:
				break;
			}
			super.handleMessage(message);
		} catch (Exception e) {
		}
	}
}
