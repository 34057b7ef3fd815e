@file:JvmName("CameraScreen")

package unnamed

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.peldera.spicycrab.R

/**
 * The food photo capture: the camera preview (SwitchLambda case 1) with the picture use case bound
 * to the screen's lifecycle, a shutter (CaptureTask case 0) that writes the picture to
 * capture_<ms>.jpg in the cache folder and hands the file on, and a close button.
 */
@Composable
fun cameraCapture(onCaptured: CacheLookup, onCancel: () -> Any?) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val imageCapture = remember { ImageCapture.Builder().build() }
    val shutterVisible = remember { mutableStateOf<Any?>(true) }
    val capturing = remember { mutableStateOf<Any?>(false) }
    val cameraError = remember { mutableStateOf<Any?>(null) }
    val executor = ContextCompat.getMainExecutor(context)
    Box(Modifier.fillMaxSize()) {
        AndroidView(
            factory = { viewContext -> SwitchLambda(executor, lifecycleOwner, imageCapture, cameraError, 1).invoke(viewContext) as PreviewView },
            modifier = Modifier.fillMaxSize(),
        )
        IconButton({ onCancel() }, Modifier.align(Alignment.TopStart).padding(8.dp)) {
            Block2(ComposeContentLambda(2)).invoke(currentComposer, 0)
        }
        cameraError.value?.let { Text(it.toString(), Modifier.align(Alignment.Center).padding(16.dp)) }
        if (shutterVisible.value == true) {
            Button(
                { CaptureTask(context, imageCapture, executor, shutterVisible, capturing, onCaptured, 0).invoke() },
                Modifier.align(Alignment.BottomCenter).padding(24.dp), enabled = capturing.value != true,
            ) { Text(stringResource(R.string.food_capture)) }
        }
    }
}

/** 0: the picture is saved: the capture ends and onCaptured gets the file. */
class CaptureResultTask(@JvmField val onCaptured: CacheLookup, @JvmField val capturing: MutableState<Any?>, @JvmField val kind: Int) :
    CacheLookup {
    override fun invoke(file: Any?): Any? {
        capturing.value = false
        return onCaptured.invoke(file)
    }
}

// ProcessCameraProvider.getInstance as the preview's factory has it inlined: the camera host of
// the process starts once (Factory 7), then the provider is handed on (Helper 1 through Mapper 9
// and Transform 19), and Callback 1 binds the preview and the picture use case.

/** CameraX's camera host for the process: it holds the context (the provider needs no setup). */
class Source(@JvmField val context: Context)

/** 7: the camera host's start, completed at once with the host. */
class Factory(@JvmField val kind: Int, @JvmField val registry: ProcessCameraProvider, @JvmField val source: Source) :
    CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        completer.set(source)
        return "ProcessCameraProvider-initializeCameraX"
    }
}

/** 1: the provider, once the camera host started for the context. */
class Helper(@JvmField val context: Context, @JvmField val kind: Int) : CacheLookup {
    override fun invoke(host: Any?): Any? = ProcessCameraProvider.instance
}

/** 9: the function that maps the started host to the provider. */
class Mapper(@JvmField val kind: Int, @JvmField val helper: Helper) : com.google.common.base.Function<Any?, Any?> {
    override fun apply(host: Any?): Any? = helper.invoke(host)
}

/** 19: the mapping as a future step. */
class Transform(@JvmField val kind: Int, @JvmField val mapper: Mapper) : AsyncFunction<Any?, Any?> {
    override fun apply(host: Any?): ListenableFuture<Any?> = Futures.immediateFuture(mapper.apply(host))
}

/** 1: binds the preview (shown in the preview view) and the picture use case to the lifecycle; a failure goes to the error state. */
class Callback(
    @JvmField val future: ListenableFuture<*>, @JvmField val lifecycleOwner: LifecycleOwner, @JvmField val imageCapture: ImageCapture,
    @JvmField val previewView: PreviewView, @JvmField val error: MutableState<Any?>, @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        try {
            val provider = future.get() as ProcessCameraProvider
            val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
            provider.unbindAll()
            provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture)
        } catch (e: Exception) {
            error.value = e.message ?: e.toString()
        }
    }
}
