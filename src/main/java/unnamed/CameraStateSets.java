/*
 * Builds read-only enum sets of AfState, AeState and AwbState values once, when the class loads.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public abstract class CameraStateSets {
    public static final Set afSettledStates;
    public static final Set aeConvergedStates;
    public static final Set aeStates;
    public static final Set awbSettledStates;

    static {
        AfState afState = AfState.PASSIVE_FOCUSED;
        AfState afState2 = AfState.PASSIVE_NOT_FOCUSED;
        AfState afState3 = AfState.LOCKED_FOCUSED;
        AfState afState4 = AfState.LOCKED_NOT_FOCUSED;
        // The sets are wrapped as unmodifiable, so calling add or remove on them throws
        // UnsupportedOperationException.
        afSettledStates = Collections.unmodifiableSet(EnumSet.of(afState, afState2, afState3, afState4));
        // UNKNOWN counts alongside CONVERGED in this set.
        awbSettledStates = Collections.unmodifiableSet(EnumSet.of(AwbState.CONVERGED, AwbState.UNKNOWN));
        AeState aeState = AeState.CONVERGED;
        AeState aeState2 = AeState.FLASH_REQUIRED;
        AeState aeState3 = AeState.UNKNOWN;
        aeStates = Collections.unmodifiableSet(EnumSet.of(aeState, aeState2, aeState3));
        // aeConvergedStates starts as a copy of aeStates and drops FLASH_REQUIRED and UNKNOWN,
        // which leaves only CONVERGED; working on a copy keeps aeStates unchanged.
        EnumSet enumSetCopyOf = EnumSet.copyOf(aeStates);
        enumSetCopyOf.remove(aeState2);
        enumSetCopyOf.remove(aeState3);
        aeConvergedStates = Collections.unmodifiableSet(enumSetCopyOf);
    }
}
