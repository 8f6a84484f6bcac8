// Stand-in for the platform SDK (sign-in, billing, logs), which no registry serves: it is not rebuilt.
package com.ssjjsy.net;

public class DebugUtil {
	static boolean debug = false;

	public static void openDebug() {
		debug = true;
	}
}
