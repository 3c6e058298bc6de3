/*
 * Fetches one device location through an AMap location client and posts it to the backend through
 * CommonApi. uploadLocation suspends on the IO dispatcher until the listener holding the
 * continuation resumes it with a map. It then logs that map and sends it in a second IO call. A
 * LocationHolder carries the client and a channel-created flag that buildNotification reads when
 * it makes the notification required for background location.
 */
package app.repos

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.cargo.base.AppContext
import app.ext.safeApiCall
import app.http.api.CommonApi
import app.location.LocationHolder
import app.location.LocationResultListener
import app.location.StopLocationOnError
import app.cargo.base.log.AppLog
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.brarimex.cargo.core.DataResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class AppRepository @Inject constructor(val appService: CommonApi) {

    suspend fun uploadLocation(): DataResult<Any> {
        // With no application context no client can be built, so the call returns early with null
        // data and "NIL" as the code.
        val appContext = AppContext.appContext ?: return DataResult<Any>(null,"NIL")

        val locationHoler = LocationHolder()

        val resultMap: Map<String, Any> = withContext(Dispatchers.IO) {

            // The map arrives only when LocationResultListener, which holds cont, resumes it;
            // until then, or until cancellation, the call stays suspended.
            suspendCancellableCoroutine<Map<String, Any>> { cont ->

                val context = appContext.applicationContext

                // A client already in the holder is reused with its current options; a new one
                // gets one-shot, address-resolving options and is stored back in the holder.
                val locationClient = locationHoler.client ?: AMapLocationClient(context).also {
                    it.stopLocation()
                    it.setLocationOption(AMapLocationClientOption().also {
                        it.isNeedAddress = true
                        // 定位间隔,单位毫秒
                        it.interval = 20 * 1000L
                        it.isOnceLocation = true
                        it.isOnceLocationLatest = true
                    })
                    locationHoler.client = it
                }

                with(locationClient){
                    setLocationListener(LocationResultListener(cont,this))
                    // On cancellation the client is handed to StopLocationOnError.
                    cont.invokeOnCancellation(StopLocationOnError(this))
                }

                // An already running client is not restarted; only its listener is replaced to
                // receive the next result.
                if(!locationClient.isStarted){
                    // 后台定位需要前台通知
                    locationClient.enableBackgroundLocation(1922, buildNotification(context, locationHoler))
                    locationClient.startLocation()
                }
            }
        }

        AppLog.log("uploadLocation", resultMap.toString())

        // The upload runs only after a location map exists and sends that map unchanged as the
        // request data.
        return withContext(Dispatchers.IO){
            safeApiCall({ appService.uploadLocation(resultMap) })
        }

    }


    private fun buildNotification(
        context: Context,
        locationHoler: LocationHolder
    ): Notification {
        // Notification channels exist only from Android O, so older versions use the channel-less
        // builder.
        val build = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = context.packageName + ".location"
            // 通知渠道只创建一次
            if (!locationHoler.channelCreated) {
                // The holder flag keeps the channel from being created twice for the same holder.
                buildNotificationChannel(context, channelId)
                locationHoler.channelCreated = true
            }
            NotificationCompat.Builder(context, channelId)
        } else {
            NotificationCompat.Builder(context)
        }
        build.setContentTitle("Location Finder")
            .setContentText("Running in background")
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(context.applicationInfo.icon)
        return build.build()
    }


    @RequiresApi(Build.VERSION_CODES.O)
    private fun buildNotificationChannel(
        context: Context,
        channelId: String
    ) {
        // 通知渠道名称
        val notificationChannelName = "定位服务"
        // 创建 NotificationChannel
        val locationChannel =
            NotificationChannel(channelId, notificationChannelName, NotificationManager.IMPORTANCE_DEFAULT)
        // 配置后台服务不展示呼吸灯
        locationChannel.enableLights(false)
        // 创建通道
        NotificationManagerCompat.from(context).createNotificationChannel(locationChannel)
    }


}
