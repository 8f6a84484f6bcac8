/*
 * Gives every platform activity one shape. onCreate records the activity as mContext and then
 * hands the saved state to the subclass's sdkInit, so SDK setup runs during creation. The abstract
 * calls are the game's entry points into sign-in, billing, sharing and progress logging, and each
 * subclass routes them to its SDK. onLoginDone is the shared end of a successful sign-in: it sets
 * the static Config.isLoginDone, while onLoginCancel only logs.
 */
package com.ahzs.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * The activity the game talks to: each platform's MainActivity fills in the calls below.
 */
public abstract class MogoMainActivityParent extends Activity {
	protected Context mContext;
	// Handed in by the game, which hears the result of a version check through it.
	public UpdateCallback mUpdateCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before sdkInit so that a subclass can already use mContext while it initialises.
		mContext = this;
		sdkInit(savedInstanceState);
	}

	public void onLoginDone(String msg) {
		Config.isLoginDone = true;
		// Reads Config.userName and Config.platformName as they stand at this moment, so whoever
		// fills them must do so before calling this.
		Log.d("MogoMainActivityParent", "login done, account:" + Config.userName + ",platform:" + Config.platformName);
	}

	/**
	 * Leaves Config.isLoginDone untouched, so an earlier successful login stays recorded.
	 */
	public void onLoginCancel(String msg) {
		Log.d("MogoMainActivityParent", "login cancel " + msg);
	}

	/**
	 * Called from onCreate with the same Bundle, which is null on a fresh start.
	 */
	protected abstract void sdkInit(Bundle savedInstanceState);
	public abstract void showAssistant(String serverId);
	public abstract void login();
	public abstract void charge(String serverId, float amount, String callbackMsg, String productName, String roleName, String roleLevel, String sku, boolean showmc);
	public abstract void charge(String serverId, int amount, String callbackMsg, String productName, boolean showmc);
	public abstract void gotoGameCenter();
	public abstract void updateVersion();
	public abstract void switchAccount();
	public abstract void clean();
	public abstract void sendLoginLog(String serverId);
	public abstract void smallActivate();
	public abstract void activityOpenLog();
	public abstract void activityBeforeLoginLog();
	public abstract void loginForm();
	public abstract void loadStartBeforeLoginLog();
	public abstract void loadFinishBeforeLoginLog();
	public abstract void clickEnterLog();
	public abstract void roleLoinLog(String roleName);
	public abstract void enterSuccessLog();
	public abstract void openCustomerServices(String serverId, String roleId);
	public abstract boolean isLoginned();
	public abstract void createRoleLog(String roleName, String serverId);
	public abstract void enterGameLog(String serverId);
	public abstract void roleLevelLog(String roleLevel, String serverId);
	public abstract void loginGameLog();
	public abstract void facebookShare(String link, String name, String caption, String pic, String desc);
	public abstract void vkShare(String url, String title, String image, String description);
	public abstract void exitSdk();
	public abstract void openWeb(String url);
	public abstract void enterGameLog2(String serverId, String roleName, String roleId, String roleLevel, String serverName);
}
