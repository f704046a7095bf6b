/*
 * Passes its binder and descriptor to ServiceProxy for the request service.
 */
package i4;

import android.os.IBinder;

/** The proxy of the request service. */
public final class RequestServiceProxy extends g4.ServiceProxy {
   public RequestServiceProxy(IBinder binder, String descriptor) {
      super(binder, descriptor);
   }
}
