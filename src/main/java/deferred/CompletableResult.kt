/*
 * Records only that completion happened; the volatile flag makes it visible across threads.
 */
package deferred

/** A result that completes once. */
class CompletableResult {
    @Volatile
    private var completed = false

    fun isCompleted() = completed

    fun complete(value: Any?) {
        completed = true
    }
}
