package a6;

/** A provider of a value. */
public interface Provider {
   Object get();
}
