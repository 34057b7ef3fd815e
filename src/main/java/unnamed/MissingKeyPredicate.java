/*
 * Tests whether a Bundle lacks a given String key. invoke returns true exactly when containsKey
 * reports the key absent, so it can act as a predicate over key names.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

public final class MissingKeyPredicate extends SingleArgBase implements UnaryFunction {
    public final int which;
    public final Bundle bundle;

    public MissingKeyPredicate(Bundle bundle, int n) {
        super(1);
        this.which = n;
        this.bundle = bundle;
    }

    /**
     * Both branches behave the same, so the value of which does not change the result.
     */
    @Override
    public final Object invoke(Object object) {
        int n = this.which;
        BaseBundle baseBundle = this.bundle;
        switch (n) {
            case 0: {
                String key = (String) object;
                // Null check: a null key throws NullPointerException before the bundle is queried.
                key.getClass();
                return !baseBundle.containsKey(key);
            }
            default: {
                String key = (String) object;
                key.getClass();
                return !baseBundle.containsKey(key);
            }
        }
    }
}
