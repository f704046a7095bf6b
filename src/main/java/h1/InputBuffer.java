/*
 * An encoder input buffer that can be submitted once. submit marks it terminated, adds it to its
 * encoder's submitted list and completes terminationFuture with null.
 */
package h1;

import com.google.common.util.concurrent.SettableFuture;
import java.util.concurrent.atomic.AtomicBoolean;

/** An input buffer of the encoder: whether it is terminated, whether it ends the stream, and its termination. */
public class InputBuffer {
   private final Encoder encoder;
   public final AtomicBoolean terminated = new AtomicBoolean();
   public final SettableFuture<Void> terminationFuture = SettableFuture.create();
   public long presentationTimeUs;
   public boolean endOfStream;

   public InputBuffer(Encoder encoder) {
      this.encoder = encoder;
   }

   /** Sets the presentation time in microseconds. */
   public void setPresentationTimeUs(long presentationTimeUs) {
      this.presentationTimeUs = presentationTimeUs;
   }

   /** Submits the buffer to the encoder. */
   public void submit() {
      // getAndSet returns the old value, so only the first call that sets terminated passes; any
      // later submit reaches throwIllegalState.
      if (this.terminated.getAndSet(true)) {
         io.flutter.plugin.editing.Checks.throwIllegalState("The buffer is submitted or canceled.");
      }
      this.encoder.submitted.add(this);
      this.terminationFuture.set(null);
   }
}
