/*
 * Converts the crop of a YUV image pixel by pixel to ARGB, compresses it through Bitmap, then
 * round-trips the JPEG through a temporary file so ExifInterface can write the orientation tag. A
 * compress failure or any file error surfaces as ImageEncodeException, and once created the
 * temporary file is deleted on every path.
 */
package z;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.ExifInterface;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;

public final class JpegEncoder {
   /**
    * Encodes the crop of a YUV_420_888 image (three tightly packed planes) as JPEG, with the
    * rotation written as the Exif orientation.
    */
   public static byte[] yuvToJpeg(d0.ImageProxy image, Rect cropRect, int quality, int rotationDegrees) throws s0.ImageEncodeException {
      int width = image.getWidth();
      ByteBuffer y = image.getPlanes()[0].getBuffer();
      ByteBuffer u = image.getPlanes()[1].getBuffer();
      ByteBuffer v = image.getPlanes()[2].getBuffer();
      int[] argb = new int[cropRect.width() * cropRect.height()];
      int i = 0;
      for (int row = cropRect.top; row < cropRect.bottom; row++) {
         for (int col = cropRect.left; col < cropRect.right; col++) {
            // One chroma sample covers a 2x2 block and a chroma row holds (width + 1) / 2 samples;
            // for width 64, row 9 and col 9 that is 4 * 32 + 4 = 132.
            int chroma = (row / 2) * ((width + 1) / 2) + col / 2;
            float luma = y.get(row * width + col) & 0xff;
            float cb = (u.get(chroma) & 0xff) - 128;
            float cr = (v.get(chroma) & 0xff) - 128;
            // Each channel is clamped before packing under full alpha; luma 100 with cr 32 gives
            // red 100 + 44.864, rounded to 145.
            argb[i++] = 0xff000000 | clamp(luma + 1.402f * cr) << 16
                  | clamp(luma - 0.344f * cb - 0.714f * cr) << 8 | clamp(luma + 1.772f * cb);
         }
      }
      Bitmap bitmap = Bitmap.createBitmap(argb, cropRect.width(), cropRect.height(), Bitmap.Config.ARGB_8888);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
         throw new s0.ImageEncodeException("Failed to compress the bitmap.", null);
      }
      File file = null;
      try {
         file = File.createTempFile("yuv", ".jpg");
         Files.write(file.toPath(), out.toByteArray());
         ExifInterface exif = new ExifInterface(file.getPath());
         exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation(rotationDegrees)));
         exif.saveAttributes();
         return Files.readAllBytes(file.toPath());
      } catch (IOException e) {
         throw new s0.ImageEncodeException("Failed to write the Exif orientation.", e);
      } finally {
         if (file != null) {
            file.delete();
         }
      }
   }

   private static int clamp(float value) {
      // Rounds first, then limits, so 255.6 gives 255 and -0.4 gives 0.
      return Math.max(0, Math.min(255, Math.round(value)));
   }

   /**
    * Any other angle, including negative or 360, is written as normal orientation.
    */
   private static int orientation(int rotationDegrees) {
      switch (rotationDegrees) {
         case 90:
            return ExifInterface.ORIENTATION_ROTATE_90;
         case 180:
            return ExifInterface.ORIENTATION_ROTATE_180;
         case 270:
            return ExifInterface.ORIENTATION_ROTATE_270;
         default:
            return ExifInterface.ORIENTATION_NORMAL;
      }
   }
}
