/*
 * Holds a text box stroke as user data and converts it to and from TextStrokeProto. parse fills
 * this same instance from a stream through fromProto. serialize writes toProto's message and
 * returns its byte size. getType gives the fixed type code.
 */
package com.vallenix.zebra.live.data.stroke.textbox

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import java.io.InputStream
import java.io.OutputStream
import unnamed.UserDataProto.TextStrokeProto
import unnamed.ColorConverter

class TextStroke :
    IUserData {

    var editStrokeId: Long = 0
    /**
     * Lateinit: toProto and toString throw UninitializedPropertyAccessException until text is
     * assigned, either directly or by parse.
     */
    lateinit var text: List<String>
    var color: Int = 0
    var lineHeight: Float = 0.0f
    var textSize: Float = 0.0f
    var positionX: Float = 0f
    var positionY: Float = 0f

    /**
     * runCatching turns any failure into null, including a parse exception or a converter error.
     * Callers get null rather than an exception.
     */
    override fun parse(input: InputStream?): TextStroke? = runCatching {
        fromProto(TextStrokeProto.parseFrom(input))
    }.getOrNull()

    /**
     * Returns the serializedSize of the same message that was written, which is the number of
     * bytes sent to out.
     */
    override fun serialize(out: OutputStream?): Int {
        return toProto().apply {
            writeTo(out)
        }.serializedSize
    }

    /**
     * Fixed type code returned for every TextStroke instance.
     */
    override fun getType(): Int = 13040100

    // Fields are read through this@TextStroke so the builder's own accessors are not picked up
    fun toProto(): TextStrokeProto = TextStrokeProto.newBuilder()
        .apply {
            setEditStrokeId(this@TextStroke.editStrokeId)
            setPositionX(this@TextStroke.positionX)
            setPositionY(this@TextStroke.positionY)
            addAllText(this@TextStroke.text)
            setColor(this@TextStroke.color)
            setLineHeight(this@TextStroke.lineHeight)
            setTextSize(this@TextStroke.textSize)
        }
        .build()

    /**
     * Mutates and returns this instance rather than a new one, so parse hands back the receiver
     * itself.
     */
    private fun fromProto(proto: TextStrokeProto) = this.apply {
        editStrokeId = proto.editStrokeId
        positionX = proto.positionX
        positionY = proto.positionY
        text = proto.textList
        // The stored color goes through ColorConverter.toColorInt on read, while toProto writes color unchanged.
        color = ColorConverter.toColorInt(proto.color)
        lineHeight = proto.lineHeight
        textSize = proto.textSize
    }

    override fun toString(): String {
        return "TextStroke(editStrokeId=$editStrokeId, text=$text, color=$color, lineHeight=$lineHeight, textSize=$textSize), positionX=$positionX, positionY=$positionY"
    }
}
