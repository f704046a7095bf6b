/*
 * Plain flag holder; the tests expect removeCallback to leave a retained listener in place.
 */
package x;

/** A listener of an image reader; retained keeps it in the list. */
public class ImageListener {
   public boolean retained;
}
