/*
 * Passes its binder and descriptor to ServiceProxy, whose interface-token parcels then carry that
 * descriptor.
 */
package a4;

import android.os.IBinder;

/** The proxy of the credential service. */
public final class CredentialServiceProxy extends g4.ServiceProxy {
   public CredentialServiceProxy(IBinder binder, String descriptor) {
      super(binder, descriptor);
   }
}
