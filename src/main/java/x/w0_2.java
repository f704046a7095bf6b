package x;

/** A listener of an image reader; b keeps it in the list. */
public class w0_2 {
   public boolean b;
}
