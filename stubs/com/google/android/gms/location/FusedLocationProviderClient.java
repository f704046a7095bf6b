// Stand-in for Play services' location provider: a the callbacks it sends updates to.
package com.google.android.gms.location;

import java.util.HashSet;
import java.util.Set;

public class FusedLocationProviderClient {
   public final Set<Object> a = new HashSet<>();

   /** Stops the updates to the callback. */
   public void d(Object callback) {
      this.a.remove(callback);
   }
}
