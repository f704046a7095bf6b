package p0;

/** The camera info could not be read. */
public class CameraInfoUnavailableException extends RuntimeException {
}
