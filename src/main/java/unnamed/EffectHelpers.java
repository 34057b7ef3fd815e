package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function2;

/** Effects. */
public final class EffectHelpers {
    private EffectHelpers() {}

    /** LaunchedEffect(key) { block }: the block is a suspend lambda (CoroutineScope, Continuation). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void launchedEffect(Function2 block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }
}
