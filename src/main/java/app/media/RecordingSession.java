/*
 * Tracks one recording: VideoRecorder adds each written sample's size to bytesWritten, and
 * finalizeRecording sets ended, error and cause.
 */
package app.media;

import java.io.File;

/** A recording: its output file, how many bytes it holds, and the error it ended with. */
public final class RecordingSession {
   public final File file;
   public final boolean persistent;
   public long bytesWritten;
   public boolean ended;
   public int error;
   public Throwable cause;

   public RecordingSession(File file, boolean persistent) {
      this.file = file;
      this.persistent = persistent;
   }
}
