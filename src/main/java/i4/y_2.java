package i4;

import android.os.IBinder;

/** The proxy of the request service. */
public final class y_2 extends g4.a_2 {
   public y_2(IBinder binder, String descriptor) {
      super(binder, descriptor);
   }
}
