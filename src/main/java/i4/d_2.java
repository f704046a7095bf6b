package i4;

import android.os.Binder;
import android.os.Parcel;

/** A callback binder: the service's call to it completes the source with the value it sends. */
public final class d_2 extends Binder {
   private final n4.d_2 source;

   public d_2(int kind, n4.d_2 source) {
      this.source = source;
   }

   @Override
   protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      this.source.a(data.readValue(getClass().getClassLoader()));
      return true;
   }
}
