package unnamed;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapper {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Maps each listed Lifecycle.Event ordinal to case numbers 1 to 7, and unlisted slots stay 0. A
        // constant missing at runtime raises NoSuchFieldError, which only leaves its slot at 0.
        int[] ordinals = new int[Lifecycle.Event.values().length];
        try {
            ordinals[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_RESUME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = ordinals;
    }
}
