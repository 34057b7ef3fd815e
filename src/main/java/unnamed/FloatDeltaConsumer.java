/*
 * Subtracts each incoming float from a shared FloatBox and passes the new running value to the
 * callback, returning Unit. The kind field chooses a branch, but both branches do the same
 * subtraction.
 */
package unnamed;

import kotlin.Unit;

public final class FloatDeltaConsumer implements CacheLookup {
    public final int kind;
    public final FloatBox holder;
    public final CacheLookup callback;

    public FloatDeltaConsumer(FloatBox holder, CacheLookup callback, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        CacheLookup target = this.callback;
        FloatBox box = this.holder;
        // The argument must be a boxed Float. Anything else throws ClassCastException, and null
        // throws NullPointerException on unboxing, before the box is changed.
        float f = (Float) obj;
        switch (i) {
            case 0:
                target.invoke(box.value -= f);
                return unit;
            default:
                target.invoke(box.value -= f);
                return unit;
        }
    }
}
