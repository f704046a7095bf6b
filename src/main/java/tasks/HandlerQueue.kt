package tasks

/** The task queue a channel's handler runs on. */
typealias HandlerQueue = m3.TaskQueue
