package h1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Stand-in for the encoder device: takes the input buffers submitted to it and keeps its error. */
public class Encoder {
   public final EncoderClock q = new EncoderClock();
   public final Executor h;
   public final List<InputBuffer> a = new ArrayList<>();
   public int c = -1;
   public String d;
   public Throwable e;

   public Encoder(Executor executor) {
      this.h = executor;
   }

   /** Records the encode error for the encoder's owner. */
   public void b(int code, String message, Throwable cause) {
      this.c = code;
      this.d = message;
      this.e = cause;
   }
}
