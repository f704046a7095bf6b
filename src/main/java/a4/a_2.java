package a4;

import android.os.IBinder;

/** The proxy of the credential service. */
public final class a_2 extends g4.a_2 {
   public a_2(IBinder binder, String descriptor) {
      super(binder, descriptor);
   }
}
