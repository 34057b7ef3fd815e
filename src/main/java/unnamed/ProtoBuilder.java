/*
 * Concrete builder that hands its message prototype to ProtoBuilderBase unchanged.
 */
package unnamed;

public final class ProtoBuilder extends ProtoBuilderBase {
    public ProtoBuilder(final GeneratedMessageBase message) {
        super(message);
    }
}
