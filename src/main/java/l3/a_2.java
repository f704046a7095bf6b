package l3;

/** Told the location errors by code. */
public interface a_2 {
   void onError(int code);
}
