package unnamed;

import androidx.compose.ui.platform.UriHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Merged no-argument lambdas; the kind picks the body. 9: open the privacy policy. */
public final class wd implements Function0 {
    /**
     * The privacy policy's address is not in the first commit; this reserved example address
     * stands in for it.
     */
    public static final String PRIVACY_POLICY_URL = "https://example.org/spicycrab/privacy";

    public final int kind;
    public final Object captured;

    public wd(int kind, Object captured) {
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
                throw new IllegalStateException("wd kind " + kind);
        }
    }
}
