package l5;

/** A marker value, equal only to itself. */
public final class e_2 {
   public final String a;

   public e_2(String name) {
      this.a = name;
   }

   @Override
   public String toString() {
      return this.a;
   }
}
