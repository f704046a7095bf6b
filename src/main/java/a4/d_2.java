package a4;

/** The client of the credential service. */
public final class d_2 extends y3.f_2 {
   public d_2(a_2 service) {
      super(service);
   }
}
