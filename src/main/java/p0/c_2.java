package p0;

/** The camera info could not be read. */
public class c_2 extends RuntimeException {
}
