// Stand-in for the Flutter engine's native interface, which is not here: it only logs.
package io.flutter.embedding.engine;

import android.util.Log;

public final class FlutterJNI {
   /** Logs a debug message of the engine. */
   public static void log(String message) {
      Log.d("flutter", message);
   }
}
