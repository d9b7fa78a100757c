/*
 * Camera quirk that detects specific device models from Build.MANUFACTURER and Build.DEVICE,
 * compared case-insensitively. hasDeviceQuirk is true when either model check matches.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.camera.core.impl.Quirk;

@RequiresApi
public class DeviceQuirks implements Quirk {
  public static boolean isSamsungQuirkDevice() {
    // The manufacturer must match, and then either of the two device codes qualifies.
    return "SAMSUNG".equalsIgnoreCase(Build.MANUFACTURER) && ("F2Q".equalsIgnoreCase(Build.DEVICE) || "Q2Q".equalsIgnoreCase(Build.DEVICE));
  }

  public static boolean isOppoOp4e75l1Device() {
    return "OPPO".equalsIgnoreCase(Build.MANUFACTURER) && "OP4E75L1".equalsIgnoreCase(Build.DEVICE);
  }

  public static boolean hasDeviceQuirk() {
    return isSamsungQuirkDevice() || DeviceQuirks.isOppoOp4e75l1Device();
  }

}
