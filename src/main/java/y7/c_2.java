package y7;

public final class c_2 {
   /** What a state flow stores for null. */
   public static final l5.e_2 b = new l5.e_2("NULL");
}
