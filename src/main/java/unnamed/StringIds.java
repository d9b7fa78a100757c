/*
 * Holds string resource ids. app_name gets its value in the static block, so it is not a constant
 * variable.
 */
package unnamed;

public final class StringIds {
  public static final int app_name;

  static {
    app_name = 2131820628;
  }
   /**
    * This field and the five below copy their values from another R class's string entries at
    * class initialization, so they follow that class rather than fixed numbers.
    */
   public static final int ps_camera_roll_num = com.bramenia.android.metislive.teacher.R.string.ps_camera_roll_num;
   public static final int tutor_assessment_fail = com.bramenia.android.metislive.teacher.R.string.tutor_assessment_fail;
   public static final int tutor_book_after_assessment = com.bramenia.android.metislive.teacher.R.string.tutor_book_after_assessment;
   public static final int tutor_book_now = com.bramenia.android.metislive.teacher.R.string.tutor_book_now;
   public static final int vgo_webapp_tip_no_net = com.bramenia.android.metislive.teacher.R.string.vgo_webapp_tip_no_net;
   public static final int vgo_webapp_tip_server_error = com.bramenia.android.metislive.teacher.R.string.vgo_webapp_tip_server_error;
}
