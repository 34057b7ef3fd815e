@file:JvmName("CameraScreen")

package unnamed

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.peldera.spicycrab.R
import java.io.File

/**
 * The food photo capture: the camera preview with the picture use case bound to the screen's
 * lifecycle, a shutter that writes the picture to capture_<ms>.jpg in the cache folder and hands
 * the file on, and a close button.
 */
@Composable
fun cameraCapture(onCaptured: (Any?) -> Any?, onCancel: () -> Any?) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val imageCapture = remember { ImageCapture.Builder().build() }
    var capturing by remember { mutableStateOf(false) }
    Box(Modifier.fillMaxSize()) {
        AndroidView(
            factory = { viewContext ->
                PreviewView(viewContext).apply {
                    scaleType = PreviewView.ScaleType.FILL_CENTER
                    val provider = ProcessCameraProvider.getInstance(viewContext)
                    provider.addListener({
                        val preview = Preview.Builder().build().also { it.setSurfaceProvider(surfaceProvider) }
                        provider.get().run {
                            unbindAll()
                            bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture)
                        }
                    }, ContextCompat.getMainExecutor(viewContext))
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
        IconButton({ onCancel() }, Modifier.align(Alignment.TopStart).padding(8.dp)) {
            Block2(ComposeContentLambda(2)).invoke(currentComposer, 0)
        }
        Button(
            {
                capturing = true
                val file = File(context.cacheDir, "capture_${System.currentTimeMillis()}.jpg")
                imageCapture.takePicture(
                    ImageCapture.OutputFileOptions.Builder(file).build(), ContextCompat.getMainExecutor(context),
                    object : ImageCapture.OnImageSavedCallback {
                        override fun onImageSaved(results: ImageCapture.OutputFileResults) {
                            capturing = false
                            onCaptured(file)
                        }

                        override fun onError(exception: ImageCaptureException) {
                            capturing = false
                        }
                    },
                )
            },
            Modifier.align(Alignment.BottomCenter).padding(24.dp), enabled = !capturing,
        ) { Text(stringResource(R.string.food_capture)) }
    }
}
