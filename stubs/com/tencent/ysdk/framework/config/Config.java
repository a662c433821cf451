package com.tencent.ysdk.framework.config;

import com.tencent.ysdk.framework.f;
import com.tencent.ysdk.libware.log.b;

import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the SDK's config reader (the SDK is not rebuilt): plain KEY=value lines read once
 * from the app's asset ysdkconf.ini.
 */
public class Config {
	private static Properties config;

	private static synchronized Properties load() {
		if (config == null) {
			Properties read = new Properties();
			try (InputStream in = f.a().e().getAssets().open("ysdkconf.ini")) {
				read.load(in);
			} catch (Exception e) {
				b.a("YSDK_CONFIG", "config file not read: " + e);
			}
			config = read;
		}
		return config;
	}

	public static String readConfig(String key, String defaultValue) {
		return load().getProperty(key, defaultValue).trim();
	}

	public static boolean isSwitchEnabled(String key, boolean defaultValue) {
		String value = load().getProperty(key);
		return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
	}
}
