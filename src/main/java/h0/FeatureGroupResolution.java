package h0;

/** The result of resolving a feature group. */
public abstract class FeatureGroupResolution {
}
