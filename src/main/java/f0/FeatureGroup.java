/*
 * Holds a set of features that form one group.
 */
package f0;

import java.util.Set;

/** A group of features used together. */
public final class FeatureGroup {
   public final Set features;

   public FeatureGroup(Set features) {
      this.features = features;
   }
}
