package h1;

/** The encoder's clock. */
public class r_2 {
   /** Now, in microseconds. */
   public long p() {
      return System.nanoTime() / 1000;
   }
}
