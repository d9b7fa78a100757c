/*
 * Holds UI switches for the student app; the me-tab user switch is on by default.
 */
package unnamed

data class MetisStudentUiConfig(
  val isMeTabSwitchUserEnable: Boolean = true
): BaseData2()
