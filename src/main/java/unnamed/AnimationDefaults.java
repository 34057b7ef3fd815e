/*
 * Builds shared animation constants once, at class load: a converter made from two indexed parts,
 * a threshold that packs 0.01f into both halves of a long, a spec wrapping that threshold, and a
 * NaN offset.
 */
package unnamed;

public abstract class AnimationDefaults {
    public static final VectorConverter DefaultSpring;
    public static final long VisibilityThreshold;
    public static final AnimSpec DefaultThresholdSpec;
    public static final Vector2 UnspecifiedOffset;

    static {
        IndexedConverter springFirst = new IndexedConverter(5);
        IndexedConverter springSecond = new IndexedConverter(6);
        DefaultSpring = new VectorConverter(springFirst, springSecond);
        // The raw bits of 0.01f fill both the high and low 32 bits. The mask stops sign extension
        // of the low half from overwriting the high half.
        VisibilityThreshold = (long)Float.floatToRawIntBits(0.01f) << 32 | (Float.floatToRawIntBits(0.01f) & 0xffffffffL);
        DefaultThresholdSpec = new AnimSpec(new PackedVectorAlt(VisibilityThreshold));
        UnspecifiedOffset = new Vector2(Float.NaN, Float.NaN);
    }
}
