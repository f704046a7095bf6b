package o0;

/** Callback of a future: o on success, k on failure. */
public interface c_2 {
   void o(Object result);

   void k(Throwable error);
}
