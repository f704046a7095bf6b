package a7;

import java.util.Collection;

public final class m_2 {
   /** The size of a collection, else the default. */
   public static int P(Iterable items, int defaultSize) {
      return items instanceof Collection ? ((Collection) items).size() : defaultSize;
   }
}
