/*
 * Routes a capture's outcome: CaptureCallbacks hands errors to a CaptureListener, and ReplyTask
 * passes a message to the Reply of a CaptureResultHandler, whose ResultProxy holds a Handler.
 */
package plugin

import android.os.Handler
import camera.CaptureException
import messaging.Reply

/** Told the error of a capture. */
fun interface CaptureListener {
    fun onError(exception: CaptureException)
}

object CaptureCallbacks {
    fun reportError(exception: CaptureException, listener: CaptureListener) = listener.onError(exception)
}

/** Where a capture's answer is posted. */
class ResultProxy(val executor: Handler)

/** Answers the caller of a capture through the reply, on the proxy's executor. */
class CaptureResultHandler(val proxy: ResultProxy, val reply: Reply)

/** Hands the message to the result handler's reply. */
class ReplyTask(val kind: Int, val handler: CaptureResultHandler, val message: Any?) : Runnable {
    /**
     * Replies on whichever thread runs the task, such as the proxy's Handler when posted there.
     */
    override fun run() = handler.reply.reply(message)
}
