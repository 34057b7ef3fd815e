package unnamed

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo

/**
 * Puts a service in the foreground on API 34 and later, which want the type the manifest declares
 * (dataSync: the framework resources this build links the manifest against know no newer type).
 */
object ForegroundStarter {
    fun start(service: Service, id: Int, notification: Notification) {
        service.startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
    }
}
