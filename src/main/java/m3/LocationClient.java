/*
 * Bundles the location sources: the fused provider, an NmeaClient for MSL altitude and an owned
 * LocationCallback. The error and position callbacks stay null until set.
 */
package m3;

import android.content.Context;
import com.google.android.gms.location.FusedLocationProviderClient;

/**
 * A location client: its callback, the location provider, the NMEA client, and the error
 * callback and the position callback, both handed in.
 */
public final class LocationClient {
   public final LocationCallback callback;
   public final FusedLocationProviderClient provider;
   public final NmeaClient nmeaClient;
   public l3.ErrorCallback errorCallback;
   public PositionCallback positionCallback;

   public LocationClient(Context context, LocationOptions options, FusedLocationProviderClient provider, NmeaClient nmeaClient) {
      // The callback is built before provider and nmeaClient are assigned, so it must not read
      // them during construction.
      this.callback = new LocationCallback(options, context, this);
      this.provider = provider;
      this.nmeaClient = nmeaClient;
   }
}
