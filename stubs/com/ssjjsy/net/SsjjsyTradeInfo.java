// Stand-in for the platform SDK (sign-in, billing, logs), which no registry serves: it is not rebuilt.
package com.ssjjsy.net;

public class SsjjsyTradeInfo {
	public String serverId;
	public String callbackInfo;
	public String roleLevel;
	public String money;
	public String productName;
	public String GWPublicKey;
	public boolean isShowMC;
	public String sku;
}
