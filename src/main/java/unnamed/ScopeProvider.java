package unnamed;

/** A holder of a Scope. */
public interface ScopeProvider {
    Scope getScope();
}
