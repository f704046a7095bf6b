package f0;

/** The use case types. */
public enum d_2 {
   PREVIEW,
   VIDEO_CAPTURE,
   IMAGE_ANALYSIS,
   IMAGE_CAPTURE
}
