/*
 * Checks MediaHolder as the audio sink of a VideoRecorder, which holds audio back until the first
 * video data and video config exist and then writes through the session's muxer. Also checks
 * DispatchHolder wrapping recorders, sessions, images, actions and an encoder, and what its
 * onSuccess and onFailure do with each. The tests set recorder fields directly to reach each state
 * rather than running a recording.
 */
package app

import android.media.MediaCodec
import android.media.MediaFormat
import app.camera.DispatchHolder
import app.media.MediaHolder
import app.media.OutputConfigConsumer
import app.media.RecordingSession
import app.media.VideoEncoderSession
import app.media.VideoRecorder
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.SettableFuture
import encoder.EncodedData
import encoder.OutputConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import support.EncodeFailure
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class RecorderJobsTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val recorder = VideoRecorder()
    /**
     * This is lazy because TemporaryFolder creates its folder only when the rule runs, after field
     * initializers; sink is lazy because it needs the session.
     */
    private val session by lazy { RecordingSession(folder.newFile("out.mp4"), false) }
    private val completer = SettableFuture.create<Any?>()
    private val configs = mutableListOf<OutputConfig>()
    private val sink by lazy { MediaHolder(recorder, completer, OutputConfigConsumer { configs += it }, session) }

    private fun data(size: Int) = EncodedData(ByteBuffer.allocate(size), MediaCodec.BufferInfo().apply { set(0, size, 0, 0) })

    private fun config(mime: String) = OutputConfig(MediaFormat().apply { setString(MediaFormat.KEY_MIME, mime) })

    private fun videoReady() {
        recorder.videoOutputConfig = config(MediaFormat.MIMETYPE_VIDEO_AVC)
        // These 10 bytes of video count toward bytesWritten once writing starts.
        recorder.firstVideoData = data(10)
    }

    @Test
    fun onAudioDataCachesUntilVideoThenWrites() {
        val cached = data(3)
        // Before any video exists, audio is kept in pendingAudio and the data passed in is closed.
        sink.onAudioData(cached)
        assertTrue(cached.closed)
        assertEquals(1, recorder.pendingAudio.size)
        videoReady()
        recorder.audioOutputConfig = config(MediaFormat.MIMETYPE_AUDIO_AAC)
        sink.onAudioData(data(4))
        // 17 is the 10 video bytes plus the 3 cached and 4 new audio bytes, and the cache is empty
        // afterwards; 5 more bytes make 22.
        assertEquals(17, session.bytesWritten)
        assertTrue(recorder.pendingAudio.isEmpty())
        sink.onAudioData(data(5))
        assertEquals(22, session.bytesWritten)
        // After the muxer stops, the file holds the 22 bytes written.
        recorder.muxer.stop()
        assertEquals(22, session.file.length())
    }

    @Test
    fun onAudioDataDropsOrFails() {
        val dropped = data(3)
        // While the recorder is stopping, audio is closed and dropped, not cached.
        recorder.stopping = true
        sink.onAudioData(dropped)
        assertTrue(dropped.closed && recorder.pendingAudio.isEmpty())
        // Audio state 3 makes onAudioData throw AssertionError, and the data is still closed.
        recorder.audioState = 3
        val disabled = data(3)
        assertThrows(AssertionError::class.java) { sink.onAudioData(disabled) }
        assertTrue(disabled.closed)
        recorder.audioState = 0
        videoReady()
        // With the muxer started but no audio config set, writing throws IllegalArgumentException,
        // and the data is still closed.
        recorder.startMuxer(session)
        val failing = data(3)
        assertThrows(IllegalArgumentException::class.java) { sink.onAudioData(failing) }
        assertTrue(failing.closed)
    }

    @Test
    fun outputConfigListenerAndClose() {
        val first = config(MediaFormat.MIMETYPE_AUDIO_AAC)
        sink.onEncodedFrame(first)
        recorder.audioOutputConfig = first
        // The first config reaches the consumer; once the recorder has an audio config, a later
        // config is not passed on.
        sink.onEncodedFrame(config(MediaFormat.MIMETYPE_AUDIO_AAC))
        assertEquals(listOf(first), configs)
        val listener = object : EncodeFailure {}
        sink.setListener(listener)
        assertSame(listener, recorder.encodeFailure)
        // close completes the future with null.
        sink.close()
        assertTrue(completer.isDone)
        assertNull(completer.get())
    }

    @Test
    fun recordingFinalizedByItsCallback() {
        val error = RuntimeException("boom")
        recorder.recording = session
        // A failure with no muxer ends the recording with error 8 and the exception as its cause.
        DispatchHolder(1, recorder).onFailure(error)
        assertEquals(listOf(8, error), listOf(session.error, session.cause))
        val withMuxer = RecordingSession(folder.newFile(), false)
        recorder.recording = withMuxer
        videoReady()
        // With a started muxer the error is 6 instead, and the muxer is cleared.
        recorder.startMuxer(withMuxer)
        DispatchHolder(1, recorder).onFailure(error)
        assertEquals(6, withMuxer.error)
        assertNull(recorder.muxer)
        val persistent = RecordingSession(folder.newFile(), true)
        recorder.recording = persistent
        // A failure does not end a persistent recording; a later success ends it with the
        // recorder's stopError and no cause.
        DispatchHolder(1, recorder).onFailure(error)
        assertFalse(persistent.ended)
        recorder.stopError = 4
        DispatchHolder(1, recorder).onSuccess(null)
        assertEquals(listOf(true, 4, null), listOf(persistent.ended, persistent.error, persistent.cause))
    }

    @Test
    fun callbacksOfTheOtherKinds() {
        val encoderSession = VideoEncoderSession()
        // On failure the encoder session is released, and with numbers 10 and 11 the image is
        // closed.
        DispatchHolder(2, encoderSession).onFailure(RuntimeException())
        assertTrue(encoderSession.released)
        val image = d0.BufferImage(1, 1)
        DispatchHolder(10, image).onFailure(RuntimeException())
        val other = d0.BufferImage(1, 1)
        DispatchHolder(11, other).onFailure(RuntimeException())
        assertTrue(image.closed && other.closed)
        var ran = false
        DispatchHolder(13, t0.ActionRunner { ran = true }).onSuccess(null)
        assertTrue(ran)
    }

    @Test
    fun inputBufferSubmittedOrErrorReported() {
        val encoder = h1.Encoder(MoreExecutors.directExecutor())
        val holder = DispatchHolder(0, encoder)
        holder.onFailure(RuntimeException("x"))
        assertEquals(listOf(0, "Unable to acquire InputBuffer."), listOf(encoder.errorCode, encoder.errorMessage))
        // CodecException's constructor is hidden in the SDK, so Robolectric's reflection helper
        // builds one.
        val codecError = ReflectionHelpers.callConstructor(MediaCodec.CodecException::class.java, ClassParameter.from(Int::class.java, 1), ClassParameter.from(Int::class.java, 0), ClassParameter.from(String::class.java, "codec failed"))
        // Wrapped with 20, a CodecException is reported with its message and itself as the error,
        // while other exceptions are reported with code 0 and their message.
        DispatchHolder(20, holder).onFailure(codecError)
        assertEquals(listOf(1, "codec failed", codecError), listOf(encoder.errorCode, encoder.errorMessage, encoder.error))
        DispatchHolder(20, holder).onFailure(IllegalStateException("other"))
        assertEquals(listOf(0, "other"), listOf(encoder.errorCode, encoder.errorMessage))
        val before = encoder.clock.nowUs()
        val buffer = h1.InputBuffer(encoder)
        // Success marks the buffer as end of stream with a time from the encoder clock, submits it
        // and completes its termination future; a second submit throws.
        holder.onSuccess(buffer)
        assertTrue(buffer.endOfStream && buffer.presentationTimeUs >= before && buffer.terminationFuture.isDone)
        assertEquals(listOf(buffer), encoder.submitted)
        assertThrows(IllegalStateException::class.java) { holder.onSuccess(buffer) }
    }
}
