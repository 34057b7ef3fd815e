/*
 * Contract for a component that hosts content. Implementers must supply the adapter, navigator and
 * state, and must handle adding and removing item lists.
 */
package unnamed;

import java.util.ArrayList;

/**
 * navigator() forwards to getNavigator(); the other defaults do nothing except isScrollable, which returns
 * true.
 */
public interface ContentHost extends NavigatorOwner, ContentHostBase {
    @Override
    default ContentNavigator navigator() {
        return getNavigator();
    }

    ContentHostAdapter getAdapter();

    ContentNavigator getNavigator();

    ContentHostState getState();

    default void setLoading(boolean loading) {
    }

    default void setSwipeEnabled(boolean enabled) {
    }

    default ContentStyle getDefaultStyle() {
        return DefaultContentStyle.INSTANCE;
    }

    void addItems(ArrayList items);

    void removeItems(ArrayList items);

    default void onItemSelected(ContentItem item) {
    }

    default boolean isScrollable() {
        return true;
    }
}
