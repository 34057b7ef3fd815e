package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

/**
 * True when the bundle lacks the key. Both which values behave identically.
 */
public final class MissingKeyPredicate extends SingleArgBase implements UnaryFunction {
    public final int which;
    public final Bundle bundle;

    public MissingKeyPredicate(Bundle bundle, int n) {
        this.which = n;
        this.bundle = bundle;
        super(1);
    }

    @Override
    public final Object call(Object object) {
        int n = this.which;
        BaseBundle baseBundle = this.bundle;
        switch (n) {
            case 0: {
                String key = (String) object;
                // A null key throws NullPointerException here, before any bundle lookup.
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
