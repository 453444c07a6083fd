/*
 * A Gson adapter that writes a LocalDateTime as its toString text and reads it back with
 * LocalDateTime.parse, mapping JSON null to null in both directions. A string that parse rejects
 * makes read throw a DateTimeParseException.
 */
package com.solrinia.launcher.web.gson_adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.LocalDateTime

/** Reads and writes LocalDateTime in ISO-8601 form, "2024-05-01T12:30:00". */
class LocalDateTimeAdapter : TypeAdapter<LocalDateTime>() {
    override fun write(out: JsonWriter, value: LocalDateTime?) {
        if (value == null) out.nullValue() else out.value(value.toString())
    }

    override fun read(reader: JsonReader): LocalDateTime? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        return LocalDateTime.parse(reader.nextString())
    }
}
