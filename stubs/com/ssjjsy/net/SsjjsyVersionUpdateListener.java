// Stand-in for the platform SDK (sign-in, billing, logs), which no registry serves: it is not rebuilt.
package com.ssjjsy.net;

public interface SsjjsyVersionUpdateListener {
	void onNotNewVersion();
	void onNotSDCard();
	void onCancelForceUpdate();
	void onCancelNormalUpdate();
	void onCheckVersionFailure();
	void onForceUpdateLoading();
	void onNormalUpdateLoading();
	void onNetWorkError();
	void onSsjjsyException(SsjjsyException e);
}
