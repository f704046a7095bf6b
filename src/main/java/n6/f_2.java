package n6;

import java.nio.ByteBuffer;

/** A binary messenger: handlers by channel, and messages sent to them. */
public interface f_2 {
   void a(String channel, d_2 handler, m3.g_2 queue);

   m3.g_2 b(k_2 options);

   void c(String channel, d_2 handler);

   void e(String channel, ByteBuffer message, e_2 reply);

   void g(String channel, ByteBuffer message);
}
