package n6;

import java.nio.ByteBuffer;

/** The binary reply to a message. */
public interface e_2 {
   void a(ByteBuffer reply);
}
