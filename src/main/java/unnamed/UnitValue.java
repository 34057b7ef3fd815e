package unnamed;

import kotlin.Unit;

/** Kotlin's Unit, as the Java files (INSTANCE) and the Kotlin files (instance) read it. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;
    public static final Unit instance = Unit.INSTANCE;

    private UnitValue() {
    }
}
