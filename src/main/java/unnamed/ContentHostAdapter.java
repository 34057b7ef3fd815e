package unnamed;

/** The adapter of a ContentHost's items (ContentHost.getAdapter()). */
public interface ContentHostAdapter {
}
