// Stand-in for the platform SDK (sign-in, billing, logs), which no registry serves: it is not rebuilt.
// The assistant plugin: each call is recorded in the log with what it was given.
package com.ssjjsy.net;

import android.app.Activity;
import android.content.Intent;

public class Plugin {
	private static final Plugin instance = new Plugin();

	public static Plugin getInstance() {
		return instance;
	}

	public void show(Activity activity, int level) {
		Ssjjsy.log("Plugin.show serverId:" + Ssjjsy.getInstance().serverId + ",level:" + level);
	}

	public void onStart() {
		Ssjjsy.log("Plugin.onStart");
	}

	public void onResume() {
		Ssjjsy.log("Plugin.onResume");
	}

	public void onPause() {
		Ssjjsy.log("Plugin.onPause");
	}

	public void onStop() {
		Ssjjsy.log("Plugin.onStop");
	}

	public void doOnActivityResult(int requestCode, int resultCode, Intent data) {
		Ssjjsy.log("Plugin.doOnActivityResult requestCode:" + requestCode + ",resultCode:" + resultCode);
	}
}
