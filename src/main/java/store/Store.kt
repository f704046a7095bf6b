/*
 * Keeps a value as a file's text and numbers each write with a version counted up in this
 * instance. updateData reads the text, hands it to the transform, writes the result and pushes the
 * new state into the DispatchHolder cache that getData exposes as the flow. InitLockBlock instead
 * folds the holder's init tasks over the text and writes once, without touching the cache.
 */
package store

import app.camera.DispatchHolder
import app.media.MediaHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

typealias State = e2.CacheState

/** Runs blocks one at a time. */
class Coordinator {
    private val mutex = Mutex()

    suspend fun lock(block: suspend () -> Any?): Any? = mutex.withLock { block() }
}

/** A data store keeping its value as the text of a file; cache holds its latest state. */
class StoreImpl(val file: File) : e2.DataStore {
    @JvmField
    val cache = DispatchHolder(16)
    private var version = 0
    private val coordinator = Coordinator()

    fun coordinator() = coordinator

    /** Writes the value to the file as a new version. */
    fun write(value: Any?): e2.DataState {
        file.writeText(value.toString())
        return e2.DataState(value, ++version)
    }

    override suspend fun updateData(transform: (Any?, Any?) -> Any?): Any? {
        val data = write(suspendCoroutineUninterceptedOrReturn { continuation -> transform(readData(this, true).value, continuation) })
        cache.updateSmallestState(data)
        return data.value
    }

    override fun getData(): Flow<*> = cache

    companion object {
        /**
         * The version comes from memory, so a new StoreImpl reports 0 even when the file already
         * holds text.
         */
        fun readData(store: StoreImpl, hasLock: Boolean) = e2.DataState(store.file.readText(), store.version)
    }
}

/** Under the store's lock: reads the data, runs the holder's init tasks on it in order and writes the result. */
class InitLockBlock(val store: StoreImpl, val holder: MediaHolder, val extra: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        var value = StoreImpl.readData(store, true).value
        for (task in holder.tertiary as List<*>) {
            value = (task as (Any?, Any?) -> Any?)(value, null)
        }
        return store.write(value)
    }
}
