/*
 * Holds an owner, a spec and a replaceable interpolator, and wraps the given float start value in
 * a new FloatValueHolder at construction.
 */
package unnamed;

public final class TransitionState
{
    public final ValueHolder valueHolder;
    public final Owner owner;
    public final Spec spec;
    public EasingCurve interpolator;
    
    public TransitionState(final Owner owner, final Spec spec, final float value, final EasingCurve interpolator) {
        this.owner = owner;
        this.spec = spec;
        this.valueHolder = new FloatValueHolder(value);
        this.interpolator = interpolator;
    }
}
