/*
 * An image with a width, a height, planes and a close operation.
 */
package d0;

/** An image: its width, its height and its planes. */
public interface ImageProxy {
   int getWidth();

   int getHeight();

   PlaneProxy[] getPlanes();

   void close();
}
