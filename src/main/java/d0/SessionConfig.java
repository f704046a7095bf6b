/*
 * Pairs required features with use cases and keeps both raw collections as passed, so later
 * changes by the caller show here.
 */
package d0;

import java.util.List;
import java.util.Set;

/** A session config: its required features and its use cases. */
public final class SessionConfig {
   public final Set requiredFeatures;
   public final List useCases;

   public SessionConfig(Set requiredFeatures, List useCases) {
      this.requiredFeatures = requiredFeatures;
      this.useCases = useCases;
   }
}
