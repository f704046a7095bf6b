package t0;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

/** A captured packet: its data (image proxy or JPEG bytes) and what describes it. */
public final class Packet {
   public final Object a;
   public final m0.PacketExif b;
   public final int c;
   public final Size d;
   public final Rect e;
   public final int f;
   public final Matrix g;
   public final j0.CaptureResult h;

   public Packet(Object data, m0.PacketExif exif, int format, Size size, Rect cropRect, int rotationDegrees, Matrix sensorToBuffer, j0.CaptureResult captureResult) {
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
