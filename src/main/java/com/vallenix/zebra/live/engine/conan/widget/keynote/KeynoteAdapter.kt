/*
 * Moshi adapter that picks the concrete keynote class from the JSON "type" field when reading, and
 * from the object's runtime class when writing. Reading peeks ahead, so the real reader stays at
 * the start of the object, and then the matching adapter decodes the whole object.
 */
package com.vallenix.zebra.live.engine.conan.widget.keynote

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import unnamed.BaseAdapter
import unnamed.BaseKeynote
import unnamed.ImageKeynote
import unnamed.PdfKeynote
import unnamed.PptKeynote

class KeynoteAdapter : BaseAdapter() {

    private val typeOptions: JsonReader.Options = JsonReader.Options.of("type")

    @FromJson
    fun fromJson(
        reader: JsonReader,
        pdfJsonAdapter: JsonAdapter<PdfKeynote>,
        pptJsonAdapter: JsonAdapter<PptKeynote>,
        imageJsonAdapter: JsonAdapter<ImageKeynote>,
    ): BaseKeynote? {
        // Peek ahead for the "type" field, then decode the whole object with the matching adapter
        val keynoteType = reader.peekJson().run {
                beginObject()
                var type: String? = null
                while (hasNext()) {
                    // selectName returns 0 only for the "type" name; any other key and its value
                    // are skipped.
                    when (this.selectName(typeOptions)) {
                        0 -> type = nextString()
                        else -> {
                            skipName()
                            skipValue()
                        }
                    }
                }
                endObject()
                // Uppercasing lets "pdf", "Pdf" and "PDF" all select the PDF branch; a missing
                // type gives null.
                type?.uppercase()
            }
        // An unknown or missing type returns null, and because only the peeked copy was read, the
        // real reader has not consumed this object.
        return when (keynoteType) {
            "PDF" -> pdfJsonAdapter.fromJson(reader)
            "PPT" -> pptJsonAdapter.fromJson(reader)
            "IMAGE" -> imageJsonAdapter.fromJson(reader)
            else -> null
        }
    }

    @ToJson
    fun toJson(
        writer: JsonWriter,
        keynote: BaseKeynote,
        pdfJsonAdapter: JsonAdapter<PdfKeynote>,
        pptJsonAdapter: JsonAdapter<PptKeynote>,
        imageJsonAdapter: JsonAdapter<ImageKeynote>,
    ) {
        // A keynote of any other subclass writes nothing.
        when (keynote) {
            is PdfKeynote -> pdfJsonAdapter.toJson(writer, keynote)
            is PptKeynote -> pptJsonAdapter.toJson(writer, keynote)
            is ImageKeynote -> imageJsonAdapter.toJson(writer, keynote)
        }
    }
}
