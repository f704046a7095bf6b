package e2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

/** A data store: d updates its value through a transform, i is its data flow. */
public interface DataStore {
   Object d(Function2<Object, Object, Object> transform, Continuation<Object> continuation);

   Flow i();
}
