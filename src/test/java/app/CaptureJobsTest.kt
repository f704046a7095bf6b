/*
 * Robolectric tests with native graphics, so Bitmap and ExifInterface do real encoding:
 * DispatchHolder.processImage turning packets into JPEG packets, MediaHolder.onCaptureError
 * replying and telling its listener, a locked flash mode applied once, and removeCallback sparing
 * retained listeners.
 */
package app

import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.media.ExifInterface
import android.os.Handler
import android.os.Looper
import android.util.Size
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import app.camera.DispatchHolder
import app.camera.ImageReader
import app.media.MediaHolder
import camera.CaptureException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import plugin.CaptureResultHandler
import plugin.ResultProxy
import java.io.ByteArrayInputStream
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CaptureJobsTest {
    /**
     * Every packet is 64x48 with crop (8, 8, 40, 32), that is 32x24 pixels, rotation 90 and an
     * identity sensor-to-buffer matrix.
     */
    private fun packet(data: Any, format: Int, exif: m0.PacketExif? = null) = t0.Packet(data, exif, format, Size(64, 48), Rect(8, 8, 40, 32), 90, Matrix(), j0.CaptureResult())

    @Test
    fun processImageEncodesYuvToJpeg() {
        // Tightly packed planes: 64x48 luma filled with 100 and two 32x24 chroma planes, one
        // sample per 2x2 block.
        val image = d0.BufferImage(64, 48, ByteBuffer.wrap(ByteArray(64 * 48) { 100 }), ByteBuffer.wrap(ByteArray(32 * 24) { 90 }), ByteBuffer.wrap(ByteArray(32 * 24) { -96 }))
        val result = DispatchHolder(0, null).processImage(i0.JpegRequest(packet(image, 35), 90)) as t0.Packet
        val jpeg = result.data as ByteArray
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), jpeg.take(2))
        val bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
        // Decoded size is the crop, 32x24, not 64x48, and stays unrotated because the 90 degrees
        // go into the Exif tag.
        assertEquals(listOf(32, 24), listOf(bitmap.width, bitmap.height))
        assertEquals(ExifInterface.ORIENTATION_ROTATE_90, ExifInterface(ByteArrayInputStream(jpeg)).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0))
        // The packet is rebased to the crop: crop-sized, crop rect at the origin, format 256,
        // rotation still 90.
        assertEquals(listOf(Size(32, 24), Rect(0, 0, 32, 24), 256, 90), listOf(result.size, result.cropRect, result.format, result.rotationDegrees))
        val corner = floatArrayOf(8f, 8f)
        result.sensorToBuffer.mapPoints(corner)
        // The old crop corner (8, 8) maps to (0, 0), so the new matrix folds in the crop offset.
        assertArrayEquals(floatArrayOf(0f, 0f), corner, 0f)
        assertTrue(image.closed)
    }

    @Test
    fun processImageFixesJpegMetadata() {
        val bytes = byteArrayOf(-1, -40, 0, 0, -1, -40, -1, -38, 0, 2)
        val exif = m0.PacketExif(i2.StreamExif(ByteArrayInputStream(bytes)))
        fun process(quirks: List<Any>, format: Int): Pair<t0.Packet, d0.BufferImage> {
            val image = d0.BufferImage(64, 48, ByteBuffer.wrap(bytes))
            return (DispatchHolder(j0.Quirks(quirks)).processImage(i0.JpegRequest(packet(image, format, exif), 90)) as t0.Packet) to image
        }
        val (whole, image) = process(listOf(), 256)
        assertArrayEquals(bytes, whole.data as ByteArray)
        assertTrue(image.closed)
        // With IncorrectJpegMetadataQuirk and format 4101 the first four bytes are expected to be
        // dropped, other fields carried over.
        val (fixed, _) = process(listOf(IncorrectJpegMetadataQuirk()), 4101)
        assertArrayEquals(bytes.copyOfRange(4, 10), fixed.data as ByteArray)
        assertEquals(listOf(exif, 4101, Size(64, 48), Rect(8, 8, 40, 32), 90), listOf(fixed.exif, fixed.format, fixed.size, fixed.cropRect, fixed.rotationDegrees))
        val other = d0.BufferImage(64, 48, ByteBuffer.wrap(bytes))
        // Format 17 is rejected with IllegalArgumentException, yet the image must still end up
        // closed.
        assertThrows(IllegalArgumentException::class.java) { DispatchHolder(0, null).processImage(i0.JpegRequest(packet(other, 17), 90)) }
        assertTrue(other.closed)
    }

    @Test
    fun onCaptureErrorRepliesAndTellsTheListener() {
        val replies = mutableListOf<Any?>()
        val told = mutableListOf<CaptureException>()
        // Replies go through a ResultProxy on the main looper, so none arrive until the looper is
        // idled.
        val holder = MediaHolder(null, null, plugin.CaptureListener { told += it }, CaptureResultHandler(ResultProxy(Handler(Looper.getMainLooper())), { replies += it }))
        val errors = (0..5).map { CaptureException(it, "failed", null) }
        errors.forEach(holder::onCaptureError)
        assertTrue(replies.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(errors, told)
        // Expected prefix per code 0 to 5; code 5 gets the same prefix as code 0.
        val starts = listOf("An unknown", "An error occurred while attempting to save", "The camera framework failed", "Image capture failed due to the camera being closed", "The ImageCapture use case", "An unknown")
        assertEquals(starts.size, replies.size)
        starts.zip(replies).forEach { (start, reply) -> assertTrue(reply as String, reply.startsWith(start)) }
    }

    @Test
    fun notifyIfChangedAppliesALockedFlashModeOnce() {
        val capture = d0.ImageCapture(0)
        val holder = DispatchHolder(0, capture)
        // Expected trace: locking 0 leaves appliedFlashMode at -1, changing the lock to 2 sets it
        // to 0, and a further call with the lock unchanged sets nothing.
        capture.lockedFlashMode.set(0)
        holder.notifyIfChanged()
        assertEquals(-1, capture.appliedFlashMode)
        capture.lockedFlashMode.set(2)
        holder.notifyIfChanged()
        assertEquals(0, capture.appliedFlashMode)
        capture.appliedFlashMode = -1
        holder.notifyIfChanged()
        assertEquals(-1, capture.appliedFlashMode)
    }

    @Test
    fun removeCallbackKeepsMarkedListeners() {
        val reader = ImageReader()
        val kept = x.ImageListener().apply { retained = true }
        val removed = x.ImageListener()
        reader.listeners += listOf(kept, removed)
        // Each removal uses a new DispatchHolder over the same reader; only the listener without
        // retained leaves the list.
        DispatchHolder(0, reader).removeCallback(kept)
        DispatchHolder(0, reader).removeCallback(removed)
        assertSame(kept, reader.listeners.single())
    }
}
