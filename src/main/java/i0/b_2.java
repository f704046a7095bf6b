package i0;

/** A request to turn a captured packet into JPEG bytes: a the packet, b the JPEG quality. */
public final class b_2 {
   public final t0.b_2 a;
   public final int b;

   public b_2(t0.b_2 packet, int jpegQuality) {
      this.a = packet;
      this.b = jpegQuality;
   }
}
