package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Composable singletons of UiHelpers (kinds 5 and 6), held in its staticContentFive and
 * staticContentSix. Nothing composes them, and they have no bodies.
 */
public final class StaticContentLambda implements Function2<Object, Object, Object> {
    public final int kind;

    public StaticContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        throw new UnsupportedOperationException("StaticContentLambda " + kind + " is not implemented");
    }
}
