package unnamed;

/** An item of a ContentHost, as ContentHost.onItemSelected receives it. */
public interface ContentItem {
}
