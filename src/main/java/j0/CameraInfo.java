/*
 * Holds a camera's supported features, which Feature.isSupported checks, and a list of feature
 * sets it cannot combine, both kept as passed.
 */
package j0;

import java.util.List;
import java.util.Set;

/** Stand-in for a camera's info: the features it supports and the groups of them it cannot combine. */
public final class CameraInfo {
   public final Set supportedFeatures;
   public final List<Set> uncombinableFeatures;

   public CameraInfo(Set supported, List<Set> uncombinable) {
      this.supportedFeatures = supported;
      this.uncombinableFeatures = uncombinable;
   }
}
