package g4;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** The proxy of a remote service: d its binder, e its interface descriptor. */
public class ServiceProxy {
   public final IBinder d;
   public final String e;

   public ServiceProxy(IBinder binder, String descriptor) {
      this.d = binder;
      this.e = descriptor;
   }

   /** A parcel holding the interface token. */
   public Parcel a() {
      Parcel parcel = Parcel.obtain();
      parcel.writeInterfaceToken(this.e);
      return parcel;
   }

   /** Sends the parcel one-way as the call of that code, then recycles it. */
   public void b(Parcel parcel, int code) throws RemoteException {
      try {
         this.d.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
      } finally {
         parcel.recycle();
      }
   }
}
