package output

import android.graphics.Rect
import android.util.Size

/** An output the processor makes from its input. */
class OutputSpec(val targets: Int, val format: Int, val cropRect: Rect, val size: Size, val rotationDegrees: Int, val mirroring: Boolean)
