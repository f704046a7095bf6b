/*
 * Contract for channel messaging: a handler registered per channel name, optionally bound to a
 * task queue the messenger creates, and sends that either expect a binary reply or expect none.
 */
package n6;

import java.nio.ByteBuffer;

/** A binary messenger: handlers by channel, and messages sent to them. */
public interface BinaryMessenger {
   void setMessageHandler(String channel, BinaryMessageHandler handler, m3.TaskQueue queue);

   m3.TaskQueue makeBackgroundTaskQueue(TaskQueueOptions options);

   void setMessageHandler(String channel, BinaryMessageHandler handler);

   void send(String channel, ByteBuffer message, BinaryReply reply);

   void send(String channel, ByteBuffer message);
}
