package a6;

/** A provider of a value. */
public interface b_2 {
   Object get();
}
