/*
 * Pairs a short name and candidate package names with the package and activity chosen at launch,
 * both mutable.
 */
package unnamed

class AppLaunchInfo(
    val shortName: AppShortName,
    val packageNames: Array<String?>,
    var activePackageName: String? = null,
    var activityName: String? = null,
) {
}
