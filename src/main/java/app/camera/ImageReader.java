/*
 * Keeps a reader's image listeners in a mutable list that callers add to directly.
 */
package app.camera;

import java.util.ArrayList;

/** An image reader and its listeners. */
public final class ImageReader {
   public final ArrayList<x.ImageListener> listeners = new ArrayList<>();
}
