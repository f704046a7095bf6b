/*
 * Checks MediaHolder as a processing node between a camera source and a processor. transformInputs
 * sends the processor one surface request for the input edge, and makes one output edge per
 * OutputSpec with its own resolution, rotation, mirroring, crop and sensor-to-buffer transform. An
 * output edge's surface reaches the processor only after the main looper runs. Disposing the node,
 * or closing the input edge, closes the output edges.
 */
package app

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.os.Looper
import android.util.Size
import android.view.Surface
import app.media.MediaHolder
import com.google.common.util.concurrent.MoreExecutors
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import output.OutputSpec
import processing.Edge
import processing.ProcessorInput
import processing.ProcessorWrapper
import processing.StreamSpec
import processing.SurfaceOutput
import processing.SurfaceProcessor
import processing.SurfaceRequest
import surface.CameraSource

@RunWith(RobolectricTestRunner::class)
class ProcessorNodeTest {
    private val requests = mutableListOf<SurfaceRequest>()
    private val outputs = mutableListOf<SurfaceOutput>()
    /**
     * The direct executor runs the processor's callbacks on the calling thread, so the lists fill
     * without waiting.
     */
    private val processor = ProcessorWrapper(object : SurfaceProcessor {
        override fun onInputSurface(request: SurfaceRequest) {
            requests += request
        }

        override fun onOutputSurface(output: SurfaceOutput) {
            outputs += output
        }
    }, MoreExecutors.directExecutor())
    private val node = MediaHolder(CameraSource(), processor, "node")
    /**
     * The input's sensor-to-buffer matrix halves coordinates, so sensor 1280x960 maps onto the
     * 640x480 buffer.
     */
    private val input = Edge(1, 34, StreamSpec(Size(640, 480)), Matrix().apply { setScale(0.5f, 0.5f) }, true, Rect(0, 0, 640, 480), 0, 0, false)
    /**
     * Rotating the 640x480 crop by 90 degrees needs the swapped 480x640 size; the unswapped size
     * is refused further down.
     */
    private val rotated = OutputSpec(1, 34, Rect(0, 0, 640, 480), Size(480, 640), 90, false)
    private val mirrored = OutputSpec(2, 34, Rect(0, 0, 320, 240), Size(320, 240), 0, true)

    /**
     * Maps the points in place through the edge's sensor-to-buffer transform and returns the same
     * array.
     */
    private fun mapped(edge: Edge, vararg sensorPoints: Float) = sensorPoints.also { edge.sensorToBufferTransform.mapPoints(it) }

    @Test
    fun transformInputsMakesAnEdgePerOutput() {
        val edges = node.transformInputs(ProcessorInput(input, listOf(rotated, mirrored)))
        val first = edges[rotated]!!
        val second = edges[mirrored]!!
        assertEquals(listOf(Size(480, 640), -90, false, Rect(0, 0, 480, 640)), listOf(first.streamSpec.resolution, first.rotationDegrees, first.mirroring, first.cropRect))
        assertEquals(listOf(Size(320, 240), 0, true), listOf(second.streamSpec.resolution, second.rotationDegrees, second.mirroring))
        // Sensor (1280, 960) halves to (640, 480), and the 90-degree turn then takes buffer point
        // (x, y) to (480 - y, x), giving (0, 640), while the origin gives (480, 0). The mirrored
        // edge maps (640, 480) to (320, 240) and flips x to 320 - x.
        assertArrayEquals(floatArrayOf(480f, 0f, 0f, 640f), mapped(first, 0f, 0f, 1280f, 960f), 0.01f)
        assertArrayEquals(floatArrayOf(320f, 0f, 0f, 240f), mapped(second, 0f, 0f, 640f, 480f), 0.01f)
        // Only the input edge asks the processor for a surface.
        assertEquals(Size(640, 480), requests.single().resolution)
        val surface = Surface(SurfaceTexture(0))
        first.settableSurface.future.set(surface)
        // The output is handed over on the main looper, so nothing arrives until that looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(surface, outputs.single().surface)
        // After invalidate the edge accepts a new surface, which produces a second output.
        first.invalidate()
        first.settableSurface.future.set(surface)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, outputs.size)
    }

    @Test
    fun transformInputsRefusesWhatItCannotDo() {
        // A 90-degree rotation without swapping the size throws IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { node.transformInputs(ProcessorInput(input, listOf(OutputSpec(1, 34, Rect(0, 0, 640, 480), Size(640, 480), 90, false)))) }
        val entry = node.transformInputs(ProcessorInput(input, listOf(mirrored))).entries.single()
        // An output edge can be linked only once.
        assertEquals("Consumer can only be linked once.", assertThrows(IllegalStateException::class.java) { node.linkOutputEdge(input, entry) }.message)
        var offMain: Throwable? = null
        // Off the main thread, transformInputs throws IllegalStateException; runCatching catches
        // it on that thread, and join waits for the thread to finish.
        Thread { offMain = runCatching { node.transformInputs(ProcessorInput(input, listOf())) }.exceptionOrNull() }.apply { start(); join() }
        assertTrue(offMain is IllegalStateException)
        requests.clear()
        processor.release()
        val released = Edge(1, 34, StreamSpec(Size(640, 480)), Matrix(), false, Rect(0, 0, 640, 480), 0, 0, false)
        // After release the node makes no surface request and cancels the input edge's surface
        // future.
        node.transformInputs(ProcessorInput(released, listOf()))
        assertTrue(requests.isEmpty() && released.settableSurface.future.isCancelled)
    }

    @Test
    fun disposeAndCloseCloseTheOutputEdges() {
        val edges = node.transformInputs(ProcessorInput(input, listOf(rotated, mirrored))).values.toList()
        // dispose releases the processor and closes every output edge.
        node.dispose()
        assertTrue(processor.released.get() && edges.all { it.closed })
        val other = MediaHolder(CameraSource(), processor, "node")
        val inputEdge = Edge(1, 34, StreamSpec(Size(640, 480)), Matrix(), false, Rect(0, 0, 640, 480), 0, 0, false)
        val outputs = other.transformInputs(ProcessorInput(inputEdge, listOf(mirrored))).values
        // Closing the input edge closes its outputs.
        inputEdge.close()
        assertTrue(outputs.single().closed)
    }
}
