package i4;

/** The client of the request service. */
public final class i_2 extends y3.f_2 {
   public i_2(y_2 service) {
      super(service);
   }
}
