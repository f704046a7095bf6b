package a1;

/** File output options of a recording. */
public final class FileOutputOptions {
   public final FileOutput b;

   public FileOutputOptions(FileOutput file) {
      this.b = file;
   }
}
