package unnamed;

/** The navigator of a ContentHost (ContentHost.getNavigator()). */
public interface ContentNavigator {
}
