/*
 * Holds the options, the context and the owning client; LocationClient builds it with itself, so
 * the two refer to each other.
 */
package m3;

import android.content.Context;

/** The location callback of a client: its options, the context and the client. */
public final class LocationCallback {
   public final LocationOptions options;
   public final Context context;
   public final LocationClient client;

   public LocationCallback(LocationOptions options, Context context, LocationClient client) {
      this.options = options;
      this.context = context;
      this.client = client;
   }
}
