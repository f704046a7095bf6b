/*
 * Filters a flow of cache states down to values, passing only the values of DataState items to the
 * downstream collector.
 */
package e2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Hands the value of each data state to the downstream collector. */
public final class DataValueCollector implements FlowCollector {
   private final FlowCollector downstream;

   public DataValueCollector(FlowCollector downstream, int kind) {
      this.downstream = downstream;
   }

   @Override
   public Object emit(Object state, Continuation continuation) {
      // Other states, such as UnreadState, ReadFailedState or FinalState, emit nothing and return
      // Unit.
      return state instanceof DataState ? this.downstream.emit(((DataState) state).value, continuation) : Unit.INSTANCE;
   }
}
