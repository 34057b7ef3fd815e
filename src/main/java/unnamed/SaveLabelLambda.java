package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** 3: the API key's save button label, which says whether a key is replaced. */
public final class SaveLabelLambda implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public final boolean keySet;

    public SaveLabelLambda(int kind, boolean keySet) {
        this.kind = kind;
        this.keySet = keySet;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ScreenContent.saveKeyLabel(keySet, (UiComposer) composer, 0);
        return Unit.INSTANCE;
    }
}
