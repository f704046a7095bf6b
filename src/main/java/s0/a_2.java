package s0;

/** Encoding an image failed. */
public class a_2 extends Exception {
   public a_2(String message, Throwable cause) {
      super(message, cause);
   }
}
