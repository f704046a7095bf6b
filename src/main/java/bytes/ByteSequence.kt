/*
 * Holds bytes copied at creation, so later writes to the caller's array don't reach it.
 */
package bytes

/** A sequence of bytes, copied in. */
class ByteSequence private constructor(val data: ByteArray) {
    companion object {
        fun copyOf(data: ByteArray) = ByteSequence(data.copyOf())
    }
}
