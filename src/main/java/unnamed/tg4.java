package unnamed;

import kotlin.Unit;

/** Kotlin's Unit under a recovered short name: a is its instance. */
public final class tg4 {
    public static final Unit a = Unit.INSTANCE;

    private tg4() {
    }
}
