package unnamed

import androidx.compose.material3.Typography
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

/** The material3 Typography as fields, provided by the app theme as [LocalAppTypography.local]. */
class AppTypography(typography: Typography) {
    @JvmField val titleLarge: TextStyle = typography.titleLarge
    @JvmField val bodyLarge: TextStyle = typography.bodyLarge
    @JvmField val bodyMedium: TextStyle = typography.bodyMedium
    @JvmField val bodySmall: TextStyle = typography.bodySmall
}

object LocalAppTypography {
    @JvmField
    val local = staticCompositionLocalOf { AppTypography(Typography()) }
}
