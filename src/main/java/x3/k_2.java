package x3;

/** A remote call run against a client, completing the given source. */
public interface k_2 {
   void accept(Object client, Object source);
}
