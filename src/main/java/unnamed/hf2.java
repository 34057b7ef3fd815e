package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines' builders under a recovered short name. */
public final class hf2 {
    private hf2() {
    }

    /** launch, with its $default mask. */
    public static Job H(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return Coroutines.launch(scope, context, start, block, mask);
    }
}
