/*
 * The feature types a Feature can have.
 */
package g0;

/** The types of groupable camera features. */
public enum FeatureType {
   DYNAMIC_RANGE,
   FPS_RANGE,
   STABILIZATION,
   IMAGE_FORMAT,
   RECORDING_QUALITY
}
