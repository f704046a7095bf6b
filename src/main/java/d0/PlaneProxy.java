/*
 * Wraps one ByteBuffer; getBuffer hands out that same object, so position changes are shared by
 * every reader.
 */
package d0;

import java.nio.ByteBuffer;

/** A plane of an image. */
public final class PlaneProxy {
   private final ByteBuffer buffer;

   public PlaneProxy(ByteBuffer buffer) {
      this.buffer = buffer;
   }

   public ByteBuffer getBuffer() {
      return this.buffer;
   }
}
