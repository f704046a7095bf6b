/*
 * Thin wrappers that forward to Guava's Futures: callback attachment, async transformation and a
 * view that does not pass on cancellation, each behaving as the Guava call does.
 */
package futures;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

/** Future helpers over Guava. */
public final class FutureUtils {
   /** Runs the callback's onSuccess with the result, or its onFailure with the failure, on the executor. */
   public static <V> void addCallback(ListenableFuture<V> future, FutureCallback<? super V> callback, Executor executor) {
      // If the future is already done, the callback is still dispatched through the executor.
      Futures.addCallback(future, callback, executor);
   }

   public static <I, O> ListenableFuture<O> transformAsync(ListenableFuture<I> input, AsyncFunction<? super I, ? extends O> function, Executor executor) {
      // The function runs on the executor with the input's value and returns a future whose
      // outcome becomes the result; if the input fails, the function is skipped and the failure
      // passes through.
      return Futures.transformAsync(input, function, executor);
   }

   /** A view of the future whose cancellation does not cancel the future. */
   public static <V> ListenableFuture<V> nonCancellationPropagating(ListenableFuture<V> future) {
      return Futures.nonCancellationPropagating(future);
   }
}
