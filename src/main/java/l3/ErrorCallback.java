/*
 * A callback that receives location errors as int codes.
 */
package l3;

/** Told the location errors by code. */
public interface ErrorCallback {
   void onError(int code);
}
