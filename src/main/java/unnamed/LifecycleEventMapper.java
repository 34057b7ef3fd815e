package unnamed;

public abstract class LifecycleEventMapper {
    public static final int[] $SwitchMap$unnamed$ra2;

    static {
        // Maps each listed ra2 ordinal to case numbers 1 to 7, and unlisted slots stay 0. A
        // constant missing at runtime raises NoSuchFieldError, which only leaves its slot at 0.
        int[] ordinals = new int[ra2.values().length];
        try {
            ordinals[ra2.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ra2.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ra2.ON_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ra2.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ra2.ON_RESUME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ra2.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ra2.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ra2 = ordinals;
    }
}
