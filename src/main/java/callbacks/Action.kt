/*
 * Handles the future of a node's surface output. On success it hands the SurfaceOutput to the
 * processor wrapped in node.primary; on failure it logs a warning with the cause.
 */
package callbacks

import app.media.MediaHolder
import com.google.common.util.concurrent.FutureCallback
import processing.Edge
import processing.ProcessorWrapper
import processing.SurfaceOutput

/** Hands the surface output of a node's output edge to its processor, and logs a failure to make it. */
class Action(val node: MediaHolder, val edge: Edge, val kind: Int, val flag: Boolean) : FutureCallback<Any?> {
    override fun onSuccess(result: Any?) {
        val processor = node.primary as ProcessorWrapper
        // The cast to SurfaceOutput happens inside the submitted task, so a result of the wrong
        // type fails there, not in onSuccess.
        processor.submit({ processor.processor.onOutputSurface(result as SurfaceOutput) }, {})
    }

    override fun onFailure(error: Throwable) {
        android.support.v4.media.session.CameraHelpers.warn("SurfaceProcessorNode", "Failed to send SurfaceOutput to SurfaceProcessor.", error)
    }
}
