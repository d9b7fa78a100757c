/*
 * Named int ids. app_name, status_bar_notification_info_overflow and tutor_wx_version_old are
 * compile-time constants, while the other four are assigned in the static block and are read at
 * runtime.
 */
package unnamed;

public final class StringIds2 {
  public static final int app_name = 2131820628;
  public static final int status_bar_notification_info_overflow = 2131821164;
  public static final int tutor_qq_not_installed;
  public static final int tutor_qq_pay_failed;
  public static final int tutor_qq_wallet_not_support_to_pay;
  public static final int tutor_wx_not_installed;
  public static final int tutor_wx_version_old = 2131821317;

  static {
    tutor_qq_not_installed = 2131821306;
    tutor_qq_pay_failed = 2131821307;
    tutor_qq_wallet_not_support_to_pay = 2131821308;
    tutor_wx_not_installed = 2131821316;
  }
}
