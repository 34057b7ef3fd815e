package unnamed;

/** The style of a ContentHost (ContentHost.getDefaultStyle()). */
public interface ContentStyle {
}
