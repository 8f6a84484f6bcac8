/*
 * Version-check outcomes the game can hear. They mirror SsjjsyVersionUpdateListener, with
 * onUpdateException in place of its onSsjjsyException.
 */
package com.ahzs.utils;

/**
 * The game's side of a version check: the game hands it in as mUpdateCallback.
 */
public interface UpdateCallback {
	void onNotNewVersion();
	void onNotSDCard();
	void onCancelForceUpdate();
	void onCancelNormalUpdate();
	void onCheckVersionFailure();
	void onForceUpdateLoading();
	void onNormalUpdateLoading();
	void onNetWorkError();
	void onUpdateException();
}
