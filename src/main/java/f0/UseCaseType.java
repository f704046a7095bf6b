/*
 * The four use case types; Camera's ordinalOf numbers them from 0.
 */
package f0;

/** The use case types. */
public enum UseCaseType {
   PREVIEW,
   VIDEO_CAPTURE,
   IMAGE_ANALYSIS,
   IMAGE_CAPTURE
}
