package x7;

/** A flow: hands its values to the collector. */
public interface g_2 {
   Object h(h_2 collector, d7.d_2 continuation);
}
