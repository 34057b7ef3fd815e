package unnamed;

/** The state KeyedValueStore.currentState() reports. */
public interface KeyedStoreState {
}
