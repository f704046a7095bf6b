/*
 * A named marker that keeps Object identity equality; toString returns the name for display.
 */
package l5;

/** A marker value, equal only to itself. */
public final class Symbol {
   public final String symbol;

   public Symbol(String name) {
      this.symbol = name;
   }

   @Override
   public String toString() {
      return this.symbol;
   }
}
