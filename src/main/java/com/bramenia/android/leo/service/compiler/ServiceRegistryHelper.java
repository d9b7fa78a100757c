/*
 * Builds a registry that maps each implementation class name to a triple of the interface name it
 * provides, an empty string and a factory. Each factory creates a new instance every time it is
 * invoked, so nothing is built until a lookup needs it.
 */
package com.bramenia.android.leo.service.compiler;

import com.bramenia.android.metis.usertrack.aop.AopPageTraceExtrasProcessor;
import com.bramenia.android.metislive.AppConfigImpl;
import com.bramenia.android.metislive.teacher.FlavorStrategyFactory;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import kotlin.Triple;
import unnamed.LiveLogger;

public class ServiceRegistryHelper {
    public Map<String, Triple<String, String, Function0>> getServiceList() {
        // A HashMap keeps no insertion order, and a repeated key would replace the earlier entry.
        Map<String, Triple<String, String, Function0>> map = new HashMap<>();
        // Each entry has the form key = implementation name, then (interface name, "", factory).
        // For example, AppConfigImpl is registered under IAppConfig. All four entries leave the
        // middle element empty.
        map.put("com.bramenia.android.metislive.AppConfigImpl", new Triple<String, String, Function0>("com.bramenia.android.metis.appconfig.IAppConfig", "", new Function0<AppConfigImpl>() {
            @Override
            public AppConfigImpl invoke() {
                return new AppConfigImpl();
            }
        }));
        map.put("com.bramenia.android.metis.usertrack.aop.AopPageTraceExtrasProcessor", new Triple<String, String, Function0>("com.bramenia.android.metis.aop.trace.IPageTraceExtrasProcessor", "", new Function0<AopPageTraceExtrasProcessor>() {
            @Override
            public AopPageTraceExtrasProcessor invoke() {
                return new AopPageTraceExtrasProcessor();
            }
        }));
        map.put("com.bramenia.android.metislive.teacher.FlavorStrategyFactory", new Triple<String, String, Function0>("com.bramenia.android.metis.flavormanager.flavor.IFlavorStrategyFactory", "", new Function0<FlavorStrategyFactory>() {
            @Override
            public FlavorStrategyFactory invoke() {
                return new FlavorStrategyFactory();
            }
        }));
        // This entry registers LiveLogger as the provider of ReplayLogger, so the key and the
        // interface name differ.
        map.put("unnamed.LiveLogger", new Triple<String, String, Function0>("unnamed.ReplayLogger", "", new Function0<LiveLogger>() {
            @Override
            public LiveLogger invoke() {
                return new LiveLogger();
            }
        }));
        return map;
    }
}
