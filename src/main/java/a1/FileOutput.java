/*
 * Holds the final File that a recording's output goes to.
 */
package a1;

import java.io.File;

/** The output file of a recording. */
public final class FileOutput {
   public final File file;

   public FileOutput(File file) {
      this.file = file;
   }
}
