/*
 * Static factory; a null value ends up stored as the null surrogate.
 */
package x7;

public final class StateFlows {
   /** A state flow starting at the value. */
   public static StateFlow create(Object value) {
      return new StateFlow(value);
   }
}
