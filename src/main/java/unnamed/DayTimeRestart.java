/*
 * Restart block that calls UiHelpers.DayTimePicker again with the day, hour, minute and callback
 * captured when the scope was set up.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Runs UiHelpers.DayTimePicker again when its restart scope recomposes. */
public final class DayTimeRestart implements Function2<Object, Object, Object> {
    public final int selectedDay;
    public final int hour;
    public final int minute;
    public final TimeCallback onChange;
    public final int changedFlags;

    public DayTimeRestart(int selectedDay, int hour, int minute, TimeCallback onChange, int changedFlags) {
        this.selectedDay = selectedDay;
        this.hour = hour;
        this.minute = minute;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The changed argument is ignored. The stored flags, with bit 0 set, go through
        // updateChangedFlags, so stored flags 6 enter as 7. The composer must be a UiComposer, or
        // the cast throws.
        UiHelpers.DayTimePicker(selectedDay, hour, minute, onChange, (UiComposer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
