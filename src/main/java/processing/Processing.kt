/*
 * Models the streams of a processing graph. An Edge holds one stream's spec and transform and owns
 * a DeferredSurface whose future its SurfaceRequests share; invalidate swaps in a fresh one for a
 * new consumer, and close runs the close listeners on its first call. OutputLinker turns a
 * delivered Surface into the SurfaceOutput for the processor, and ProcessorWrapper runs work on
 * the processor's executor with a fallback on rejection.
 */
package processing

import android.graphics.Matrix
import android.graphics.Rect
import android.util.Size
import android.view.Surface
import camera.InputInfo
import checks.Require
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import output.OutputSpec
import surface.CameraSource
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicBoolean

/** The stream of an edge. */
class StreamSpec(val resolution: Size) {
    /**
     * Seeds the builder with this spec's resolution, so build without changes gives a spec of the
     * same resolution.
     */
    fun toBuilder() = Builder(resolution)

    class Builder(var resolution: Size) {
        fun build() = StreamSpec(resolution)
    }
}

/** A surface that its consumer provides later. */
class DeferredSurface {
    val future: SettableFuture<Surface> = SettableFuture.create()

    fun getSurface(): ListenableFuture<Surface> = future
}

/** Asks for the surface of an edge; cancelling it cancels that surface. */
class SurfaceRequest(val resolution: Size, val camera: CameraSource, val surface: SettableFuture<Surface>) {
    /**
     * Cancelling without interrupt completes the edge's future as cancelled; a request made before
     * invalidate still holds the old future, so it cannot cancel the new one.
     */
    fun cancel() {
        surface.cancel(false)
    }
}

/** A surface the processor draws an output edge into. */
class SurfaceOutput(val surface: Surface, val edge: Edge, val format: Int, val inputInfo: InputInfo)

/** The caller's processor: it takes the input's surface request and the outputs' surfaces. */
interface SurfaceProcessor {
    fun onInputSurface(request: SurfaceRequest)

    fun onOutputSurface(output: SurfaceOutput)
}

/** A stream between the camera, the processor and the outputs. */
class Edge(
    val targets: Int,
    val format: Int,
    val streamSpec: StreamSpec,
    val sensorToBufferTransform: Matrix,
    val hasCameraTransform: Boolean,
    val cropRect: Rect,
    val rotationDegrees: Int,
    val targetRotation: Int,
    val mirroring: Boolean,
) {
    var settableSurface = DeferredSurface()
    var consumerLinked = false
    var closed = false
    val closeListeners = mutableListOf<Runnable>()
    private val invalidatedListeners = mutableListOf<Runnable>()

    fun checkNotClosed() = Require.checkState("Edge is already closed.", !closed)

    fun addOnInvalidatedListener(listener: Runnable) {
        invalidatedListeners += listener
    }

    /**
     * All requests made between two invalidate calls share one future, so the first surface set on
     * it serves them all.
     */
    fun createSurfaceRequest(camera: CameraSource, primary: Boolean) = SurfaceRequest(streamSpec.resolution, camera, settableSurface.future)

    /** The edge's surface is to be provided again, to a new consumer. */
    fun invalidate() {
        checkNotClosed()
        // Swapped before the listeners run, so they already see the fresh surface and an unlinked
        // edge.
        settableSurface = DeferredSurface()
        consumerLinked = false
        invalidatedListeners.forEach(Runnable::run)
    }

    fun close() {
        // A call after closed is set does nothing, so listeners do not run twice.
        if (!closed) {
            closed = true
            closeListeners.forEach(Runnable::run)
        }
    }
}

/** Turns the surface of an output edge into the output handed to the processor. */
class OutputLinker(val edge: Edge, val surface: DeferredSurface, val format: Int, val inputInfo: InputInfo, val extra: Any?) : AsyncFunction<Surface, SurfaceOutput> {
    override fun apply(input: Surface): ListenableFuture<SurfaceOutput> = Futures.immediateFuture(SurfaceOutput(input, edge, format, inputInfo))
}

class ProcessorInput(val inputEdge: Edge, val outputConfigs: List<OutputSpec>)

/** The caller's processor with the executor it runs on. */
class ProcessorWrapper(val processor: SurfaceProcessor, val executor: Executor) {
    val released = AtomicBoolean()

    /**
     * Only RejectedExecutionException leads to onFailure, run on the caller's thread; any other
     * exception from execute propagates.
     */
    fun submit(task: Runnable, onFailure: Runnable) {
        try {
            executor.execute(task)
        } catch (e: RejectedExecutionException) {
            onFailure.run()
        }
    }

    fun release() = released.set(true)

    override fun toString() = processor.toString()
}
