package unnamed;

import java.util.ArrayList;

/**
 * a() forwards to getNavigator(); the other defaults do nothing except isScrollable, which returns
 * true.
 */
public interface ContentHost extends az, di4 {
    @Override
    default n00 a() {
        return getNavigator();
    }

    d00 getAdapter();

    n00 getNavigator();

    hs2 getState();

    default void setLoading(boolean loading) {
    }

    default void setSwipeEnabled(boolean enabled) {
    }

    default xz getDefaultStyle() {
        return a00.a;
    }

    void addItems(ArrayList items);

    void removeItems(ArrayList items);

    default void onItemSelected(zz item) {
    }

    default boolean isScrollable() {
        return true;
    }
}
