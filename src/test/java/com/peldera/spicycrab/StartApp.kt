/*
 * Boots the app in Robolectric with native drawing on a fixed 411 by 891 dp xxhdpi screen. It
 * saves the first frame as a PNG, prints every text and content description in the Compose
 * hierarchy, and then tears the activity down.
 */
package com.peldera.spicycrab

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start of the app, not a test (run with `tools/build.sh -Pstart test`): Robolectric creates
 * SpicyCrabApp, launches MainActivity, and the screen is written to target/screen-start.png and
 * its text printed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {
    @Test
    fun start() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Running pending main-looper work lets Compose lay out and draw before the capture.
        shadowOf(Looper.getMainLooper()).idle()
        val root = controller.get().window.decorView
        // createBitmap throws if the decor view still has zero width or height.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screen-start.png")
        out.parentFile?.mkdirs()
        // PNG is lossless, so the quality of 100 is ignored.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen ${root.width}x${root.height} written to ${out.absolutePath}")
        println("Text on the screen:")
        // Nodes are read unmerged, so each text prints at the node that holds it rather than again
        // in a merged parent; descriptions print in brackets.
        composeRoots(root).forEach { owner ->
            owner.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).forEach { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { println("  ${it.text}") }
                node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { println("  [$it]") }
            }
        }
        controller.pause().stop().destroy()
    }

    /**
     * Walks the views depth first and stops at each Compose root, whose content is read through
     * its semantics rather than its child views.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
