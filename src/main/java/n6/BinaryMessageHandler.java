/*
 * Callback contract: the answer goes out by calling reply, not as a return value.
 */
package n6;

import java.nio.ByteBuffer;

/** Handles a binary message of a channel and answers through the reply. */
public interface BinaryMessageHandler {
   void onMessage(ByteBuffer message, BinaryReply reply);
}
