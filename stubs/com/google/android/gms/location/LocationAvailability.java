// Stand-in for Play services' location availability: its status, 1000 or more when unavailable.
package com.google.android.gms.location;

public final class LocationAvailability {
   public final int status;

   public LocationAvailability(int status) {
      this.status = status;
   }
}
