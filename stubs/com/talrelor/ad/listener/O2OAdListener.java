package com.talrelor.ad.listener;

/**
 * Stand-in for the ad SDK's listener (outside code that can't be had here): only the callbacks
 * that o2oHandler implements.
 */
public interface O2OAdListener {
	void onClose();

	void onClick();

	void onAdFailed();

	void onAdSuccess();
}
