/*
 * Callback whose client and source arrive untyped, so implementations cast both.
 */
package x3;

/** A remote call run against a client, completing the given source. */
public interface RemoteCall {
   void accept(Object client, Object source);
}
