package m3;

/** A task queue: runs the tasks given to it. */
public interface TaskQueue {
   void a(Runnable task);
}
