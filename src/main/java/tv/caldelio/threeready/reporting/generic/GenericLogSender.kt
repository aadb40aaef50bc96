/*
 * Turns each incoming event into a GenericLogEvent and uploads it as JSON through a Retrofit
 * LogApi. The constructor builds an OkHttp client adjusted by OkHttpConfigurator and wires
 * Retrofit to the same Moshi instance that handle uses for serialization. handle calls buildEvent,
 * which fills the event from the event itself and the device, then adds session values read from
 * the config content provider. The upload is a blocking call, and any non-success status is turned
 * into an exception for the caller.
 */
package tv.caldelio.threeready.reporting.generic

import android.app.Application
import android.database.Cursor
import android.provider.Settings

import app.text.CursorUtils

import com.squareup.moshi.Moshi

import config.ConfigService2

import network.OkHttpConfigurator

import java.util.UUID

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

import tv.caldelio.threeready.api.config.ConfigContract
import tv.caldelio.threeready.reporting.log.EventHandler
import tv.caldelio.threeready.reporting.log.model.GenericLogEvent

import events.Event
import events.EventField

/**
 * Implementation of generic log event sender.
 */
class GenericLogSender(private val application: Application) : EventHandler<EventField>() {

    /**
     * The same instance backs the Retrofit converter and the adapter in handle, so both serialize
     * GenericLogEvent the same way.
     */
    private val moshi = Moshi.Builder().build()
    private val endpoints: LogApi

    init {
        val builder = OkHttpClient().newBuilder()
        OkHttpConfigurator.configure(builder)
        val client = builder.build()

        endpoints = Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl(ConfigService2.backendUrl("https://reporting.example"))
            .client(client)
            .build()
            .create(LogApi::class.java)
    }

    private fun buildEvent(event: Event<EventField>): GenericLogEvent {
        // transactionId is a new random UUID on every call, so sending the same event twice gives
        // two different ids.
        var evt = GenericLogEvent(
            logLevel = event.level,
            message = event.getValue(EventField.MESSAGE),
            timestamp = event.getTimeStamp(),
            transactionId = UUID.randomUUID().toString(),
            deviceId = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID),
            deviceOSVersion = android.os.Build.VERSION.RELEASE
        )
        val projection = arrayOf(
            "_id",
            "value"
        )
        var cursor: Cursor? = null

        try {
            // The selection matches rows whose _id is one of the four keys. A key with no row is
            // simply not applied, so that field keeps the value it was built with.
            cursor = application.contentResolver.query(
                ConfigContract.Session.CONTENT_URI,
                projection,
                "_id IN (?, ?, ?, ?)",
                arrayOf(
                    "language",
                    "mso",
                    "networkClass",
                    "tier",
                ),
                null
            )
            // A null cursor makes the condition false, so the loop is skipped. Columns 0 and 1
            // follow the projection order, _id then value.
            while (cursor?.moveToNext() == true) {
                // The returned event replaces evt, so the values from every row add up in one
                // result.
                evt = evt.copyWithField(
                    cursor.getString(0),
                    cursor.getString(1)
                )
            }
        } finally {
            // This runs whether or not the query or the copy throws, so the cursor is closed on
            // every path that obtained one.
            CursorUtils.close(cursor)
        }

        return evt
    }

    @Throws(Exception::class)
    override fun handle(event: Event<EventField>) {
        val evt = buildEvent(event)

        val buffer = moshi.adapter(GenericLogEvent::class.java).toJson(evt)
            .toRequestBody("application/json; charset=utf-8".toMediaType())

        // execute() blocks the calling thread until a response arrives, and network failures
        // surface from it as IOException.
        val response = endpoints.uploadLogs(buffer).execute()
        // isSuccessful covers statuses 200 to 299. Anything else, such as 503, throws with that
        // code.
        if (!response.isSuccessful) {
            throw Exception("Log upload returned HTTP status ${response.code()}")
        }
    }

    companion object {
        private val TAG = GenericLogSender::class.java.canonicalName
    }
}
