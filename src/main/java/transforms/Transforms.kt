/*
 * Size, rect and matrix helpers; rectToRect routes through a normalized square centred on the
 * origin so rotation and mirroring turn about the centre.
 */
package transforms

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.util.Size

object Transforms {
    private val NORMALIZED = RectF(-1f, -1f, 1f, 1f)

    fun sizeToRectF(size: Size) = RectF(0f, 0f, size.width.toFloat(), size.height.toFloat())

    fun rectSize(rect: Rect) = Size(rect.width(), rect.height())

    /** The size turned by the rotation: width and height swap for 90 and 270. */
    fun rotateSize(rotationDegrees: Int, size: Size) = if (rotationDegrees % 180 == 0) size else Size(size.height, size.width)

    fun sizesMatch(first: Size, second: Size) = first == second

    /** Maps the source onto the normalized rect, rotates, mirrors, then maps onto the target. */
    fun rectToRect(source: RectF, target: RectF, rotationDegrees: Int, mirroring: Boolean): Matrix {
        val matrix = Matrix()
        matrix.setRectToRect(source, NORMALIZED, Matrix.ScaleToFit.FILL)
        // Example: with source (0, 0, 64, 48), 90 degrees and target (0, 0, 48, 64), the source's
        // top-left (-1, -1) rotates to (1, -1) and lands at (48, 0).
        matrix.postRotate(rotationDegrees.toFloat())
        if (mirroring) {
            matrix.postScale(-1f, 1f)
        }
        val toTarget = Matrix()
        toTarget.setRectToRect(NORMALIZED, target, Matrix.ScaleToFit.FILL)
        matrix.postConcat(toTarget)
        return matrix
    }
}
