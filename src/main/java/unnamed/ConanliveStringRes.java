/*
 * String ids copied from the app R class into static final fields of a holder that cannot be
 * instantiated. They are grouped by use: buttons, chat, lecturer end and recording dialogs,
 * downloads, exit dialogs, hands up, mic requests, permissions and toasts. The fields are plain
 * ints with no resource-type annotation, so the compiler does not tell them from other ints.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's strings that callers name through this holder; each value is the app R id of the same name. */
public final class ConanliveStringRes {
    /**
     * Generic button texts: cancel, confirm and ok are three separate ids.
     */
    public static final int conanlive_cancel = R.string.conanlive_cancel;
    public static final int conanlive_cancel_mic_by_ban = R.string.conanlive_cancel_mic_by_ban;
    /**
     * Chat texts; the new-message count entry is separate from the plain new-message text.
     */
    public static final int conanlive_chat_admin = R.string.conanlive_chat_admin;
    public static final int conanlive_chat_new_message = R.string.conanlive_chat_new_message;
    public static final int conanlive_chat_new_message_count = R.string.conanlive_chat_new_message_count;
    public static final int conanlive_confirm = R.string.conanlive_confirm;
    /**
     * Lecturer end and recording dialogs: each has title, description and positive button ids. The
     * end dialog also has a negative button and a second description, and record start has a tips
     * line.
     */
    public static final int conanlive_dialog_btn_lecturer_end_negative = R.string.conanlive_dialog_btn_lecturer_end_negative;
    public static final int conanlive_dialog_btn_lecturer_end_positive = R.string.conanlive_dialog_btn_lecturer_end_positive;
    public static final int conanlive_dialog_btn_lecturer_record_end_positive = R.string.conanlive_dialog_btn_lecturer_record_end_positive;
    public static final int conanlive_dialog_btn_lecturer_record_start_positive = R.string.conanlive_dialog_btn_lecturer_record_start_positive;
    public static final int conanlive_dialog_desc2_lecturer_end = R.string.conanlive_dialog_desc2_lecturer_end;
    public static final int conanlive_dialog_desc_lecturer_end = R.string.conanlive_dialog_desc_lecturer_end;
    public static final int conanlive_dialog_desc_lecturer_record_end = R.string.conanlive_dialog_desc_lecturer_record_end;
    public static final int conanlive_dialog_desc_lecturer_record_start = R.string.conanlive_dialog_desc_lecturer_record_start;
    public static final int conanlive_dialog_desc_lecturer_record_start_tips = R.string.conanlive_dialog_desc_lecturer_record_start_tips;
    public static final int conanlive_dialog_title_lecturer_end = R.string.conanlive_dialog_title_lecturer_end;
    public static final int conanlive_dialog_title_lecturer_record_end = R.string.conanlive_dialog_title_lecturer_record_end;
    public static final int conanlive_dialog_title_lecturer_record_start = R.string.conanlive_dialog_title_lecturer_record_start;
    /**
     * Download failure and progress texts; speed and progress are separate entries.
     */
    public static final int conanlive_download_fail_message = R.string.conanlive_download_fail_message;
    public static final int conanlive_download_progress_speed = R.string.conanlive_download_progress_speed;
    public static final int conanlive_download_progress_text = R.string.conanlive_download_progress_text;
    /**
     * Exit dialog descriptions for the oral class and for its replay.
     */
    public static final int conanlive_exit_dialog_desc_oral = R.string.conanlive_exit_dialog_desc_oral;
    public static final int conanlive_exit_dialog_desc_replay_oral = R.string.conanlive_exit_dialog_desc_replay_oral;
    /**
     * Hands-up title, lecturer chat hint and the continue texts for lecturer and study.
     */
    public static final int conanlive_hands_up_title = R.string.conanlive_hands_up_title;
    public static final int conanlive_lecturer_chat_hint = R.string.conanlive_lecturer_chat_hint;
    public static final int conanlive_lecturer_continue = R.string.conanlive_lecturer_continue;
    /**
     * Mic request button texts, cancel and confirm.
     */
    public static final int conanlive_mic_apply_cancel = R.string.conanlive_mic_apply_cancel;
    public static final int conanlive_mic_apply_confirm = R.string.conanlive_mic_apply_confirm;
    /**
     * Online total text for a normal class, and a plain ok.
     */
    public static final int conanlive_normal_class_total_online_format = R.string.conanlive_normal_class_total_online_format;
    public static final int conanlive_ok = R.string.conanlive_ok;
    /**
     * Permission texts: mic failure, plus tips for audio, camera and a lecturer without a camera.
     */
    public static final int conanlive_permission_mic_fail = R.string.conanlive_permission_mic_fail;
    public static final int conanlive_permission_tip_audio = R.string.conanlive_permission_tip_audio;
    public static final int conanlive_permission_tip_camera = R.string.conanlive_permission_tip_camera;
    public static final int conanlive_permission_tip_lecturer_no_camera = R.string.conanlive_permission_tip_lecturer_no_camera;
    public static final int conanlive_study_continue = R.string.conanlive_study_continue;
    /**
     * Toasts for bans, all or single, and for messages that failed or were sent too often, then
     * the no-Wi-Fi message.
     */
    public static final int conanlive_toast_all_banned = R.string.conanlive_toast_all_banned;
    public static final int conanlive_toast_banned = R.string.conanlive_toast_banned;
    public static final int conanlive_toast_message_send_failed = R.string.conanlive_toast_message_send_failed;
    public static final int conanlive_toast_message_send_too_frequently = R.string.conanlive_toast_message_send_too_frequently;
    public static final int conanlive_use_nowifi_msg = R.string.conanlive_use_nowifi_msg;

    private ConanliveStringRes() {
    }
}
