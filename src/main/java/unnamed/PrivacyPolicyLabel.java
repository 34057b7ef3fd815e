package unnamed;

/** A composable singleton: the privacy-policy button's label. */
public final class PrivacyPolicyLabel {
    private PrivacyPolicyLabel() {
    }

    public static final ComposableContent CONTENT = new ComposableContent(new ButtonLabelComposable(13), false, -1046352117);
}
