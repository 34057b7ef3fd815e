package unnamed

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo

/** Puts a service in the foreground on API 34 and later, which want the service's type named. */
object ForegroundStarter {
    fun start(service: Service, id: Int, notification: Notification) {
        service.startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
    }
}
