/*
 * Main-thread helpers based on the main Looper: a check that the caller is on it, and
 * inline-or-post task running.
 */
package threads

import android.os.Handler
import android.os.Looper
import checks.Require

object Threads {
    fun checkMainThread() = Require.checkState("Not in application's main thread", Looper.getMainLooper().isCurrentThread)

    /** Runs the task now on the main thread, else posts it there. */
    fun runOnMain(task: Runnable) {
        if (Looper.getMainLooper().isCurrentThread) task.run() else Handler(Looper.getMainLooper()).post(task)
    }
}
