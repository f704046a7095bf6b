package t0;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

/** A captured packet: its data (image proxy or JPEG bytes) and what describes it. */
public final class b_2 {
   public final Object a;
   public final m0.g_2 b;
   public final int c;
   public final Size d;
   public final Rect e;
   public final int f;
   public final Matrix g;
   public final j0.u_2 h;

   public b_2(Object data, m0.g_2 exif, int format, Size size, Rect cropRect, int rotationDegrees, Matrix sensorToBuffer, j0.u_2 captureResult) {
      this.a = data;
      this.b = exif;
      this.c = format;
      this.d = size;
      this.e = cropRect;
      this.f = rotationDegrees;
      this.g = sensorToBuffer;
      this.h = captureResult;
   }
}
