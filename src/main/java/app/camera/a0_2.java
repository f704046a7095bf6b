package app.camera;

import java.util.ArrayList;

/** An image reader: n its listeners. */
public final class a0_2 {
   public final ArrayList<x.w0_2> n = new ArrayList<>();
}
