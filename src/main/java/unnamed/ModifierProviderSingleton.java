package unnamed;

/**
 * A stateless shared instance; getBuilder always returns the same empty modifier chain.
 */
public final class ModifierProviderSingleton implements MessageProvider {
    public static final ModifierProviderSingleton INSTANCE = new ModifierProviderSingleton();

    @Override
    public final ModifierChain getBuilder() {
        return EmptyChain.INSTANCE;
    }
}
