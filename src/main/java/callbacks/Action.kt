package callbacks

import app.media.MediaHolder
import processing.Edge
import processing.ProcessorWrapper
import processing.SurfaceOutput

/** Hands the surface output of a node's output edge to its processor, and logs a failure to make it. */
class Action(val node: MediaHolder, val edge: Edge, val kind: Int, val flag: Boolean) : o0.c_2 {
    override fun o(result: Any?) {
        val processor = node.primary as ProcessorWrapper
        processor.submit({ processor.processor.onOutputSurface(result as SurfaceOutput) }, {})
    }

    override fun k(error: Throwable) {
        android.support.v4.media.session.a_2.e0("SurfaceProcessorNode", "Failed to send SurfaceOutput to SurfaceProcessor.", error)
    }
}
