/*
 * One shared symbol, compared by identity, that StateFlow stores in place of null.
 */
package y7;

public final class NullSurrogate {
   /** What a state flow stores for null. */
   public static final l5.Symbol NULL = new l5.Symbol("NULL");
}
