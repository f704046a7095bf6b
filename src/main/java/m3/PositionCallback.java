/*
 * A callback that receives each new Location as it arrives.
 */
package m3;

import android.location.Location;

/** Told each new position. */
public interface PositionCallback {
   void onPositionChanged(Location location);
}
