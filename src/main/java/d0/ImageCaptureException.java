/*
 * An exception that carries an int errorCode alongside the usual message and cause.
 */
package d0;

/** An image capture failed; errorCode tells how. */
public class ImageCaptureException extends Exception {
   public final int errorCode;

   public ImageCaptureException(int errorCode, String message, Throwable cause) {
      super(message, cause);
      this.errorCode = errorCode;
   }
}
