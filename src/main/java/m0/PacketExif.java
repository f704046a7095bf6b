/*
 * Wraps the StreamExif read for a packet.
 */
package m0;

/** The Exif of a packet. */
public final class PacketExif {
   public final i2.StreamExif exif;

   public PacketExif(i2.StreamExif exif) {
      this.exif = exif;
   }
}
