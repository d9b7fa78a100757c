/*
 * Builds a fixed registry of startup entries, each a kotlin Pair holding a fully qualified class
 * name and a boolean flag, and hands it out as a new set on each call.
 */
package com.bramenia.android.metis.startup.compiler;

import java.util.HashSet;
import java.util.Set;

import kotlin.Pair;

public class StartupRegistryHelper {
    /**
     * Each call returns its own HashSet, so a caller can change it without affecting later calls.
     * Iteration follows hashing, not the order of the add calls below.
     */
    public Set<Class> getStarterList() {
        Set starterClassSet = new HashSet<>();
        // Pair equality compares both the name and the flag, so one class name listed twice with
        // different flags would stay as two entries; the fourteen names added here are all
        // distinct.
        starterClassSet.add(new Pair<String, Boolean>("com.bramenia.android.metislive.MetisAppModulePrivacyAcceptedInitializer", true));
        starterClassSet.add(new Pair<String, Boolean>("com.bramenia.android.metislive.MetisAppModuleStartInitializer", false));
        starterClassSet.add(new Pair<String, Boolean>("com.bramenia.android.metis.network.config.MetisNetworkInitializer", false));
        starterClassSet.add(new Pair<String, Boolean>("com.bramenia.android.metis.usertrack.MetisUserTrackInitializer", false));
        starterClassSet.add(new Pair<String, Boolean>("com.bramenia.android.metis.usertrack.LoggerInitializer", true));
        starterClassSet.add(new Pair<String, Boolean>("com.bramenia.android.metis.usertrack.ApmInitializer", true));
        starterClassSet.add(new Pair<String, Boolean>("com.bramenia.android.metis.school.selector.SchoolSelectorInitializer", false));
        starterClassSet.add(new Pair<String, Boolean>("com.bramenia.android.metis.login.LoginAppInitializer", false));
        starterClassSet.add(new Pair<String, Boolean>("com.bramenia.android.metis.crash.reporter.CrashReporterInitializer", true));
        starterClassSet.add(new Pair<String, Boolean>("com.bramenia.android.metis.ca.MetisCustomAppInitHelper", true));
        starterClassSet.add(new Pair<String, Boolean>("com.bramenia.android.metis.flavormanager.CustomAppInitHelper", true));
        starterClassSet.add(new Pair<String, Boolean>("com.bramenia.android.metis.oss.OssStarter", false));
        starterClassSet.add(new Pair<String, Boolean>("com.bramenia.android.metislive.pickmedia.PickMediaInitializer", false));
        starterClassSet.add(new Pair<String, Boolean>("com.bramenia.android.metis.upgrade.custom.UpgradeInitializer", true));
        return starterClassSet;
    }

}
