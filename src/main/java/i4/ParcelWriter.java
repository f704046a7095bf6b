/*
 * Writes an optional Parcelable behind an int presence flag.
 */
package i4;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelWriter {
   /** Writes 0 for null, else 1 and the parcelable. */
   public static void writeOptional(Parcel parcel, Parcelable value) {
      if (value == null) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(1);
         // A reader must read the flag first, and read the parcelable only after a 1.
         value.writeToParcel(parcel, 0);
      }
   }
}
