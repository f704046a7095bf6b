package y3;

/** A client of a Play services API: q its service. */
public class f_2 {
   private final g4.a_2 service;

   public f_2(g4.a_2 service) {
      this.service = service;
   }

   public g4.a_2 q() {
      return this.service;
   }
}
