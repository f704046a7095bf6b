package x7;

/** A flow collector. */
public interface h_2 {
   Object a(Object value, d7.d_2 continuation);
}
