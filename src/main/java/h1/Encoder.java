/*
 * Collects InputBuffers in the order they are submitted and keeps the last reported error;
 * errorCode stays -1 until reportError runs.
 */
package h1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Stand-in for the encoder device: takes the input buffers submitted to it and keeps its error. */
public class Encoder {
   public final EncoderClock clock = new EncoderClock();
   public final Executor executor;
   public final List<InputBuffer> submitted = new ArrayList<>();
   public int errorCode = -1;
   public String errorMessage;
   public Throwable error;

   public Encoder(Executor executor) {
      this.executor = executor;
   }

   /** Records the encode error for the encoder's owner. */
   public void reportError(int code, String message, Throwable cause) {
      // Each call overwrites all three fields, so only the latest error remains.
      this.errorCode = code;
      this.errorMessage = message;
      this.error = cause;
   }
}
