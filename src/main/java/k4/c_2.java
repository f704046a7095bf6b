package k4;

import android.os.Parcel;
import android.os.Parcelable;

/** A request sent to the service. */
public class c_2 implements Parcelable {
   public final String a;

   public c_2(String value) {
      this.a = value;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.a);
   }
}
