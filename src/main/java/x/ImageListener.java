package x;

/** A listener of an image reader; b keeps it in the list. */
public class ImageListener {
   public boolean b;
}
