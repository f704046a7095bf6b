package i0;

/** A request to turn a captured packet into JPEG bytes: a the packet, b the JPEG quality. */
public final class JpegRequest {
   public final t0.Packet a;
   public final int b;

   public JpegRequest(t0.Packet packet, int jpegQuality) {
      this.a = packet;
      this.b = jpegQuality;
   }
}
