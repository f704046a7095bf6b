package a7;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class y_2 {
   /** The set, then the list's elements not in it, in order. */
   public static LinkedHashSet w(Set set, List list) {
      LinkedHashSet union = new LinkedHashSet(set);
      union.addAll(list);
      return union;
   }

   /** Whether the use case is a video capture. */
   public static boolean t(Object useCase) {
      return ((d0.k2_2) useCase).a == f0.d_2.VIDEO_CAPTURE;
   }
}
