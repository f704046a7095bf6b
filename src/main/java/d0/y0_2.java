package d0;

import java.nio.ByteBuffer;

/** An image over given planes: YUV_420_888 as three tightly packed planes, or one JPEG plane. */
public final class y0_2 implements k1_2 {
   private final int width;
   private final int height;
   private final l1_2[] planes;
   public boolean closed;

   public y0_2(int width, int height, ByteBuffer... planes) {
      this.width = width;
      this.height = height;
      this.planes = new l1_2[planes.length];
      for (int i = 0; i < planes.length; i++) {
         this.planes[i] = new l1_2(planes[i]);
      }
   }

   @Override
   public int a() {
      return this.width;
   }

   @Override
   public int b() {
      return this.height;
   }

   @Override
   public l1_2[] c() {
      return this.planes;
   }

   @Override
   public void close() {
      this.closed = true;
   }
}
