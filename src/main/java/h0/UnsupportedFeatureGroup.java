/*
 * The shared outcome when no group is supported; the private constructor keeps INSTANCE the only
 * one.
 */
package h0;

/** No supported group. */
public final class UnsupportedFeatureGroup extends FeatureGroupResolution {
   public static final UnsupportedFeatureGroup INSTANCE = new UnsupportedFeatureGroup();

   private UnsupportedFeatureGroup() {
   }
}
