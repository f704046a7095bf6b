/*
 * Remembers the latest GGA sentence and copies its altitude into a location's extras.
 */
package m3;

import android.location.Location;

/** Keeps the last GGA sentence of the NMEA messages and adds its MSL altitude to locations. */
public final class NmeaClient {
   private String gga;

   public void onNmeaMessage(String message) {
      // Offset 3 skips the dollar sign and the two-letter talker id, so both $GPGGA and $GNGGA
      // match.
      if (message.startsWith("GGA", 3)) {
         this.gga = message;
      }
   }

   public void addMslAltitude(Location location) {
      if (this.gga != null) {
         // Field 9 of a GGA sentence is the altitude, for example 545.4 in
         // $GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,...
         String altitude = this.gga.split(",")[9];
         if (!altitude.isEmpty()) {
            location.getExtras().putDouble("geolocator_mslAltitude", Double.parseDouble(altitude));
         }
      }
   }
}
