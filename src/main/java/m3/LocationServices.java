package m3;

import android.content.Context;
import android.location.LocationManager;

public final class LocationServices {
   /** Whether location services are on. */
   public static boolean b(Context context) {
      return context.getSystemService(LocationManager.class).isLocationEnabled();
   }
}
