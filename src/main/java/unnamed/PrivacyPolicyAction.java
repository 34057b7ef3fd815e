package unnamed;

import androidx.compose.ui.platform.UriHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** No-argument lambdas; the kind picks the body. 9: open the privacy policy. */
public final class PrivacyPolicyAction implements Function0 {
    /** The address the privacy-policy button opens (a reserved example address). */
    public static final String PRIVACY_POLICY_URL = "https://example.org/spicycrab/privacy";

    public final int kind;
    public final Object captured;

    public PrivacyPolicyAction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 9:
                ((UriHandler) captured).openUri(PRIVACY_POLICY_URL);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("PrivacyPolicyAction kind " + kind);
        }
    }
}
