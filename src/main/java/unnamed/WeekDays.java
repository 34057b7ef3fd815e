package unnamed;

import java.time.DayOfWeek;
import java.util.Arrays;

/** DayOfWeek's constants, Monday to Sunday (Kotlin's DayOfWeek.entries). */
public final class WeekDays {
    private WeekDays() {
    }

    public static final EnumEntriesList ALL = new EnumEntriesList(Arrays.asList(DayOfWeek.values()));
}
