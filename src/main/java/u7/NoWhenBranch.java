/*
 * Java-callable helper that always throws NoWhenBranchMatchedException.
 */
package u7;

public final class NoWhenBranch {
   /** Reached on a branch that no value should take. */
   public static void reached() {
      throw new kotlin.NoWhenBranchMatchedException();
   }
}
