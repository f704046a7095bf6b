package a1;

/** File output options of a recording. */
public final class p_2 {
   public final o_2 b;

   public p_2(o_2 file) {
      this.b = file;
   }
}
