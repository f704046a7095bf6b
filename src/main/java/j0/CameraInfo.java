package j0;

import java.util.List;
import java.util.Set;

/** Stand-in for a camera's info: a the features it supports, b the groups it cannot combine. */
public final class CameraInfo {
   public final Set a;
   public final List<Set> b;

   public CameraInfo(Set supported, List<Set> uncombinable) {
      this.a = supported;
      this.b = uncombinable;
   }
}
