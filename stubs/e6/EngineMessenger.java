// Stand-in for the Flutter engine's binary messenger, which is not here: it delivers the messages
// of each channel to the handler set for it, in this process.
package e6;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class EngineMessenger {
   private final Map<String, Object[]> handlers = new HashMap<>();

   /** Sets the channel's handler, run on the queue when one is given; null clears it. */
   public synchronized void setMessageHandler(String channel, n6.BinaryMessageHandler handler, m3.TaskQueue queue) {
      if (handler == null) {
         this.handlers.remove(channel);
      } else {
         this.handlers.put(channel, new Object[] {handler, queue});
      }
   }

   /** A queue running its tasks in order on a thread of its own. */
   public m3.TaskQueue makeBackgroundTaskQueue(n6.TaskQueueOptions options) {
      // The options are ignored, so every queue runs its tasks one at a time, whereas Flutter
      // makes a concurrent queue when the options are not serial.
      return Executors.newSingleThreadExecutor()::execute;
   }

   /** Delivers the message to the channel's handler, and its answer to the reply; no handler answers null. */
   public void send(String channel, ByteBuffer message, n6.BinaryReply reply) {
      Object[] entry;
      synchronized (this) {
         entry = this.handlers.get(channel);
      }
      n6.BinaryReply answer = reply != null ? reply : bytes -> { };
      if (entry == null) {
         answer.reply(null);
         return;
      }
      Runnable task = () -> ((n6.BinaryMessageHandler) entry[0]).onMessage(message, answer);
      if (entry[1] == null) {
         task.run();
      } else {
         ((m3.TaskQueue) entry[1]).dispatch(task);
      }
   }
}
