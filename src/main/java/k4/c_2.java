package k4;

/** A request sent to the service. */
public class c_2 extends y3.k_2 {
   public c_2(String value) {
      super(value);
   }
}
