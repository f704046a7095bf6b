/*
 * Accepts Runnable tasks to run; implementations decide how and when.
 */
package m3;

/** A task queue: runs the tasks given to it. */
public interface TaskQueue {
   void dispatch(Runnable task);
}
