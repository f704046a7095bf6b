/*
 * Wires MediaHolder state into callbacks. HandlerAdapter reads the MessageCodec from a channel's
 * tertiary slot to decode each incoming message and to encode the handler's answer. ReleaseTask
 * reads a node's tertiary slot as a SmallMap and closes all of its edges through EdgeCloser.
 * EdgeInvalidatedListener hands an edge and its map entry back to linkOutputEdge.
 */
package app.media

import encoder.OutputConfig
import maps.SmallMap
import messaging.MessageCodec
import messaging.MessageHandler
import processing.Edge
import java.nio.ByteBuffer

/** Present when debug logging is on. */
class DebugHook

/** Takes the encoder's output config. */
fun interface OutputConfigConsumer {
    fun accept(config: OutputConfig)
}

/** Decodes a channel's binary message for the handler, and encodes its answer into the binary reply. */
class HandlerAdapter(val kind: Int, val channel: MediaHolder, val handler: MessageHandler) : n6.BinaryMessageHandler {
    override fun onMessage(message: ByteBuffer?, reply: n6.BinaryReply) {
        val codec = channel.tertiary as MessageCodec
        // The answer is encoded with the same codec that decoded the message, then goes to the
        // binary reply.
        handler.onMessage(codec.decode(message)) { reply.reply(codec.encode(it)) }
    }
}

/** Closes the output edges of a map. */
class EdgeCloser(val kind: Int, val edges: SmallMap) : Runnable {
    override fun run() = edges.values.forEach(Edge::close)
}

/** Closes the output edges of a node. */
class ReleaseTask(val kind: Int, val node: MediaHolder) : Runnable {
    /**
     * A null tertiary slot means there are no edges, so nothing is closed.
     */
    override fun run() {
        (node.tertiary as SmallMap?)?.let { EdgeCloser(kind, it).run() }
    }
}

/** Links an invalidated output edge of a node again. */
class EdgeInvalidatedListener(val node: MediaHolder, val input: Edge, val entry: Map.Entry<*, *>, val kind: Int) : Runnable {
    override fun run() = node.linkOutputEdge(input, entry)
}
