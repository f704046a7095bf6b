package m3;

import android.content.Context;
import com.google.android.gms.location.FusedLocationProviderClient;

/**
 * A location client: b its callback, c the location provider, d the NMEA client, g the error
 * callback and h the position callback, both handed in.
 */
public final class LocationClient {
   public final LocationCallback b;
   public final FusedLocationProviderClient c;
   public final NmeaClient d;
   public l3.ErrorCallback g;
   public PositionCallback h;

   public LocationClient(Context context, LocationOptions options, FusedLocationProviderClient provider, NmeaClient nmeaClient) {
      this.b = new LocationCallback(options, context, this);
      this.c = provider;
      this.d = nmeaClient;
   }
}
