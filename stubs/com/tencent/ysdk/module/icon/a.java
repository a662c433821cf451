package com.tencent.ysdk.module.icon;

/**
 * Stand-in for the SDK's icon module interface (the SDK is not rebuilt).
 */
public interface a {
	void a(int position);

	void b();

	void c();

	void d();

	void e();

	void f();
}
