/*
 * Writes a recording's encoded samples to an MP4 file through MediaMuxer. The caller sets
 * videoOutputConfig and firstVideoData, and audioOutputConfig for audio, before calling
 * startMuxer. startMuxer adds the tracks, starts the muxer and flushes the audio cached in
 * pendingAudio; writeAudioData writes any later audio. finalizeRecording closes the muxer and ends
 * the session held in recording.
 */
package app.media;

import android.media.MediaMuxer;
import encoder.BufferedData;
import encoder.EncodedData;
import encoder.OutputConfig;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import support.EncodeFailure;

/** Muxes the encoded video and audio of the in-progress recording into its file. */
public final class VideoRecorder {
   /** 3 means audio is disabled. */
   public int audioState;
   public MediaMuxer muxer;
   public boolean stopping;
   public final List<BufferedData> pendingAudio = new ArrayList<>();
   public EncodedData firstVideoData;
   public OutputConfig videoOutputConfig;
   public OutputConfig audioOutputConfig;
   public EncodeFailure encodeFailure;
   public RecordingSession recording;
   public int stopError;
   public Throwable stopCause;
   /**
    * Holds the track indices that addTrack returns; each is -1 until startMuxer adds its track,
    * and audioTrack stays -1 when audioOutputConfig is null.
    */
   private int videoTrack = -1;
   private int audioTrack = -1;

   /** Opens the muxer on the session's file, then writes the first video data and the cached audio. */
   public void startMuxer(RecordingSession session) throws IOException {
      this.muxer = new MediaMuxer(session.file.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
      // MediaMuxer accepts tracks only before start, so both addTrack calls come first.
      this.videoTrack = this.muxer.addTrack(this.videoOutputConfig.getFormat());
      if (this.audioOutputConfig != null) {
         this.audioTrack = this.muxer.addTrack(this.audioOutputConfig.getFormat());
      }
      this.muxer.start();
      this.muxer.writeSampleData(this.videoTrack, this.firstVideoData.getBuffer(), this.firstVideoData.getInfo());
      // Counts from the buffer info: a 1000-byte first frame plus two cached 200-byte audio
      // samples raises bytesWritten by 1400.
      session.bytesWritten += this.firstVideoData.getInfo().size;
      for (BufferedData data : this.pendingAudio) {
         this.writeAudioData(data, session);
      }
      // The list is cleared after the loop, because removing items during the for-each would throw
      // ConcurrentModificationException.
      this.pendingAudio.clear();
   }

   public void writeAudioData(EncodedData data, RecordingSession session) {
      this.muxer.writeSampleData(this.audioTrack, data.getBuffer(), data.getInfo());
      session.bytesWritten += data.getInfo().size;
   }

   /** Stops and releases the muxer, and ends the in-progress recording with the error and cause. */
   public void finalizeRecording(int error, Throwable cause) {
      // The null check lets a recording end even when the muxer was never opened.
      if (this.muxer != null) {
         this.muxer.stop();
         this.muxer.release();
         this.muxer = null;
      }
      this.recording.ended = true;
      this.recording.error = error;
      this.recording.cause = cause;
      this.recording = null;
   }
}
