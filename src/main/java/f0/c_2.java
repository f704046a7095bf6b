package f0;

import java.util.Set;

/** A group of features used together. */
public final class c_2 {
   public final Set a;

   public c_2(Set features) {
      this.a = features;
   }
}
