package h1;

import com.google.common.util.concurrent.SettableFuture;
import java.util.concurrent.atomic.AtomicBoolean;

/** An input buffer of the encoder: f once terminated, h for the end of stream, d its termination. */
public class InputBuffer {
   private final Encoder encoder;
   public final AtomicBoolean f = new AtomicBoolean();
   public final SettableFuture<Void> d = SettableFuture.create();
   public long a;
   public boolean h;

   public InputBuffer(Encoder encoder) {
      this.encoder = encoder;
   }

   /** Sets the presentation time in microseconds. */
   public void b(long presentationTimeUs) {
      this.a = presentationTimeUs;
   }

   /** Submits the buffer to the encoder. */
   public void c() {
      if (this.f.getAndSet(true)) {
         io.flutter.plugin.editing.Checks.h("The buffer is submitted or canceled.");
      }
      this.encoder.a.add(this);
      this.d.set(null);
   }
}
