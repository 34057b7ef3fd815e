/*
 * Changes state by 12, with mode and eb4.q(state) deciding the direction and whether anything
 * happens.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TimeShiftAction implements Function0 {
    public final int mode;
    public final gb4 state;

    public TimeShiftAction(int mode, gb4 state) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        gb4 target = this.state;
        // Mode 0 passes target.e() minus 12 to target.a only when eb4.q(target) is true. Any other
        // mode adds 12 only when it is false; for example, mode 0 with e() 15 and q true calls
        // a(3).
        switch (i) {
            case 0:
                if (eb4.q(target)) {
                    target.a(target.e() - 12);
                }
                return unit;
            default:
                if (!eb4.q(target)) {
                    target.a(target.e() + 12);
                }
                return unit;
        }
    }
}
