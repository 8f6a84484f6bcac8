/*
 * Keeps process-wide static settings that any class may read or write. SetupConfig copies the
 * login bundle's "username" entry into userName, which becomes null when that key is missing.
 */
package com.ahzs.utils;

import android.os.Bundle;

/**
 * The game's shared settings: the platform values set at start and the login state.
 */
public class Config {
	public static boolean isCommonPlatform = false;
	public static String platformName = "";
	public static boolean isShowLoginFirst = false;
	public static boolean isLoginDone = false;
	// The account name that the platform's login returned.
	public static String userName = "";

	public static void SetupConfig(Bundle bundle) {
		userName = bundle.getString("username");
	}
}
