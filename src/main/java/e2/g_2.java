package e2;

/** A data store: d updates its value through a transform, i is its data flow. */
public interface g_2 {
   Object d(m7.p_2 transform, f7.h_2 continuation);

   x7.g_2 i();
}
