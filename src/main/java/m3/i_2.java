package m3;

import android.location.Location;

/** Told each new position. */
public interface i_2 {
   void a(Location location);
}
