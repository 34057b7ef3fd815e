package unnamed;

/** The state a ContentHost reports (ContentHost.getState()). */
public interface ContentHostState {
}
