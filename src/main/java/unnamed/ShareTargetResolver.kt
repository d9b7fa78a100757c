/*
 * Finds installed activities that accept ACTION_SEND of images and keeps only known share targets.
 * With no configuration list, matches are filtered by shareActivityNames and sorted by their
 * position there. With a list, the result follows the list's order, with one entry per handled
 * name and placeholders for names that did not resolve. getSharePlatforms turns the default result
 * into short names and records the matched package and activity on the shared shareAppList
 * entries, so that state changes with each call.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo

object ShareTargetResolver {
    /**
     * Each entry lists package names that are matched by substring against a resolved activity's
     * package; two entries share one package, so one activity can add both of their short names.
     */
    private val shareAppList: List<AppLaunchInfo> = listOf(
        AppLaunchInfo(AppShortName.QQ, arrayOf("com.tencent.mobileqq")),
        AppLaunchInfo(AppShortName.QZONE, arrayOf("com.qzone")),
        AppLaunchInfo(
            AppShortName.WECHAT,
            arrayOf("com.tencent.mm")
        ),
        AppLaunchInfo(AppShortName.MOMENTS, arrayOf("com.tencent.mm")),
        AppLaunchInfo(
            AppShortName.WEIBO, arrayOf("com.sina.weibo")
        )
    )

    /**
     * Order matters: compareByActivityOrder sorts default results by their index in this list, and
     * the publish-mood name sits right after JumpActivity.
     */
    private val shareActivityNames = listOf(
        "com.tencent.mobileqq.activity.JumpActivity",
        "com.qzonex.module.operation.ui.QZonePublishMoodActivity",
        "com.tencent.mm.ui.tools.ShareImgUI",
        "com.tencent.mm.ui.tools.ShareToTimeLineUI",
        "com.sina.weibo.ComposerDispatchActivity",
        "com.sina.weibo.composerinde.ComposerDispatchActivity",
        "com.sina.weibo.EditActivity"
    )


    @JvmStatic
    fun queryShareActivities(context: Context): List<ResolveInfo> {
        return filterShareActivities(context, null)
    }

    @JvmStatic
    fun filterShareActivities(
        context: Context,
        configShareNameList: List<String>?
    ): List<ResolveInfo> {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "image/*"
        val activitiesList: MutableList<ResolveInfo> = mutableListOf()
        // Any Throwable from the query yields an empty list instead of failing.
        val resInfoList = try {
            context.applicationContext.packageManager.queryIntentActivities(sendIntent, 0)
        } catch (throwable: Throwable) {
            return activitiesList
        }
        // Default mode: a resolved activity is kept if its name is listed, apart from the
        // publish-mood name itself. That name only appears as a synthetic entry in package
        // com.qzone, added whenever JumpActivity resolves. break keeps each resolved activity to
        // one entry.
        if (configShareNameList.isNullOrEmpty()) {
            for (resolveInfo in resInfoList) {
                for (activeName in shareActivityNames) {
                    if ("com.qzonex.module.operation.ui.QZonePublishMoodActivity" != activeName && activeName == resolveInfo.activityInfo.name) {
                        activitiesList.add(resolveInfo)
                        if ("com.tencent.mobileqq.activity.JumpActivity" == activeName) {
                            val resolveInfo = ResolveInfo()
                            val activityInfo = ActivityInfo()
                            resolveInfo.activityInfo = activityInfo
                            activityInfo.name = "com.qzonex.module.operation.ui.QZonePublishMoodActivity"
                            activityInfo.packageName = "com.qzone"
                            activitiesList.add(resolveInfo)
                        }
                        break
                    }
                }
            }
        } else {
            var hasWeiboActivity = false
            // Configured mode iterates a copy of the list. Only the first name for which
            // isWeiboActivity holds produces an entry; later such names are skipped once
            // hasWeiboActivity is set.
            for (configShareName in ArrayList(configShareNameList)) {
                var hasBeenMatched = false
                val isWeiboActivity = isWeiboActivity(configShareName)
                if (!isWeiboActivity || !hasWeiboActivity) {
                    for (resolveInfo in resInfoList) {
                        // A resolved activity matches when its name equals the configured one,
                        // when both names satisfy isWeiboActivity, or when the configured
                        // publish-mood name meets a resolved JumpActivity; otherwise the loop
                        // continues. E.g. a configured EditActivity, with only
                        // ComposerDispatchActivity installed, matches the latter.
                        if (configShareName != resolveInfo.activityInfo.name) {
                            if (!isWeiboActivity || !isWeiboActivity(resolveInfo.activityInfo.name)) {
                                if ("com.qzonex.module.operation.ui.QZonePublishMoodActivity" == configShareName && "com.tencent.mobileqq.activity.JumpActivity" == resolveInfo.activityInfo.name) {

                                } else {
                                    continue
                                }
                            }
                        }
                        // A publish-mood match adds a synthetic ResolveInfo rather than the
                        // JumpActivity that matched.
                        if ("com.qzonex.module.operation.ui.QZonePublishMoodActivity" == configShareName) {
                            val placeResolveInfo = ResolveInfo()
                            val activityInfo = ActivityInfo()
                            placeResolveInfo.activityInfo = activityInfo
                            activityInfo.name = "com.qzonex.module.operation.ui.QZonePublishMoodActivity"
                            activityInfo.packageName = "com.qzone"
                            activitiesList.add(placeResolveInfo)
                        } else {
                            activitiesList.add(resolveInfo)
                        }
                        if (!hasWeiboActivity && isWeiboActivity) {
                            hasWeiboActivity = true
                        }
                        hasBeenMatched = true
                        break
                    }
                    // Unresolved names still get a placeholder with that name and a null
                    // packageName, so each handled name yields exactly one entry.
                    if (!hasBeenMatched) {
                        val placeResolveInfo = ResolveInfo()
                        val activityInfo = ActivityInfo()
                        placeResolveInfo.activityInfo = activityInfo
                        activityInfo.name = configShareName
                        activityInfo.packageName = null
                        activitiesList.add(placeResolveInfo)
                        if (!hasWeiboActivity && isWeiboActivity) {
                            hasWeiboActivity = true
                        }
                    }
                }
            }
            // 按配置顺序返回，不排序
            return activitiesList
        }
        activitiesList.sortWith { o1, o2 ->
            compareByActivityOrder(o1, o2)
        }
        return activitiesList
    }

    private fun compareByActivityOrder(res1: ResolveInfo, res2: ResolveInfo): Int {
        val act1 = res1.activityInfo
        val act2 = res2.activityInfo
        // Subtracting the indices gives a negative, zero or positive order; default-mode entries
        // all come from shareActivityNames, so indexOf finds each of them.
        return shareActivityNames.indexOf(act1.name) - shareActivityNames.indexOf(act2.name)
    }


    /**
     * Reads the default-mode result; a HashSet removes duplicate short names, so the returned
     * array has no defined order.
     */
    fun getSharePlatforms(context: Context): Array<AppShortName> {
        val appShortNameList = HashSet<AppShortName>()
        for (item in queryShareActivities(context)) {
            for (appInfo in shareAppList) {
                for (pn in appInfo.packageNames) {
                    if (pn != null && item.activityInfo.packageName.contains(pn)) {
                        appInfo.let { info ->
                            val appShortName = info.shortName
                            // These writes change the shared shareAppList entry, so the last
                            // matching activity's package and name win.
                            appInfo.activePackageName = item.activityInfo.packageName
                            appInfo.activityName = item.activityInfo.name
                            appShortNameList.add(appShortName)
                            // A match on AppShortName.QQ also adds AppShortName.QZONE.
                            if (AppShortName.QQ === appShortName) {
                                val qzoneInfo = AppLaunchInfo(
                                    AppShortName.QZONE,
                                    arrayOf("com.qzone")
                                )
                                qzoneInfo.activePackageName = "com.qzone"
                                qzoneInfo.activityName = "noUse"
                                appShortNameList.add(AppShortName.QZONE)
                            }
                        }
                    }
                }
            }
        }
        return appShortNameList.toTypedArray()
    }

    fun isWeiboActivity(shareName: String): Boolean {
        return "com.sina.weibo.ComposerDispatchActivity" == shareName
                || "com.sina.weibo.composerinde.ComposerDispatchActivity" == shareName
                || "com.sina.weibo.EditActivity" == shareName
    }
}
