// Stand-in for the camera library's device quirk of JPEGs with bad data before their image.
package androidx.camera.core.internal.compat.quirk;

/**
 * CameraX's quirk has methods; this one has none.
 */
public class IncorrectJpegMetadataQuirk {
}
