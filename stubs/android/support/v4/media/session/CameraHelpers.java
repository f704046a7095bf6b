// Stand-in for the logging and camera-info helpers of the support and camera libraries, which
// are not here.
package android.support.v4.media.session;

import android.util.Log;
import java.util.Set;

public final class CameraHelpers {
   public static void debug(String tag, String message) {
      Log.d(truncateTag(tag), message);
   }

   public static void warn(String tag, String message, Throwable error) {
      Log.w(truncateTag(tag), message, error);
   }

   /** The tag cut to the 23 characters Android allows. */
   public static String truncateTag(String tag) {
      return tag.length() <= 23 ? tag : tag.substring(0, 23);
   }

   public static boolean isLogLevelEnabled(String tag, int level) {
      return Log.isLoggable(tag, level);
   }

   /** Throws when the camera cannot combine the features of the group. */
   public static void checkFeatureGroupSupported(j0.CameraInfo cameraInfo, d0.SessionConfig session, f0.FeatureGroup group) {
      for (Set uncombinable : cameraInfo.uncombinableFeatures) {
         if (group.features.containsAll(uncombinable)) {
            throw new IllegalArgumentException("Unsupported feature group: " + group.features);
         }
      }
   }
}
