/*
 * Drives MainActivity under Robolectric and checks its effects through the log lines written under
 * "Ssjjsy" by the SDK class, by the activity and by its parent, and through Config, dialogs,
 * toasts and started intents. Before each test the activity is built, started and resumed fresh.
 * Login is answered by typing into the SDK's dialog and clicking a button.
 */
package com.dc.ssjj;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.util.Base64;
import android.widget.EditText;

import com.ahzs.utils.Config;
import com.ahzs.utils.UpdateCallback;
import com.facebook.AccessToken;

import java.lang.reflect.Proxy;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	ActivityController<MainActivity> controller;
	MainActivity activity;

	@Before
	public void start() {
		// Config's fields are static and can outlive a test, so the login flag is cleared before
		// the next activity is built.
		Config.isLoginDone = false;
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/**
	 * Joins the tag's messages, each followed by a newline, so an ordered run of consecutive steps
	 * can be checked as one substring.
	 */
	static String log(String tag) {
		StringBuilder all = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			all.append(item.msg).append('\n');
		}
		return all.toString();
	}

	// Types the account name into the SDK's login dialog and presses a button.
	void answerLogin(String account, int button) {
		// The latest dialog is the login dialog that authorize or switchUser just showed. Its text
		// field carries the id android.R.id.edit.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((EditText) dialog.findViewById(android.R.id.edit)).setText(account);
		dialog.getButton(button).performClick();
		// AlertDialog button clicks reach their listener through a posted message, so the main
		// looper is drained before the test asserts on the login result.
		shadowOf(activity.getMainLooper()).idle();
	}

	@Test
	public void startInitialisesSdkAndConfig() {
		// The init line appears only when debug logging was switched on before init, and
		// activityOpenLog must follow it directly.
		assertTrue(log("Ssjjsy").contains("init clientId:YOUR_CLIENT_ID,channel:7\nactivityOpenLog"));
		assertTrue(Config.isCommonPlatform && Config.isShowLoginFirst);
		assertEquals("4399ru", Config.platformName);
		assertTrue(log("MainActivity").contains("SHA1:"));
	}

	@Test
	public void loginKeepsAccountAndMarksLoggedIn() {
		activity.login();
		assertTrue(log("Ssjjsy").contains("activityBeforeLoginLog\nauthorize"));
		answerLogin("ivan", AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isLoginned());
		assertEquals("ivan", Config.userName);
		assertTrue(log("MogoMainActivityParent").contains("account:ivan,platform:4399ru"));
	}

	@Test
	public void cancelledOrEmptyLoginLeavesPlayerLoggedOut() {
		activity.login();
		answerLogin("ivan", AlertDialog.BUTTON_NEGATIVE);
		assertTrue(log("MainActivity").contains("login cancel"));
		activity.login();
		// A single space is trimmed to an empty account, which the SDK reports through onError
		// with the message "empty account name".
		answerLogin(" ", AlertDialog.BUTTON_POSITIVE);
		assertTrue(log("MainActivity").contains("login error empty account name"));
		assertFalse(activity.isLoginned());
	}

	@Test
	public void switchAccountLogsInThroughSameListener() {
		activity.switchAccount();
		assertTrue(log("Ssjjsy").contains("switchUser"));
		answerLogin("olga", AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isLoginned());
		assertEquals("olga", Config.userName);
	}

	@Test
	public void chargeOverloadsPayAndGetUnpaid() {
		activity.charge("s1", 4.99f, "cb", "gems", "hero", "12", "sku.gems", false);
		activity.charge("s2", 100, "cb", "gold", true);
		String sdk = log("Ssjjsy");
		// Both calls are expected to log isShowMC:true, whatever flag is passed. The int amount
		// 100 prints as 100.0, and the short overload leaves roleLevel and sku empty.
		assertTrue(sdk.contains("pay serverId:s1,money:4.99,productName:gems,roleLevel:12,sku:sku.gems,isShowMC:true"));
		assertTrue(sdk.contains("pay serverId:s2,money:100.0,productName:gold,roleLevel:,sku:,isShowMC:true"));
		// The SDK's pay always answers onPurchaseFailure, so the activity logs "purchase failure "
		// once per charge, twice in a row here.
		assertTrue(log("MainActivity").contains("purchase failure \npurchase failure "));
	}

	@Test
	public void assistantShowsFromLevelTwenty() {
		// Level 19 shows nothing and level 20 does. Plugin.show prints the SDK's stored server id,
		// so s4 in the line means the server id was set first.
		activity.showAssistant("s3", "19");
		assertFalse(log("Ssjjsy").contains("Plugin.show"));
		activity.showAssistant("s4", "20");
		assertTrue(log("Ssjjsy").contains("Plugin.show serverId:s4,level:20"));
	}

	@Test
	public void progressLogsReachSdk() {
		activity.activityBeforeLoginLog();
		activity.loadStartBeforeLoginLog();
		activity.loadFinishBeforeLoginLog();
		activity.clickEnterLog();
		activity.roleLoinLog("hero");
		activity.enterSuccessLog();
		activity.createRoleLog("hero", "s5");
		activity.roleLevelLog("33", "s5");
		// activityBeforeLoginLog comes out as createRolePageLog. createRoleLog sets the server id
		// and logs loginServerLog before createRoleLog, whose line then carries s5. roleLevelLog
		// passes 33 as a number.
		assertTrue(log("Ssjjsy").contains("createRolePageLog\nloadStartBeforeLoginLog\nloadFinishBeforeLoginLog\n"
				+ "clickEnterLog\nroleLoginLog roleName:hero\nenterSuccessLog\nsetServerId s5\nloginServerLog serverId:s5\n"
				+ "createRoleLog roleName:hero,serverId:s5\nroleLevelLog level:33,serverId:s5"));
	}

	@Test
	public void customerServicesAndVkShareReachSdk() {
		activity.openCustomerServices("s6", "r7");
		activity.vkShare("http://u", "t", "i.png", "d");
		String sdk = log("Ssjjsy");
		assertTrue(sdk.contains("openCustomerServices serverId:s6,roleId:r7"));
		assertTrue(sdk.contains("shareToVK url:http://u,title:t,image:i.png,description:d"));
	}

	@Test
	public void facebookShareLogsKeyHashOfEachSignature() throws Exception {
		Signature signature = new Signature("0a0b0c");
		// Gives the app's own package this one signature, so the key hash logged during the share
		// is computed from it.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo("com.dc.ssjj").signatures = new Signature[] {signature};
		activity.facebookShare("l", "n", "c", "p", "d");
		String hash = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(signature.toByteArray()), Base64.DEFAULT);
		assertTrue(log("MainActivity").contains("com.dc.ssjj Key Hash: " + hash));
	}

	@Test
	public void openWebStartsViewIntent() {
		activity.openWeb("http://example.com/news");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://example.com/news", intent.getDataString());
	}

	@Test
	public void exitClearsFacebookTokenAndDestroysSdk() {
		// A current Facebook token is put in place so the test can see exitSdk clear it before
		// exitSuccessLog and onDestroy are logged.
		AccessToken.setCurrentAccessToken(new AccessToken("t", "a", "u", null, null, null, null, null, null));
		activity.exitSdk();
		assertNull(AccessToken.getCurrentAccessToken());
		assertTrue(log("Ssjjsy").contains("exitSuccessLog\nonDestroy"));
	}

	@Test
	public void lifecycleReachesPluginAndSdk() {
		activity.onActivityResult(1, 2, null);
		// setup already ran onStart and onResume, so the expected log opens with those plugin
		// calls. The result reaches the SDK before the plugin, and destroy ends with the SDK's
		// onDestroy.
		controller.pause().stop().destroy();
		assertTrue(log("Ssjjsy").contains("Plugin.onStart\nPlugin.onResume\ndoOnActivityResult requestCode:1,resultCode:2\n"
				+ "Plugin.doOnActivityResult requestCode:1,resultCode:2\nPlugin.onPause\nPlugin.onStop\nonDestroy"));
		assertTrue(log("com.facebook.appevents.AppEventsLogger").contains("activateApp"));
	}

	@Test
	public void updateVersionToastsAndTellsGame() {
		final List<String> calls = new ArrayList<>();
		// A dynamic proxy records each UpdateCallback method name and returns null, which suits
		// these void methods.
		activity.mUpdateCallback = (UpdateCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {UpdateCallback.class}, (proxy, method, args) -> {
					calls.add(method.getName());
					return null;
				});
		activity.updateVersion();
		assertEquals("没有发现新版本", ShadowToast.getTextOfLatestToast());
		assertEquals("[onNotNewVersion]", calls.toString());
	}
}
