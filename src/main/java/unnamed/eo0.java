package unnamed;

/** Obfuscated holder of a composable singleton: the privacy-policy button's label. */
public final class eo0 {
    private eo0() {
    }

    public static final ComposableContent b = new ComposableContent(new ButtonLabelComposable(13), false, -1046352117);
}
