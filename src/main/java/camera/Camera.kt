/*
 * Small camera helpers: an alias for ImageCaptureException, the input an output receives, and a
 * task that cancels a surface request when run.
 */
package camera

import android.graphics.Rect
import android.util.Size
import processing.SurfaceRequest
import surface.CameraSource

typealias CaptureException = d0.ImageCaptureException

object EnumOrdinals {
    /**
     * Returns the zero-based declaration position; for example, UseCaseType.IMAGE_ANALYSIS gives
     * 2.
     */
    fun ordinalOf(value: Enum<*>) = value.ordinal
}

/** What an output of the processor receives from its input. */
class InputInfo(val size: Size, val cropRect: Rect, val camera: CameraSource?, val rotationDegrees: Int, val mirroring: Boolean)

/** Cancels a surface request. */
class CancelTask(val request: SurfaceRequest, val kind: Int) : Runnable {
    override fun run() = request.cancel()
}
