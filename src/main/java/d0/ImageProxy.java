package d0;

/** An image: a its width, b its height, c its planes. */
public interface ImageProxy {
   int a();

   int b();

   PlaneProxy[] c();

   void close();
}
