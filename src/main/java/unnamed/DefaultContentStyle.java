package unnamed;

/** The style a ContentHost has unless it gives its own. */
public final class DefaultContentStyle implements ContentStyle {
    public static final DefaultContentStyle INSTANCE = new DefaultContentStyle();
}
