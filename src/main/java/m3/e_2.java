package m3;

import android.content.Context;
import com.google.android.gms.location.FusedLocationProviderClient;

/**
 * A location client: b its callback, c the location provider, d the NMEA client, g the error
 * callback and h the position callback, both handed in.
 */
public final class e_2 {
   public final d_2 b;
   public final FusedLocationProviderClient c;
   public final f_2 d;
   public l3.a_2 g;
   public i_2 h;

   public e_2(Context context, c_2 options, FusedLocationProviderClient provider, f_2 nmeaClient) {
      this.b = new d_2(options, context, this);
      this.c = provider;
      this.d = nmeaClient;
   }
}
