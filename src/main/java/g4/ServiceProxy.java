/*
 * Sends one-way calls to a remote binder. obtainAndWriteInterfaceToken gives a pooled Parcel that
 * starts with the descriptor. The caller then writes the arguments, and transactOneway sends the
 * parcel and recycles it.
 */
package g4;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** The proxy of a remote service: its binder and interface descriptor. */
public class ServiceProxy {
   public final IBinder remote;
   public final String descriptor;

   public ServiceProxy(IBinder binder, String descriptor) {
      this.remote = binder;
      this.descriptor = descriptor;
   }

   /** A parcel holding the interface token. */
   public Parcel obtainAndWriteInterfaceToken() {
      Parcel parcel = Parcel.obtain();
      parcel.writeInterfaceToken(this.descriptor);
      return parcel;
   }

   /** Sends the parcel one-way as the call of that code, then recycles it. */
   public void transactOneway(Parcel parcel, int code) throws RemoteException {
      try {
         // FLAG_ONEWAY with a null reply returns without waiting for the remote side.
         this.remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
      } finally {
         // The parcel is recycled even when transact throws, so it must not be used after this
         // call.
         parcel.recycle();
      }
   }
}
