/*
 * Callback taking the listener as a plain Object, so implementations cast it.
 */
package x3;

/** Tells a listener of an event. */
public interface ListenerNotifier {
   void notifyListener(Object listener);
}
