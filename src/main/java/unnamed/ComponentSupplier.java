/*
 * Builds, on demand, the dependency container for an owner, with the integer kind choosing which
 * container.
 */
package unnamed;

import com.peldera.spicycrab.SpicyCrabApp;

/** Builds a container for an owner. Case 21 builds the application's container. */
public final class ComponentSupplier {
    public final int kind;
    public final Object owner;

    public ComponentSupplier(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public Object get() {
        // Only kind 21 is handled, and it casts owner to SpicyCrabApp. Any other kind throws
        // IllegalStateException naming the kind. Each call builds a new AppComponentImpl, since
        // nothing is cached.
        switch (kind) {
            case 21:
                return new AppComponentImpl((SpicyCrabApp) owner);
            default:
                throw new IllegalStateException("No component of kind " + kind);
        }
    }
}
