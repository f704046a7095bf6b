package d0;

/** An image: a its width, b its height, c its planes. */
public interface k1_2 {
   int a();

   int b();

   l1_2[] c();

   void close();
}
