package unnamed

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

/** The material3 Typography as fields, provided by the app theme as [LocalAppTypography.local]. */
class AppTypography(typography: Typography) {
    @JvmField val titleLarge: TextStyle = typography.titleLarge
    @JvmField val titleMedium: TextStyle = typography.titleMedium
    @JvmField val headlineSmall: TextStyle = typography.headlineSmall
    @JvmField val bodyLarge: TextStyle = typography.bodyLarge
    @JvmField val bodyMedium: TextStyle = typography.bodyMedium
    @JvmField val bodySmall: TextStyle = typography.bodySmall

    // The settings screen's names for its styles.
    @JvmField val screenTitleStyle: TextStyle = headlineSmall
    @JvmField val sectionTitleStyle: TextStyle = titleMedium
    @JvmField val bodyStyle: TextStyle = bodyMedium
    @JvmField val captionStyle: TextStyle = bodySmall
    @JvmField val optionStyle: TextStyle = bodyLarge

    // ContentLambda's names: a screen heading, a title, a card's title, small text.
    @JvmField val headline: TextStyle = headlineSmall
    @JvmField val title: TextStyle = titleMedium
    @JvmField val subtitle: TextStyle = typography.titleSmall
    @JvmField val small: TextStyle = bodySmall
}

object LocalAppTypography {
    @JvmField
    val local = staticCompositionLocalOf { AppTypography(Typography()) }

    /** A text-style token of UiHelpers' FAB composables ("LabelLarge"), from the default typography. */
    @JvmStatic
    fun resolveStyle(token: Any?, composer: Composer): TextStyle = Typography().labelLarge
}
