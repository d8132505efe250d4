package com.talrelor.ad;

import android.app.Activity;
import android.widget.LinearLayout;

import com.talrelor.ad.listener.O2OAdListener;

/**
 * Stand-in for the ad SDK's view (outside code that can't be had here). It serves no ad: a popup's
 * request tells its listener at once that the ad was closed; every other kind shows nothing.
 */
public class AdView {
	private final boolean popup;
	private O2OAdListener listener;

	private AdView(boolean popup) {
		this.popup = popup;
	}

	public static AdView createPopup(Activity activity, String appKey) {
		return new AdView(true);
	}

	public static AdView createFullScreen(Activity activity, String appKey) {
		return new AdView(false);
	}

	public static AdView createOpenScreen(Activity activity, String appKey) {
		return new AdView(false);
	}

	public static AdView createBanner(Activity activity, LinearLayout layout, int size, String appKey) {
		return new AdView(false);
	}

	public void setAdListener(O2OAdListener listener) {
		this.listener = listener;
	}

	public void request() {
		if (popup && listener != null) {
			listener.onClose();
		}
	}
}
