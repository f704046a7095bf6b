package x3;

/** Tells a listener of an event. */
public interface h_2 {
   void f(Object listener);
}
