package d0;

import java.nio.ByteBuffer;

/** A plane of an image. */
public final class l1_2 {
   private final ByteBuffer buffer;

   public l1_2(ByteBuffer buffer) {
      this.buffer = buffer;
   }

   public ByteBuffer c() {
      return this.buffer;
   }
}
