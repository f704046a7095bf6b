package m3;

import android.content.Context;

/** The location callback of a client: a its options, b the context, c the client. */
public final class LocationCallback {
   public final LocationOptions a;
   public final Context b;
   public final LocationClient c;

   public LocationCallback(LocationOptions options, Context context, LocationClient client) {
      this.a = options;
      this.b = context;
      this.c = client;
   }
}
