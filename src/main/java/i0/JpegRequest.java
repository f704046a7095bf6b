/*
 * Bundles a captured packet with the JPEG quality to compress it at.
 */
package i0;

/** A request to turn a captured packet into JPEG bytes: its packet and JPEG quality. */
public final class JpegRequest {
   public final t0.Packet packet;
   public final int jpegQuality;

   public JpegRequest(t0.Packet packet, int jpegQuality) {
      this.packet = packet;
      this.jpegQuality = jpegQuality;
   }
}
