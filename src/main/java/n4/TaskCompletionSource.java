package n4;

import com.google.common.util.concurrent.SettableFuture;

/** Completes its task: b once a has run. */
public final class TaskCompletionSource {
   public final SettableFuture<Object> b = SettableFuture.create();

   public void a(Object result) {
      this.b.set(result);
   }
}
