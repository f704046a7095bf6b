package d0;

import java.util.List;
import java.util.Set;

/** A session config: p its required features, n its use cases. */
public final class SessionConfig {
   public final Set p;
   public final List n;

   public SessionConfig(Set requiredFeatures, List useCases) {
      this.p = requiredFeatures;
      this.n = useCases;
   }
}
