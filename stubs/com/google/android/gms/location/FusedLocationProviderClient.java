// Stand-in for Play services' location provider: the callbacks it sends updates to.
package com.google.android.gms.location;

import java.util.HashSet;
import java.util.Set;

public class FusedLocationProviderClient {
   public final Set<Object> callbacks = new HashSet<>();

   /** Stops the updates to the callback. */
   public void removeLocationUpdates(Object callback) {
      // Unlike Play services, this returns no Task.
      this.callbacks.remove(callback);
   }
}
