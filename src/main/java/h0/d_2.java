package h0;

/** A feature whose required use cases are missing. */
public final class d_2 {
   public final String a;
   public final e0.a_2 b;

   public d_2(String message, e0.a_2 feature) {
      this.a = message;
      this.b = feature;
   }
}
