package n6;

import java.nio.ByteBuffer;

/** A binary messenger: handlers by channel, and messages sent to them. */
public interface BinaryMessenger {
   void a(String channel, BinaryMessageHandler handler, m3.TaskQueue queue);

   m3.TaskQueue b(TaskQueueOptions options);

   void c(String channel, BinaryMessageHandler handler);

   void e(String channel, ByteBuffer message, BinaryReply reply);

   void g(String channel, ByteBuffer message);
}
