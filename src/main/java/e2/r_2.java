package e2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Hands the value of each data state to the downstream collector. */
public final class r_2 implements FlowCollector {
   private final FlowCollector downstream;

   public r_2(FlowCollector downstream, int kind) {
      this.downstream = downstream;
   }

   @Override
   public Object emit(Object state, Continuation continuation) {
      return state instanceof c_2 ? this.downstream.emit(((c_2) state).b, continuation) : Unit.INSTANCE;
   }
}
