/*
 * One-method callback through which a handler passes back its answer buffer.
 */
package n6;

import java.nio.ByteBuffer;

/** The binary reply to a message. */
public interface BinaryReply {
   void reply(ByteBuffer reply);
}
