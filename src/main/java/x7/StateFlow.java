/*
 * Keeps one value in an AtomicReference and stores null as NullSurrogate.NULL, which getValue maps
 * back to null.
 */
package x7;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** A state flow: holds one value; collecting it emits the current value. */
public final class StateFlow extends o4.BaseFlow {
   private final AtomicReference<Object> value;

   public StateFlow(Object initial) {
      this.value = new AtomicReference<>(initial == null ? y7.NullSurrogate.NULL : initial);
   }

   public Object getValue() {
      Object current = this.value.get();
      return current == y7.NullSurrogate.NULL ? null : current;
   }

   /** Sets update if the stored value is still expect. */
   public boolean compareAndSet(Object expect, Object update) {
      // Compares references to the raw stored value, so a null held as the surrogate must be
      // matched with NullSurrogate.NULL, not null.
      return this.value.compareAndSet(expect, update);
   }

   @Override
   public Object collect(FlowCollector collector, Continuation continuation) {
      // Emits the current value once and returns, so later changes are not seen by this collector.
      return collector.emit(this.getValue(), continuation);
   }
}
