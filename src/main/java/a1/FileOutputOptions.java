/*
 * Wraps one FileOutput, fixed at construction, as a recording's output options.
 */
package a1;

/** File output options of a recording. */
public final class FileOutputOptions {
   public final FileOutput fileOutput;

   public FileOutputOptions(FileOutput file) {
      this.fileOutput = file;
   }
}
