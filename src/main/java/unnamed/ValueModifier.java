package unnamed;

/** A node that hands its parent a value (Compose's ParentDataModifierNode). */
public interface ValueModifier {
    Object apply(Object down);
}
