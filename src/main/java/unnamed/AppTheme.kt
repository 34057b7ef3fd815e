/*
 * Picks material3's light or dark colour scheme from the system setting, wraps the content in
 * MaterialTheme, and provides AppColors and AppTypography built from that scheme and typography.
 */
package unnamed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember

/** The app's theme: material3 defaults, and the same colours and styles as the Java-readable locals. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    val dark = isSystemInDarkTheme()
    // Keyed on dark, so the scheme, and with it the AppColors remembered below, is rebuilt only
    // when the system mode flips.
    val scheme = remember(dark) { if (dark) darkColorScheme() else lightColorScheme() }
    MaterialTheme(colorScheme = scheme) {
        // Read inside MaterialTheme, so it is the typography that theme provides.
        val typography = MaterialTheme.typography
        CompositionLocalProvider(
            LocalAppColors.local provides remember(scheme) { AppColors(scheme) },
            LocalAppTypography.local provides remember(typography) { AppTypography(typography) },
            content = content,
        )
    }
}
