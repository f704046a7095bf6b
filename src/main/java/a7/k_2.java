package a7;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public final class k_2 {
   public static LinkedHashSet i0(Collection items) {
      return new LinkedHashSet(items);
   }

   public static List f0(Collection items) {
      return new ArrayList(items);
   }

   /** A new list of the list's elements and then the element. */
   public static List a0(List list, Object element) {
      List result = new ArrayList(list);
      result.add(element);
      return result;
   }
}
