package n6;

import java.nio.ByteBuffer;

/** Handles a binary message of a channel and answers through the reply. */
public interface d_2 {
   void a(ByteBuffer message, e_2 reply);
}
