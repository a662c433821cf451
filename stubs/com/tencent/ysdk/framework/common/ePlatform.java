package com.tencent.ysdk.framework.common;

/**
 * Stand-in for the SDK's login platforms (the SDK is not rebuilt).
 */
public enum ePlatform {
	None(0), QQ(1), WX(2), Guest(3);

	private final int value;

	ePlatform(int value) {
		this.value = value;
	}

	public int val() {
		return value;
	}

	// An unknown value gives None.
	public static ePlatform getEnum(int value) {
		for (ePlatform platform : values()) {
			if (platform.value == value) return platform;
		}
		return None;
	}
}
