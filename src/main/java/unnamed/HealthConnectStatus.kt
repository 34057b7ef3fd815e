package unnamed

import android.content.Context
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.metadata.DataOrigin
import androidx.health.connect.client.records.metadata.Device
import androidx.health.connect.client.records.metadata.Metadata
import java.time.Instant
import kotlin.reflect.KClass

// HealthConnectSync's names for the connect-client 1.1.0 calls that it spells otherwise.

/** The Health Connect provider's status, and the client used in its place where set. */
object HealthConnectStatus {
    /**
     * The client used instead of the Health Connect provider, where the host has none (the
     * container sets stubs/' HealthConnectStandIn under Robolectric); null: the real provider.
     */
    @JvmStatic
    var clientOverride: HealthConnectClient? = null

    fun sdkStatus(context: Context, providerPackageName: String): Int =
        if (clientOverride != null) HealthConnectClient.SDK_AVAILABLE
        else HealthConnectClient.getSdkStatus(context, providerPackageName)
}

/** The platform's Health Connect (API 34 and up). */
fun ModernHealthClient(context: Context): HealthConnectClient =
    HealthConnectStatus.clientOverride ?: HealthConnectClient.getOrCreate(context)

/** The Health Connect provider app [providerPackageName] (before API 34). */
fun LegacyHealthClient(context: Context, providerPackageName: String): HealthConnectClient =
    HealthConnectStatus.clientOverride ?: HealthConnectClient.getOrCreate(context, providerPackageName)

object PermissionName {
    fun readPermission(recordType: KClass<out Record>): String = HealthPermission.getReadPermission(recordType)

    fun writePermission(recordType: KClass<out Record>): String = HealthPermission.getWritePermission(recordType)
}

object Toaster {
    fun fail(message: String): Nothing = throw UnsupportedOperationException(message)
}

/**
 * The metadata of a record the app writes: a manual entry (recording method 3). The full
 * constructor is internal to connect-client 1.1.0, and the id, origin and modification time are
 * the provider's to set on insert, so this is Metadata.manualEntry.
 */
@Suppress("UNUSED_PARAMETER")
fun Metadata(
    recordingMethod: Int,
    id: String,
    dataOrigin: DataOrigin,
    lastModifiedTime: Instant,
    clientRecordId: String,
    clientRecordVersion: Long,
    device: Device?,
): Metadata = Metadata.manualEntry(clientRecordId, clientRecordVersion, device)
