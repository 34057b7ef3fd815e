// What SettingsMapper (the map collectors of settings flows, one per stage; nothing creates one) names:
// stages 2 and 3 are Coil's, turning a Compose Size or Constraints into the size of a request,
// stage 4 is DataStore's, reading its state (internal there), stage 9 reads its preferences.
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import androidx.datastore.preferences.core.Preferences

typealias PackedSize = Size

/** Size's two floats packed in a Long, as Compose keeps them (internal there). */
val Size.packedValue: Long
    get() = if (this == Size.Unspecified) {
        0x7FC000007FC00000L
    } else {
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
    }

/** Compose's Constraints in their packed form (Constraints' own field is internal). */
class PackedConstraints(@JvmField val packedValue: Long) {
    private val constraints get() = Constraints(packedValue)

    val hasBoundedWidth get() = constraints.hasBoundedWidth

    val hasBoundedHeight get() = constraints.hasBoundedHeight

    val maxWidth get() = constraints.maxWidth

    val maxHeight get() = constraints.maxHeight
}

/** Coil's Dimension: a side of a [TargetSize], a pixel count or undefined. */
sealed class Dimensions {
    object UNDEFINED : Dimensions()
}

/** Coil's Dimension.Pixels. */
class PixelDimension(@JvmField val px: Int) : Dimensions()

/** Coil's Size; ORIGINAL, both sides undefined, asks for the image's own size. */
class TargetSize(@JvmField val width: Dimensions, @JvmField val height: Dimensions) : SizeSource {
    companion object {
        @JvmField
        val ORIGINAL = TargetSize(Dimensions.UNDEFINED, Dimensions.UNDEFINED)
    }
}

/** DataStore's State of its data: not read yet, read, failed to read, or closed. */
sealed class StoreState

object PendingState : StoreState()

class DataState(@JvmField val value: Any?) : StoreState()

class FailedState(@JvmField val cause: Throwable) : StoreState()

class ClosedState : StoreState()

typealias PreferenceSnapshot = Preferences

/** Which macros the settings show (stage 0). */
data class MacroVisibility(val protein: Boolean, val carbs: Boolean, val fat: Boolean, val fiber: Boolean)
