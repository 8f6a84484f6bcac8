// Stand-in for the platform SDK (sign-in, billing, logs), which no registry serves: it is not rebuilt.
// Each call is recorded in the log under "Ssjjsy" with what it was given; login asks for an account
// name in a small dialog, billing answers unpaid and the version check finds no new version.
package com.ssjjsy.net;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

public class Ssjjsy {
	private static Ssjjsy instance;
	String serverId;

	static void log(String msg) {
		Log.d("Ssjjsy", msg);
	}

	public static void init(Context context, String clientId, String clientKey, String publicKey, String channel) {
		instance = new Ssjjsy();
		if (DebugUtil.debug) {
			log("init clientId:" + clientId + ",channel:" + channel);
		}
	}

	public static Ssjjsy getInstance() {
		return instance;
	}

	public void activityOpenLog(Context context) {
		log("activityOpenLog");
	}

	public void activityBeforeLoginLog(Context context) {
		log("activityBeforeLoginLog");
	}

	public void loadStartBeforeLoginLog(Context context) {
		log("loadStartBeforeLoginLog");
	}

	public void loadFinishBeforeLoginLog(Context context) {
		log("loadFinishBeforeLoginLog");
	}

	public void clickEnterLog(Context context) {
		log("clickEnterLog");
	}

	public void roleLoginLog(Context context, String roleName) {
		log("roleLoginLog roleName:" + roleName);
	}

	public void createRolePageLog() {
		log("createRolePageLog");
	}

	public void createRoleLog(Context context, String roleName) {
		log("createRoleLog roleName:" + roleName + ",serverId:" + serverId);
	}

	public void loginServerLog(Context context, String serverId) {
		log("loginServerLog serverId:" + serverId);
	}

	public void roleLevelLog(Context context, int level) {
		log("roleLevelLog level:" + level + ",serverId:" + serverId);
	}

	public void enterSuccessLog(Context context) {
		log("enterSuccessLog");
	}

	public void exitSuccessLog(Context context) {
		log("exitSuccessLog");
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
		log("setServerId " + serverId);
	}

	public void openCustomerServices(Activity activity, String serverId, String roleId) {
		log("openCustomerServices serverId:" + serverId + ",roleId:" + roleId);
	}

	public void shareToVK(Activity activity, String url, String title, String image, String description) {
		log("shareToVK url:" + url + ",title:" + title + ",image:" + image + ",description:" + description);
	}

	public void onDestroy() {
		log("onDestroy");
	}

	public void doOnActivityResult(int requestCode, int resultCode, Intent data) {
		log("doOnActivityResult requestCode:" + requestCode + ",resultCode:" + resultCode);
	}

	public void setPluginListener(SsjjsyPluginListener listener) {
		listener.onSuccess();
	}

	public void checkVersion(Context context, SsjjsyVersionUpdateListener listener) {
		log("checkVersion");
		listener.onNotNewVersion();
	}

	public void pay(Activity activity, SsjjsyTradeInfo info, SsjjPurchaseCallBackListener listener) {
		log("pay serverId:" + info.serverId + ",money:" + info.money + ",productName:" + info.productName
				+ ",roleLevel:" + info.roleLevel + ",sku:" + info.sku + ",isShowMC:" + info.isShowMC);
		listener.onPurchaseFailure();
	}

	public void authorize(Activity activity, SsjjsyDialogListener listener) {
		log("authorize");
		loginDialog(activity, listener);
	}

	public void switchUser(Activity activity, SsjjsyDialogListener listener) {
		log("switchUser");
		loginDialog(activity, listener);
	}

	private void loginDialog(Activity activity, final SsjjsyDialogListener listener) {
		final EditText name = new EditText(activity);
		name.setId(android.R.id.edit);
		name.setHint("Account name");
		new AlertDialog.Builder(activity).setTitle("Login").setView(name)
				.setPositiveButton("Login", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						String account = name.getText().toString().trim();
						if (account.isEmpty()) {
							listener.onError(new DialogError("empty account name"));
							return;
						}
						Bundle bundle = new Bundle();
						bundle.putString("username", account);
						listener.onComplete(bundle);
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.onCancel();
					}
				}).show();
	}
}
