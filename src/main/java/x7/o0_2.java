package x7;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** A state flow: holds one value; collecting it emits the current value. */
public final class o0_2 extends o4.a_2 {
   private final AtomicReference<Object> value;

   public o0_2(Object initial) {
      this.value = new AtomicReference<>(initial == null ? y7.c_2.b : initial);
   }

   public Object g() {
      Object current = this.value.get();
      return current == y7.c_2.b ? null : current;
   }

   /** Sets update if the stored value is still expect. */
   public boolean j(Object expect, Object update) {
      return this.value.compareAndSet(expect, update);
   }

   @Override
   public Object collect(FlowCollector collector, Continuation continuation) {
      return collector.emit(this.g(), continuation);
   }
}
