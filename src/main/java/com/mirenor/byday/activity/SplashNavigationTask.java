/*
 * Runs when the splash ends. It records the push registration id, opens the guide on first launch
 * or the main screen otherwise, and closes the splash.
 */
package com.mirenor.byday.activity;

import android.content.Intent;

import com.mirenor.byday.MApplication;
import com.umeng.message.UmengRegistrar;

import util.AppUtils;

class SplashNavigationTask implements Runnable {

	final SplashActivity activity;

	SplashNavigationTask(SplashActivity activity) {
		this.activity = activity;
	}

	public void run() {
		MApplication.setPushToken(UmengRegistrar.getRegistrationId(activity));
		Intent intent = null;
		// The first flag is cleared before the guide opens, so the guide appears only once.
		if(AppUtils.getPref("first",true)){
			AppUtils.savePref("first",false);
			intent = new Intent(activity,GuideActivity.class);
		}else{
			intent = new Intent(activity, MainActivity.class);
		}
		activity.startActivity(intent);
		activity.finish();
	}
}
