package j0;

/** The camera's result of a capture. */
public class CaptureResult {
}
