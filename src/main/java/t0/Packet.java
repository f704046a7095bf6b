/*
 * Immutable record of one captured frame passing between processing steps; every field is final
 * and set only by the constructor.
 */
package t0;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

/** A captured packet: its data (image proxy or JPEG bytes) and what describes it. */
public final class Packet {
   /**
    * Typed Object because it holds either form; readers cast it.
    */
   public final Object data;
   public final m0.PacketExif exif;
   public final int format;
   public final Size size;
   public final Rect cropRect;
   public final int rotationDegrees;
   /**
    * Holds the given matrix reference itself, so later changes to that Matrix show through this
    * packet.
    */
   public final Matrix sensorToBuffer;
   public final j0.CaptureResult captureResult;

   public Packet(Object data, m0.PacketExif exif, int format, Size size, Rect cropRect, int rotationDegrees, Matrix sensorToBuffer, j0.CaptureResult captureResult) {
      this.data = data;
      this.exif = exif;
      this.format = format;
      this.size = size;
      this.cropRect = cropRect;
      this.rotationDegrees = rotationDegrees;
      this.sensorToBuffer = sensorToBuffer;
      this.captureResult = captureResult;
   }
}
