/*
 * Computes a window flag bit set from dialog, secure and clipping settings and stores it with the
 * window type, with equality over all stored fields.
 */
package unnamed;

public final class WindowFlags {
    public final boolean enabledA;
    public final boolean enabledB;
    public final boolean enabledC;
    public final int flags;
    public final boolean secureInherit;
    public final int type;

    public WindowFlags(boolean dialogFlags, SecureMode secureFlagPolicy, boolean clippingEnabled, int windowType) {
        boolean z;
        // Starts from 262144 and ORs in 8 when dialogFlags is false, 8192 for SecureOn and 512
        // when clipping is disabled; for example false, SecureOn, true gives 262144 | 8 | 8192 =
        // 270344.
        int i = 262144;
        if (!dialogFlags) {
            i |= 8;
        }
        if (secureFlagPolicy == SecureMode.SecureOn) {
            i |= 8192;
        }
        // Inherit adds no bit; it is recorded separately in secureInherit.
        if (secureFlagPolicy == SecureMode.Inherit) {
            z = true;
        } else {
            z = false;
        }
        if (!clippingEnabled) {
            i |= 512;
        }
        this.flags = i;
        this.secureInherit = z;
        // These three are always true, so they never make two instances differ.
        this.enabledA = true;
        this.enabledB = true;
        this.enabledC = true;
        this.type = windowType;
    }

    @Override
    public final boolean equals(Object that) {
        if (this != that) {
            if (that instanceof WindowFlags) {
                WindowFlags o = (WindowFlags) that;
                if (this.flags != o.flags || this.secureInherit != o.secureInherit || this.enabledA != o.enabledA || this.enabledB != o.enabledB || this.enabledC != o.enabledC || this.type != o.type) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the same fields that equals compares, plus a constant false, so equal instances
        // hash alike.
        return (HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixBoolean(this.flags * 31, 31, this.secureInherit), 31, this.enabledA), 31, this.enabledB), 31, this.enabledC), 31, false) + this.type) * 31;
    }
}
