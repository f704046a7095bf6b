/*
 * Reads the system location switch, fetching the LocationManager through getSystemService on each
 * call.
 */
package m3;

import android.content.Context;
import android.location.LocationManager;

public final class LocationServices {
   /** Whether location services are on. */
   public static boolean isLocationEnabled(Context context) {
      return context.getSystemService(LocationManager.class).isLocationEnabled();
   }
}
