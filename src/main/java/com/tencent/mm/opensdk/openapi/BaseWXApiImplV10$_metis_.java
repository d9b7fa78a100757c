/*
 * Intercepts Context.startActivity calls through a Lancet proxy, reporting each launch intent to
 * PageTraceReporter and then forwarding the call unchanged.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

import unnamed.PageTraceReporter;

class BaseWXApiImplV10$_metis_ {
	private BaseWXApiImplV10$_metis_() {
	}

	@Proxy("startActivity")
	@TargetClass("android.content.Context")
	public static void com_bramenia_android_metis_aop_PageAOP_startActivity(Context aopTarget, Intent intent0) {
		// Reporting runs before the launch, so it happens even if startActivity then throws; the
		// instanceof check passes null only when aopTarget is null.
		PageTraceReporter.reportStartActivity(aopTarget instanceof Context ? aopTarget : null, intent0);
		aopTarget.startActivity(intent0);
	}
}
