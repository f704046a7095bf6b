/*
 * Exposes a settable future that setResult completes; the first result wins, and later calls leave
 * it unchanged.
 */
package n4;

import com.google.common.util.concurrent.SettableFuture;

/** Completes its task: its future, set once setResult has run. */
public final class TaskCompletionSource {
   public final SettableFuture<Object> future = SettableFuture.create();

   public void setResult(Object result) {
      this.future.set(result);
   }
}
