/*
 * Wraps given ByteBuffers as an ImageProxy. Each buffer becomes one PlaneProxy, in the same order.
 * Width and height are stored as passed and are not checked against the buffers.
 */
package d0;

import java.nio.ByteBuffer;

/** An image over given planes: YUV_420_888 as three tightly packed planes, or one JPEG plane. */
public final class BufferImage implements ImageProxy {
   private final int width;
   private final int height;
   private final PlaneProxy[] planes;
   public boolean closed;

   public BufferImage(int width, int height, ByteBuffer... planes) {
      this.width = width;
      this.height = height;
      this.planes = new PlaneProxy[planes.length];
      for (int i = 0; i < planes.length; i++) {
         this.planes[i] = new PlaneProxy(planes[i]);
      }
   }

   @Override
   public int getWidth() {
      return this.width;
   }

   @Override
   public int getHeight() {
      return this.height;
   }

   @Override
   public PlaneProxy[] getPlanes() {
      // Returns the internal array itself, so a caller's changes to it show in this image.
      return this.planes;
   }

   @Override
   public void close() {
      // Only sets the flag; the buffers stay readable after close.
      this.closed = true;
   }
}
