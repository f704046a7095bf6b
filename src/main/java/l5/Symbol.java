package l5;

/** A marker value, equal only to itself. */
public final class Symbol {
   public final String a;

   public Symbol(String name) {
      this.a = name;
   }

   @Override
   public String toString() {
      return this.a;
   }
}
