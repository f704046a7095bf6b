/*
 * Declares camera-side marker types and ProvideTask, which passes the SurfaceRequest to the
 * wrapped SurfaceProcessor on whatever thread runs it.
 */
package surface

import processing.ProcessorWrapper
import processing.SurfaceRequest

/** The camera a node's input comes from. */
class CameraSource

/** The camera device's config. */
class CameraConfig

/** Gives the processor the input's surface request. */
class ProvideTask(val kind: Int, val processor: ProcessorWrapper, val request: SurfaceRequest) : Runnable {
    override fun run() = processor.processor.onInputSurface(request)
}
