package unnamed;

import kotlin.jvm.functions.Function0;

final class CallbackNodeElement extends ck2 {
    public final Function0 source;

    public CallbackNodeElement(Function0 source) {
        this.source = source;
    }

    @Override
    public final xj2 c() {
        return new q04(this.source);
    }

    /**
     * Equality is by the identity of source, which is consistent with a hashCode taken from that
     * same object.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Function0 own = this.source;
        return (obj instanceof CallbackNodeElement) && own == ((CallbackNodeElement) obj).source;
    }

    /**
     * Updates an existing node in place instead of creating a new one through c.
     */
    @Override
    public final void g(xj2 node) {
        ((q04) node).Z = this.source;
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }
}
