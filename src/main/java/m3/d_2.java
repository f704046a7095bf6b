package m3;

import android.content.Context;

/** The location callback of a client: a its options, b the context, c the client. */
public final class d_2 {
   public final c_2 a;
   public final Context b;
   public final e_2 c;

   public d_2(c_2 options, Context context, e_2 client) {
      this.a = options;
      this.b = context;
      this.c = client;
   }
}
