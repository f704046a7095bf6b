// Stand-in for Play services' location availability: m its status, 1000 or more when unavailable.
package com.google.android.gms.location;

public final class LocationAvailability {
   public final int m;

   public LocationAvailability(int status) {
      this.m = status;
   }
}
