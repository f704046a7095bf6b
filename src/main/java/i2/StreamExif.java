/*
 * Reads Exif data from an InputStream at construction and passes on ExifInterface's IOException.
 */
package i2;

import android.media.ExifInterface;
import java.io.IOException;
import java.io.InputStream;

/** The Exif of a JPEG stream. */
public class StreamExif extends ExifInterface {
   public StreamExif(InputStream stream) throws IOException {
      super(stream);
   }
}
