package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

/** Tells from the resources whether the system is in night mode. */
public final class DarkModeCheck implements Function1<Resources, Boolean> {
    public static final DarkModeCheck DEFAULT = new DarkModeCheck();

    @Override
    public Boolean invoke(Resources resources) {
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
