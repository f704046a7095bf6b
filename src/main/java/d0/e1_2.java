package d0;

/** An image capture failed; errorCode tells how. */
public class e1_2 extends Exception {
   public final int errorCode;

   public e1_2(int errorCode, String message, Throwable cause) {
      super(message, cause);
      this.errorCode = errorCode;
   }
}
