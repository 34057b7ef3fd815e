/*
 * Reads string resources during composition through Compose's stringResource, passing zero changed
 * flags. get and string are aliases of stringResource, and formatted is an alias of formatString,
 * which fills the resource's format placeholders from args.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** stringResource, plain and formatted. */
public final class StringResources {
    private StringResources() {}

    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String get(int id, Composer composer) {
        return stringResource(id, composer);
    }

    public static String string(int id, Composer composer) {
        return stringResource(id, composer);
    }

    public static String formatted(int id, Object[] args, Composer composer) {
        return formatString(id, args, composer);
    }

    public static String formatString(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }
}
