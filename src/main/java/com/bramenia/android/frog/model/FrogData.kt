/*
 * Carries one tracking event's fields between Android components as a Parcelable and converts them
 * to a protobuf TrackingEvent through toProto. The five constructor properties are always present.
 * The rest start null or zeroed, and the caller fills them in before calling toProto or
 * writeToParcel. The parcel constructor and writeToParcel must handle the same fields in the same
 * order, because a Parcel carries no field names.
 */
package com.bramenia.android.frog.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.Item2
import unnamed.NetworkType3
import unnamed.Platform
import unnamed.SubEvent
import unnamed.TrackingEvent

data class FrogData(
    val productId: Int,
    val appVersion: String,
    val url: String,
    val eventId: Long,
    var customExtends: Map<String, String>
) : Parcelable {
    /**
     * After a parcel round trip this stays Platform.UNKNOWN, and kind and longExtras stay null,
     * because none of them is written.
     */
    var state: Platform = Platform.UNKNOWN
    var sessionId: String = ""
    var startTime: Long = 0
    var serverTime: Long = 0
    /**
     * Nullable numeric fields go through writeValue and readValue so that null survives the round
     * trip, which writeInt or writeLong could not carry.
     */
    var networkType: Int? = null
    var pageId: String? = null
    var pageName: String? = null
    var refer: String? = null
    var scene: String? = null
    var source: String? = null
    var tag: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var accuracy: Double? = null
    var title: String? = null
    var content: String? = null
    var kind: NetworkType3? = null
    var category: String? = null
    var subtitle: String? = null
    var level: Int? = null
    var count: Long? = null
    var extra: String? = null
    var longExtras: Map<String, Long>? = null
    var remark: String? = null
    var userId: String? = null
    var maxValue: Long? = null
    var minValue: Long? = null
    var customData: String? = null
    var extraInfo: String? = null

    // Restores the fields in the order written by writeToParcel; state, kind and longExtras are not parceled.
    constructor(parcel: Parcel) : this(
        productId = parcel.readInt(),
        appVersion = parcel.readString() ?: "",
        url = parcel.readString() ?: "",
        eventId = parcel.readLong(),
        customExtends = (parcel.readHashMap(ClassLoader.getSystemClassLoader()) as? Map<String, String>) ?: emptyMap()
    ) {
        // Each read here must mirror the write at the same position in writeToParcel. Adding a
        // field in only one of the two places shifts every later read onto the wrong value.
        with(parcel) {
            sessionId =  readString() ?: ""
            startTime = readLong()
            serverTime = readLong()
            // The safe cast turns a value of an unexpected type into null instead of throwing.
            networkType = readValue(Int::class.java.classLoader) as? Int
            pageId = readString()
            pageName = readString()
            refer = readString()
            scene = readString()
            source = readString()
            tag = readString()
            latitude = readValue(Double::class.java.classLoader) as? Double
            longitude = readValue(Double::class.java.classLoader) as? Double
            accuracy = readValue(Double::class.java.classLoader) as? Double
            title = readString()
            content = readString()
            category = readString()
            subtitle = readString()
            level = readValue(Int::class.java.classLoader) as? Int
            count = readValue(Long::class.java.classLoader) as? Long
            extra = readString()
            remark = readString()
            userId = readString()
            maxValue = readValue(Long::class.java.classLoader) as? Long
            minValue = readValue(Long::class.java.classLoader) as? Long
            customData = readString()
            extraInfo = readString()
        }
    }

    /**
     * Copies each property onto a differently named builder setter, for example productId into
     * setLevel and eventId into setTimeOffset. The first nine properties are always set. Each
     * nullable property is set only when it is non-null, so a null leaves that proto field at its
     * default.
     */
    fun toProto(): TrackingEvent{
        return TrackingEvent.newBuilder()
            .setLevel(productId)
            .setAppVersion(appVersion)
            .setUrl(url)
            .setTimeOffset(eventId)
            .addAllEntries(customExtends.map { Item2.newBuilder().setKey(it.key).setValue(it.value).build() })
            .setPlatform(state)
            .setName(sessionId)
            .setTimestamp(startTime)
            .setStartTime(serverTime)
            .apply {
                // networkType is widened from Int to Long before it is passed to setUserId.
                networkType?.let { setUserId(it.toLong()) }
                pageId?.let(::setCategory)
                pageName?.let(::setAction)
                refer?.let(::setLabel)
                scene?.let(::setScreen)
                source?.let(::setReferrer)
                tag?.let(::setTitle)
                latitude?.let(::setLatitude)
                longitude?.let(::setLongitude)
                accuracy?.let(::setAccuracy)
                title?.let(::setLocale)
                content?.let(::setBrand)
                kind?.let(::setNetworkType)
                category?.let(::setSsid)
                subtitle?.let(::setRegion)
                level?.let(::setRetryCount)
                count?.let(::setDuration)
                extra?.let(::setSdkVersion)
                // Each map entry becomes one SubEvent with the same key and value. An empty map
                // adds no events, and a null map skips the call.
                longExtras?.let {
                    addAllEvents(it.map { entry ->
                        SubEvent.newBuilder()
                            .setKey(entry.key)
                            .setValue(entry.value)
                            .build()
                    })
                }
                remark?.let(::setExtras)
                userId?.let(::setEventName)
                maxValue?.let(::setStartedAt)
                minValue?.let(::setEndedAt)
                customData?.let(::setTag)
                extraInfo?.let(::setDescription)
            }
            .build()
    }

    /**
     * Writes in exactly the order the parcel constructor reads. writeString accepts the null
     * strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(productId)
            writeString(appVersion)
            writeString(url)
            writeLong(eventId)
            // The reader casts the result of readHashMap back to Map<String, String> and falls
            // back to an empty map when that yields null.
            writeMap(customExtends)
            writeString(sessionId)
            writeLong(startTime)
            writeLong(serverTime)
            writeValue(networkType)
            writeString(pageId)
            writeString(pageName)
            writeString(refer)
            writeString(scene)
            writeString(source)
            writeString(tag)
            writeValue(latitude)
            writeValue(longitude)
            writeValue(accuracy)
            writeString(title)
            writeString(content)
            writeString(category)
            writeString(subtitle)
            writeValue(level)
            writeValue(count)
            writeString(extra)
            writeString(remark)
            writeString(userId)
            writeValue(maxValue)
            writeValue(minValue)
            writeString(customData)
            writeString(extraInfo)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android builds instances from a parcel through this CREATOR, which delegates to the parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<FrogData> {
        override fun createFromParcel(parcel: Parcel): FrogData = FrogData(parcel)

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<FrogData?> = arrayOfNulls(size)
    }
}
