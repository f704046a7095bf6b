package a1;

import java.io.File;

/** The output file of a recording. */
public final class o_2 {
   public final File c;

   public o_2(File file) {
      this.c = file;
   }
}
