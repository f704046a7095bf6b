/*
 * Checked exception; JpegEncoder passes a null cause when compression fails.
 */
package s0;

/** Encoding an image failed. */
public class ImageEncodeException extends Exception {
   public ImageEncodeException(String message, Throwable cause) {
      super(message, cause);
   }
}
