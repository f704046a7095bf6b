package app.media;

/** A video encoder session; b ends it at once. */
public final class VideoEncoderSession {
   public boolean released;

   public void b() {
      this.released = true;
   }
}
