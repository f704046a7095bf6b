/*
 * Wraps a two-argument function and forwards each invoke's arguments and result unchanged; only
 * the first constructor argument is kept.
 */
package h2;

import kotlin.jvm.functions.Function2;

/** A function that runs the action it wraps. */
public final class DelegatingFunction implements Function2<Object, Object, Object> {
   private final Function2<Object, Object, Object> action;

   public DelegatingFunction(Function2<Object, Object, Object> action, Object unused, int kind) {
      this.action = action;
   }

   @Override
   public Object invoke(Object first, Object second) {
      return this.action.invoke(first, second);
   }
}
