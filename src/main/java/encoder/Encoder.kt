/*
 * Types for encoder output. FrameSink takes encoded audio, output configs and a failure listener.
 * EncodedData pairs a buffer with its MediaCodec info, and OutputConfig wraps a MediaFormat.
 * BufferedData copies the source's remaining bytes through a duplicate, which leaves the source
 * position untouched, and flips the copy so it reads from 0. Its info keeps the size, time and
 * flags with offset 0.
 */
package encoder

import android.media.MediaCodec
import android.media.MediaFormat
import support.EncodeFailure
import java.nio.ByteBuffer

/** Takes what the encoders produce. */
interface FrameSink {
    fun onAudioData(data: EncodedData)

    fun onEncodedFrame(muxer: OutputConfig)

    fun setListener(listener: EncodeFailure?)

    fun close()
}

/** An encoded sample: its bytes and their buffer info. */
open class EncodedData(val buffer: ByteBuffer, val info: MediaCodec.BufferInfo) {
    var closed = false

    fun close() {
        closed = true
    }
}

/** Encoded data that owns a copy of the bytes of another. */
class BufferedData(data: EncodedData) : EncodedData(
    ByteBuffer.allocate(data.buffer.remaining()).put(data.buffer.duplicate()).flip() as ByteBuffer,
    MediaCodec.BufferInfo().apply { set(0, data.info.size, data.info.presentationTimeUs, data.info.flags) },
)

/** The encoder's output format. */
class OutputConfig(val format: MediaFormat)
