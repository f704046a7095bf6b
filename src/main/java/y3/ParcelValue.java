/*
 * Parcelable whose parcel form is just its one string; describeContents reports no special objects
 * such as file descriptors.
 */
package y3;

import android.os.Parcel;
import android.os.Parcelable;

/** A value sent to a service in a parcel, such as a credential. */
public class ParcelValue implements Parcelable {
   public final String value;

   public ParcelValue(String value) {
      this.value = value;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.value);
   }
}
