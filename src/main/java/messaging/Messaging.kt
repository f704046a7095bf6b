/*
 * Channel messaging types: a codec between messages and bytes, a handler that answers through a
 * Reply, and ReplyAdapter, which decodes a binary answer with the channel's codec and passes it
 * on.
 */
package messaging

import app.media.MediaHolder
import java.nio.ByteBuffer

/** The binary messenger a channel sends through. */
typealias Messenger = n6.BinaryMessenger

/** Turns a channel's messages into bytes and back. */
interface MessageCodec {
    fun encode(message: Any?): ByteBuffer?

    fun decode(message: ByteBuffer?): Any?
}

/** Answers the messages of a channel. */
fun interface MessageHandler {
    fun onMessage(message: Any?, reply: Reply)
}

/** Takes the answer to a message. */
fun interface Reply {
    fun reply(reply: Any?)
}

/** Decodes the binary reply with the channel's codec and hands it to the reply. */
class ReplyAdapter(val kind: Int, val channel: MediaHolder, val reply: Reply) : n6.BinaryReply {
    override fun reply(reply: ByteBuffer?) {
        // The codec is read from channel.tertiary on each reply, the same slot that HandlerAdapter
        // uses.
        this.reply.reply((channel.tertiary as MessageCodec).decode(reply))
    }
}
