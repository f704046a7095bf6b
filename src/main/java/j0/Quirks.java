/*
 * Holds the device's quirk objects as one list.
 */
package j0;

import java.util.List;

/** The quirks of the device. */
public final class Quirks {
   public final List all;

   public Quirks(List quirks) {
      this.all = quirks;
   }
}
