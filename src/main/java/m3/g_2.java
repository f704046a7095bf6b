package m3;

/** A task queue: runs the tasks given to it. */
public interface g_2 {
   void a(Runnable task);
}
