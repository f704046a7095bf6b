/*
 * Gives an Executor that posts each task to the main looper, so a task always runs later and never
 * inline.
 */
package executors

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object CameraExecutors {
    /** Posts its tasks to the main thread. */
    fun mainThread() = Executor { Handler(Looper.getMainLooper()).post(it) }
}
