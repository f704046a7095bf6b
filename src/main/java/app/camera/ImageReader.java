package app.camera;

import java.util.ArrayList;

/** An image reader: n its listeners. */
public final class ImageReader {
   public final ArrayList<x.ImageListener> n = new ArrayList<>();
}
