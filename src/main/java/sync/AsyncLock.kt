/*
 * Alias for the coroutine Mutex, which suspends waiters instead of blocking threads.
 */
package sync

typealias AsyncLock = kotlinx.coroutines.sync.Mutex
