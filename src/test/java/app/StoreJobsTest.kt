/*
 * Checks MediaHolder's collectFlow, which reads the store's file into its cache once and runs the
 * init tasks once, writing their result back. DispatchHolder(16) is a state cache that keeps the
 * newest state. DispatchHolder(0, store) forwards updateData and data to the store.
 */
package app

import app.camera.DispatchHolder
import app.media.MediaHolder
import deferred.CompletableResult
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import store.StoreImpl

class StoreJobsTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun store() = StoreImpl(folder.newFile().apply { writeText("v1") })

    /**
     * The cast fails the test if the cache does not hold data yet.
     */
    private fun cached(store: StoreImpl) = (store.cache.currentState as e2.DataState).value

    @Test
    fun collectFlowReadsOnce() = runBlocking {
        val store = store()
        val holder = MediaHolder(store, Mutex(), CompletableResult(), null)
        holder.collectFlow()
        assertEquals("v1", cached(store))
        store.file.writeText("v2")
        // A second call does not reread the file, so the cache keeps v1.
        holder.collectFlow()
        assertEquals("v1", cached(store))
    }

    @Test
    fun collectFlowRunsInitTasksOnceUnlessOneFails() = runBlocking {
        val store = store()
        var runs = 0
        // Each task receives the current value and returns the next one.
        val tasks = listOf<(Any?, Any?) -> Any?>({ value, _ -> runs++; "$value+a" }, { value, _ -> "$value+b" })
        val holder = MediaHolder(store, Mutex(), CompletableResult(), tasks)
        holder.collectFlow()
        holder.collectFlow()
        // Two calls ran the first task only once; the tasks run in list order, and their result is
        // both written to the file and cached.
        assertEquals(listOf(1, "v1+a+b", "v1+a+b"), listOf(runs, store.file.readText(), cached(store)))
        var failures = 0
        val failing = MediaHolder(store, Mutex(), CompletableResult(), listOf<(Any?, Any?) -> Any?>({ _, _ -> failures++; throw IllegalStateException() }))
        // A failing task leaves initialization undone, so every call retries the task and
        // rethrows; collectFlow suspends, hence the runBlocking inside the lambda.
        repeat(2) { assertThrows(IllegalStateException::class.java) { runBlocking { failing.collectFlow() } } }
        assertEquals(2, failures)
    }

    @Test
    fun updateSmallestStateKeepsTheNewestData() {
        val cache = DispatchHolder(16)
        assertSame(e2.UnreadState.INSTANCE, cache.currentState)
        val failed = e2.ReadFailedState(RuntimeException(), 0)
        cache.updateSmallestState(failed)
        assertSame(failed, cache.currentState)
        val first = e2.DataState("x", 1)
        cache.updateSmallestState(first)
        // Data with the same second argument as the current state is ignored, a larger one
        // replaces it, and newer data does not replace the final state.
        cache.updateSmallestState(e2.DataState("y", 1))
        assertSame(first, cache.currentState)
        val newer = e2.DataState("z", 2)
        cache.updateSmallestState(newer)
        assertSame(newer, cache.currentState)
        val closed = e2.FinalState(RuntimeException())
        cache.updateSmallestState(closed)
        cache.updateSmallestState(e2.DataState("w", 3))
        assertSame(closed, cache.currentState)
    }

    @Test
    fun dataStoreDelegation() = runBlocking {
        val store = store()
        val holder = DispatchHolder(0, store)
        // updateData returns the new value and writes it to the file.
        assertEquals("v1!", holder.updateData { value, _ -> "$value!" })
        assertEquals("v1!", store.file.readText())
        val collected = mutableListOf<Any?>()
        // The data flow emits the current value and completes, so collect returns.
        holder.data.collect { collected += it }
        assertEquals(listOf<Any?>("v1!"), collected)
    }
}
