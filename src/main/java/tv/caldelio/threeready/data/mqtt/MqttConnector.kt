package tv.caldelio.threeready.data.mqtt

import android.content.Context
import android.util.Log
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import tv.caldelio.threeready.api.generic.helper.LogTag

/**
 * Opens the device's MQTT connection to the broker named in the [MqttConfig].
 */
class MqttConnector(private val config: MqttConfig, context: Context) {

    /**
     * Starts connecting; the outcome is only logged. A failure to create the client is logged as
     * well, so the caller's login flow is not interrupted by the broker.
     */
    fun connect() {
        try {
            val mqttClient = MqttAsyncClient(config.server, config.clientId, MemoryPersistence())
            mqttClient.setCallback(object : MqttCallback {
                override fun connectionLost(cause: Throwable?) {
                    Log.w(TAG, "MQTT connection lost.", cause)
                }

                override fun messageArrived(topic: String?, message: MqttMessage?) {
                    Log.d(TAG, "MQTT message on [$topic]: $message")
                }

                override fun deliveryComplete(token: IMqttDeliveryToken?) {
                }
            })
            val options = MqttConnectOptions().apply {
                isAutomaticReconnect = true
                isCleanSession = true
                userName = config.profileId
                password = (config.authTokenResp ?: config.token).toCharArray()
            }
            mqttClient.connect(options, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    Log.i(TAG, "MQTT connected to ${config.server}")
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    Log.w(TAG, "MQTT connection to ${config.server} failed.", exception)
                }
            })
        } catch (e: MqttException) {
            Log.e(TAG, "Could not start the MQTT connection to ${config.server}", e)
        }
    }

    companion object {
        private val TAG = LogTag.tagFor(MqttConnector::class.java)
    }
}
