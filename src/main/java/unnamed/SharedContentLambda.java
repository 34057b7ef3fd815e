package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Composable singletons of UiHelpers (kinds 17, 18 and 19), held in its sharedContentSeventeen,
 * sharedContentEighteen and sharedContentNineteen. Nothing composes them, and they have no
 * bodies.
 */
public final class SharedContentLambda implements Function2<Object, Object, Object> {
    public final int kind;

    public SharedContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        throw new UnsupportedOperationException("SharedContentLambda " + kind + " is not implemented");
    }
}
