/*
 * Reads and writes CcBatchBuffer as a JSON object with the integer keys timer, maxSize and
 * maxRetries. Each of these has a default in the class, so fromJson clears one bit of mask0 per
 * key it sees. Only when all three are present does it call the primary constructor; otherwise it
 * calls a cached reflective defaults constructor. toJson writes each key back through the accessor
 * that reads that field.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CcBatchBufferJsonAdapter(
	moshi: Moshi
) : JsonAdapter<CcBatchBuffer>() {
	private val options: Options = Options.of("timer", "maxSize", "maxRetries")

	/**
	 * One adapter serves all three fields; the name argument only labels lookup error messages.
	 */
	private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "timer")

	@Volatile
	private var constructorRef: Constructor<CcBatchBuffer>? = null

	override fun toString(): String {
		return buildString(35) {
			append("GeneratedJsonAdapter(")
			append("CcBatchBuffer")
			append(')')
		}
	}

	override fun fromJson(reader: JsonReader): CcBatchBuffer {
		var timer: Int? = null
		var maxSize: Int? = null
		var maxRetries: Int? = null
		reader.beginObject()
		// A cleared bit marks a defaulted property that was present in the JSON
		var mask0 = -1
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					timer = intAdapter.fromJson(reader)
					// Clearing bit 0 records that timer came from the JSON, even as an explicit
					// null, so its default 0 will not replace it.
					mask0 = mask0 and 0x00000001.inv()
				}
				1 -> {
					maxSize = intAdapter.fromJson(reader)
					mask0 = mask0 and 0x00000002.inv()
				}
				2 -> {
					maxRetries = intAdapter.fromJson(reader)
					mask0 = mask0 and 0x00000004.inv()
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// When all three keys are present, mask0 is 0xfffffff8 (-8). With only maxSize present,
		// mask0 is -1 and ~2 = 0xfffffffd, so the defaults constructor puts 0 in timer and
		// maxRetries.
		return if (mask0 == 0xfffffff8.toInt()) {
			CcBatchBuffer(
					timer = timer,
					maxSize = maxSize,
					maxRetries = maxRetries
			)
		} else {
			// This is cached after the first lookup; the int and marker parameters match Kotlin's
			// constructor for default arguments, and the final null fills the marker slot.
			val localConstructor: Constructor<CcBatchBuffer> = this.constructorRef ?: CcBatchBuffer::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
				this.constructorRef = it
			}
			localConstructor.newInstance(
					timer,
					maxSize,
					maxRetries,
					mask0,
					null
			)
		}
	}

	override fun toJson(writer: JsonWriter, buffer: CcBatchBuffer?) {
		buffer ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("timer")
		// Each key is filled by the accessor that reads its field: timer through getMaxBatch,
		// maxSize through getBatchSize, maxRetries through getMinBatch.
		intAdapter.toJson(writer, buffer.getMaxBatch())
		writer.name("maxSize")
		intAdapter.toJson(writer, buffer.getBatchSize())
		writer.name("maxRetries")
		intAdapter.toJson(writer, buffer.getMinBatch())
		writer.endObject()
	}
}
