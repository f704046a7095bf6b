package n6;

/** Options of a task queue. */
public class TaskQueueOptions {
}
