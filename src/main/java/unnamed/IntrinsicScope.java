package unnamed;

/** The scope of an intrinsic query: Compose's IntrinsicMeasureScope. */
public interface IntrinsicScope extends androidx.compose.ui.layout.IntrinsicMeasureScope {
}
