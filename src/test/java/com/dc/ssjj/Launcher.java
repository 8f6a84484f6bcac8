/*
 * Builds MainActivity under Robolectric and runs it through create, start and resume, with log
 * output sent to standard output. It then prints the Config platform values that start-up set.
 */
package com.dc.ssjj;

import com.ahzs.utils.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts MainActivity under Robolectric, the host here, and prints its log. Not a test: the README
 * runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() {
		// Must come before setup so that the messages logged during onCreate are printed.
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(MainActivity.class).setup();
		System.out.println("Config: isCommonPlatform=" + Config.isCommonPlatform + ", platformName=" + Config.platformName
				+ ", isShowLoginFirst=" + Config.isShowLoginFirst);
	}
}
