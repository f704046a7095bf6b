package a1;

import java.io.File;

/** The output file of a recording. */
public final class FileOutput {
   public final File c;

   public FileOutput(File file) {
      this.c = file;
   }
}
