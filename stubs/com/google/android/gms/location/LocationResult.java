// Stand-in for Play services' location result: j its locations.
package com.google.android.gms.location;

import android.location.Location;
import java.util.List;

public final class LocationResult {
   public final List<Location> j;

   public LocationResult(List<Location> locations) {
      this.j = locations;
   }
}
