package e2;

/** A state of the data store's cache; a is its version. */
public abstract class z0_2 {
   public final int a;

   protected z0_2(int version) {
      this.a = version;
   }
}
