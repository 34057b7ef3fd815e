/*
 * Resolves packed long values for animation states from the host's lookup and, in mode 0, turns a
 * transition's from and to values into an AnimationSpec. Both branches read host fields in the
 * same way: the current state resolves to lastValue or to the key fallback, while any other state
 * reads its entry's bits from lookup.values and gets 0 when it has no entry.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;

public final class AnimationValueLookup extends SingleArgBase implements UnaryFunction {
    public final AnimationHost source;
    /**
     * Fallback value for the current state when lastValue still holds the sentinel.
     */
    public final long key;
    /**
     * Selects the branch in invoke: 0 expects a TransitionKey and returns an AnimationSpec, and
     * any other value treats the argument as a state and returns a PackedLongPair.
     */
    public final int mode;

    public AnimationValueLookup(AnimationHost animationHost, long j, int i) {
        super(1);
        this.mode = i;
        this.source = animationHost;
        this.key = j;
    }

    @Override
    public final Object invoke(Object obj) {
        AnimationSpec animationSpecTween;
        switch (this.mode) {
            case 0:
                TransitionKey transition = (TransitionKey) obj;
                // Stays 0 when the target state has no entry, so a missing state animates toward a
                // zero packed value.
                long j = 0;
                long j2;
                // the current state uses lastValue unless it still holds the sentinel
                if (ValueChecks.areEqual(transition.from(), this.source.lookup.current())) {
                    j2 = !PackedLongPair.isUnspecified(
                                    this.source.lastValue,
                                    -9223372034707292160L)
                            ? this.source.lastValue
                            : this.key;
                } else {
                    // A source state that is not current takes its stored value, or 0 when
                    // lookup.values has no entry for it.
                    StateEntry fromEntry =
                            (StateEntry)
                                    this.source.lookup.values.get(transition.from());
                    j2 = fromEntry != null
                            ? ((PackedLongPair) fromEntry.getValue()).bits
                            : 0L;
                }
                StateEntry stateEntry =
                        (StateEntry)
                                this.source.lookup.values.get(transition.to());
                if (stateEntry != null) {
                    j = ((PackedLongPair) stateEntry.getValue()).bits;
                }
                // When specState holds no SpringSpec, or its interpolator returns null for this
                // pair, the spec from TimeUtils.spring is returned instead.
                SpringSpec springSpec =
                        (SpringSpec) this.source.specState.getValue();
                return (springSpec == null
                                || (animationSpecTween =
                                                (AnimationSpec)
                                                        springSpec.interpolator.interpolate(
                                                                new PackedLongPair(
                                                                        j2),
                                                                new PackedLongPair(
                                                                        j)))
                                        == null)
                        ? TimeUtils.spring(0.0f, 400.0f, null, 5)
                        : animationSpecTween;
            // Uses the same source-value rule as mode 0 for a single state and returns the value
            // wrapped instead of interpolated.
            default:
                long j3 = 0L;
                if (ValueChecks.areEqual(obj, this.source.lookup.current())) {
                    j3 = !PackedLongPair.isUnspecified(
                                    this.source.lastValue, -9223372034707292160L)
                            ? this.source.lastValue
                            : this.key;
                } else {
                    StateEntry stateEntry2 =
                            (StateEntry) this.source.lookup.values.get(obj);
                    if (stateEntry2 != null) {
                        j3 = ((PackedLongPair) stateEntry2.getValue()).bits;
                    }
                }
                return new PackedLongPair(j3);
        }
    }
}
