/*
 * A store whose updateData applies a two-argument transform with a continuation and whose getData
 * gives a Flow of its data.
 */
package e2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

/** A data store: updateData updates its value through a transform, getData is its data flow. */
public interface DataStore {
   Object updateData(Function2<Object, Object, Object> transform, Continuation<Object> continuation);

   Flow getData();
}
