/*
 * Marks an encoder session released; terminateNow only sets the flag, so a repeat call changes
 * nothing.
 */
package app.media;

/** A video encoder session; terminateNow ends it at once. */
public final class VideoEncoderSession {
   public boolean released;

   public void terminateNow() {
      this.released = true;
   }
}
