package h1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Stand-in for the encoder device: takes the input buffers submitted to it and keeps its error. */
public class x_2 {
   public final r_2 q = new r_2();
   public final Executor h;
   public final List<q_2> a = new ArrayList<>();
   public int c = -1;
   public String d;
   public Throwable e;

   public x_2(Executor executor) {
      this.h = executor;
   }

   /** Records the encode error for the encoder's owner. */
   public void b(int code, String message, Throwable cause) {
      this.c = code;
      this.d = message;
      this.e = cause;
   }
}
