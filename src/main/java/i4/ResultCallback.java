/*
 * A Binder that completes a TaskCompletionSource with the value read from any incoming
 * transaction.
 */
package i4;

import android.os.Binder;
import android.os.Parcel;

/** A callback binder: the service's call to it completes the source with the value it sends. */
public final class ResultCallback extends Binder {
   private final n4.TaskCompletionSource source;

   public ResultCallback(int kind, n4.TaskCompletionSource source) {
      this.source = source;
   }

   @Override
   protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      // The code is not checked; the value is read with this class's loader, and a later call
      // cannot change a result that is already set.
      this.source.setResult(data.readValue(getClass().getClassLoader()));
      return true;
   }
}
