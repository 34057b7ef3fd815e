package unnamed;

/** Something that has a navigator; ContentHost answers with its own. */
public interface NavigatorOwner {
    ContentNavigator navigator();
}
