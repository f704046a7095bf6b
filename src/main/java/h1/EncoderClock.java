/*
 * Gives a monotonic time in microseconds by truncating the nanosecond reading.
 */
package h1;

/** The encoder's clock. */
public class EncoderClock {
   /** Now, in microseconds. */
   public long nowUs() {
      return System.nanoTime() / 1000;
   }
}
