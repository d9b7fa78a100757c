/*
 * Permission helpers: opening this app's page in system settings, judging a photo-picking grant
 * result, building PermissionManager requests for one or more permissions, and producing a refusal
 * hint.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class PermissionUtils {
  public static void openAppSettings(Fragment fragment, int setting) {
    try {
      Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      // The "package" URI scheme makes the settings screen open on this app's own details page.
      Uri uri = Uri.fromParts("package", fragment.getActivity().getPackageName(), null);
      intent.setData(uri);
      if ((Object) fragment instanceof Activity) {
        ActivityStarter.startForResult((Activity) (Object) fragment, intent, setting);
      } else {
        // The result comes back to this fragment's onActivityResult under the given request code.
        fragment.startActivityForResult(intent, setting);
      }
    } catch (Exception e) {
      // Any exception, such as a null activity from a detached fragment, is printed and swallowed.
      e.printStackTrace();
    }
  }

  /**
   * 选择照片时的权限判定：targetSdkVersion >= 34 且已授予部分媒体访问权限时，
   * 第一个被拒绝的权限若为图片或视频权限，仍视为通过
   */
  public static boolean arePhotoPermissionsGranted(Context context, String[] permissions, int[] grantResults) {
    boolean isTAndAbove = false;
    if (context.getApplicationInfo().targetSdkVersion >= 34) { // SDK版本 > 33
      // This can become true only when the target SDK is 34 or higher and
      // READ_MEDIA_VISUAL_USER_SELECTED is granted.
      isTAndAbove = ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PermissionChecker.PERMISSION_GRANTED;
    }
    if (grantResults.length > 0) {
      // For example, with [CAMERA, READ_MEDIA_IMAGES] both denied, CAMERA is checked first and the
      // result is false.
      for (int i = 0; i < grantResults.length; i++) {
        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
          if (isTAndAbove
            && (permissions[i].equals(Manifest.permission.READ_MEDIA_IMAGES) || permissions[i].equals(Manifest.permission.READ_MEDIA_VIDEO))
          ) {
            return true;
          }
          return false;
        }
      }
      return true;
    }
    // An empty result array, such as one from a request that was interrupted, counts as not
    // granted.
    return false;
  }

  /** A request for the permissions from activity; the system is asked when onResult is called. */
  public static PermissionManager.Request request(FragmentActivity activity, String[] permissions) {
    return new PermissionManager.Request(activity, permissions, null, null, null);
  }

  public static PermissionManager.Request request(FragmentActivity activity, String permission) {
    // A single permission is wrapped in a one-element array.
    return request(activity, new String[]{permission});
  }

  /** The hint shown when the permission was refused. */
  public static String describe(String permission) {
    String name;
    if (Manifest.permission.CAMERA.equals(permission)) {
      name = "相机";
    } else if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
      name = "麦克风";
    } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
        || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
      name = "存储";
    } else {
      // Unknown permissions appear verbatim in the hint, e.g. the full android.permission string.
      name = permission;
    }
    return "未获得" + name + "权限，请到设置中开启";
  }

}
