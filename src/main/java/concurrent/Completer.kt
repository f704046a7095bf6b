package concurrent

import com.google.common.util.concurrent.SettableFuture

/** Completes a future with set. */
typealias Completer = SettableFuture<Any?>
