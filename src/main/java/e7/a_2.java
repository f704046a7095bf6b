package e7;

/** Marker results of suspending calls. */
public enum a_2 {
   COROUTINE_SUSPENDED
}
