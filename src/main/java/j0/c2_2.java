package j0;

import java.util.List;

/** The quirks of the device. */
public final class c2_2 {
   public final List a;

   public c2_2(List quirks) {
      this.a = quirks;
   }
}
