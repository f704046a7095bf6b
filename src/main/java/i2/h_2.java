package i2;

import android.media.ExifInterface;
import java.io.IOException;
import java.io.InputStream;

/** The Exif of a JPEG stream. */
public class h_2 extends ExifInterface {
   public h_2(InputStream stream) throws IOException {
      super(stream);
   }
}
