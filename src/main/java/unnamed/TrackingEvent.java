/*
 * Holds one event record as a protocol buffer lite message with many optional scalar, enum and
 * string fields and two repeated message fields, and pairs it with a nested Builder that assembles
 * it. Data enters one of two ways: Builder setters and mergeFrom lead to buildPartial, which
 * copies every field and remaps the presence bits into the message, or PARSER calls the stream
 * constructor, which reads the input tag by tag. Each object tracks which fields are present in
 * two int bit sets, bitField0 and bitField1. The message and the Builder number those bits
 * differently, because the Builder reserves two bits for list ownership. writeTo and
 * getSerializedSize test the same presence bits in ascending field-number order, and build
 * succeeds only when the seven leading fields are present.
 */
package unnamed;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Field values do not change once a constructor or buildPartial has filled them; the Bytes and
 * String getters only swap how a string is stored. The memoized size and initialization results
 * depend on this.
 */
public final class TrackingEvent extends
        GeneratedMessageLite
        implements MessageLiteOrBuilder {

    // Use TrackingEvent.newBuilder() to construct.
    private TrackingEvent(GeneratedMessageLite.Builder<TrackingEvent, ?> builder) {
        super(builder);
    }

    /**
     * Leaves every field at its Java default, so object fields are null. The static block is its
     * only caller and runs initFields immediately afterwards.
     */
    private TrackingEvent(boolean noInit) {
    }

    /**
     * Shared empty instance returned by both default-instance getters. Builder.mergeFrom compares
     * against it by identity and returns at once, so merging it costs nothing.
     */
    private static final TrackingEvent defaultInstance;

    /**
     * No presence bits are set on this instance. Its isInitialized therefore returns false, and
     * its serialized size is zero bytes.
     */
    public static TrackingEvent getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public TrackingEvent getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Presence bits for the first 32 singular fields, in field-number order: 0x1 is timestamp and
     * 0x80000000 is eventName. Repeated fields get no bit here, which is why userId takes 0x80
     * even though entries is declared before it.
     */
    private int bitField0;
    private long timestamp;

    /**
     * A stored zero is not the same as absent. Parsing an explicit 0 sets the bit, and only the
     * bit decides whether writeTo emits the field. getTimestamp returns 0 in both cases, so this
     * method is the way to tell them apart.
     */
    public boolean hasTimestamp() {
        return ((bitField0 & 0x00000001) == 0x00000001);
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Written with writeInt32, so a negative level is sign-extended and takes 10 bytes on the wire
     * instead of at most 5.
     */
    private int level;

    public boolean hasLevel() {
        return ((bitField0 & 0x00000002) == 0x00000002);
    }

    public int getLevel() {
        return level;
    }

    private long startTime;

    public boolean hasStartTime() {
        return ((bitField0 & 0x00000004) == 0x00000004);
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Defaults to Platform.IPHONE, which getPlatform returns even when hasPlatform is false.
     */
    private Platform platform;

    public boolean hasPlatform() {
        return ((bitField0 & 0x00000008) == 0x00000008);
    }

    public Platform getPlatform() {
        return platform;
    }

    /**
     * Holds either a String, when a Builder setter supplied the value, or a ByteString, when it
     * came from parsing or a getNameBytes call. The other string fields below use the same
     * two-form storage.
     */
    private Object name;

    public boolean hasName() {
        return ((bitField0 & 0x00000010) == 0x00000010);
    }

    /**
     * Encodes a String value as UTF-8 once and stores the resulting ByteString back in the field.
     * Later calls, getSerializedSize and writeTo then reuse that object. For example, a name of
     * "é" becomes a 2-byte ByteString on the first call, and every later call returns that same
     * object.
     */
    public ByteString
    getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            name = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Unlike name, url has a String getter as well as a Bytes getter, so its stored form can
     * switch back and forth between String and ByteString.
     */
    private Object url;

    public boolean hasUrl() {
        return ((bitField0 & 0x00000020) == 0x00000020);
    }

    /**
     * Decodes the stored bytes and caches the String only when bs.isValidUtf8() returns true. Otherwise the
     * bytes are kept and decoding repeats on each call.
     */
    public String getUrl() {
        Object ref = url;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                url = s;
            }
            return s;
        }
    }

    /**
     * If getUrl has cached a String, this re-encodes it, and a later getUrl decodes it again.
     * Alternating the two getters repeats the conversion on every call, but the text does not
     * change.
     */
    public ByteString
    getUrlBytes() {
        Object ref = url;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            url = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * timeOffset is the seventh and last field that isInitialized requires. Every field after it
     * is optional for build.
     */
    private long timeOffset;

    public boolean hasTimeOffset() {
        return ((bitField0 & 0x00000040) == 0x00000040);
    }

    public long getTimeOffset() {
        return timeOffset;
    }

    /**
     * Never null. initFields sets the shared empty list, and the parse constructor and
     * buildPartial only store Collections.emptyList or a list wrapped by
     * Collections.unmodifiableList. Adding to the returned list throws.
     */
    private List<Item2> entries;

    /**
     * Returns the stored list itself, not a copy. The list is empty rather than null when field 15
     * never appeared.
     */
    public List<Item2> getEntriesList() {
        return entries;
    }

    /**
     * userId is the first field after entries, so it takes message bit 0x80 but Builder bit 0x100.
     */
    private long userId;

    public boolean hasUserId() {
        return ((bitField0 & 0x00000080) == 0x00000080);
    }

    public long getUserId() {
        return userId;
    }

    private Object category;

    public boolean hasCategory() {
        return ((bitField0 & 0x00000100) == 0x00000100);
    }

    public ByteString
    getCategoryBytes() {
        Object ref = category;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            category = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private Object action;

    public boolean hasAction() {
        return ((bitField0 & 0x00000200) == 0x00000200);
    }

    public ByteString
    getActionBytes() {
        Object ref = action;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            action = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private Object label;

    public boolean hasLabel() {
        return ((bitField0 & 0x00000400) == 0x00000400);
    }

    public ByteString
    getLabelBytes() {
        Object ref = label;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            label = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private Object screen;

    public boolean hasScreen() {
        return ((bitField0 & 0x00000800) == 0x00000800);
    }

    public ByteString
    getScreenBytes() {
        Object ref = screen;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            screen = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private Object referrer;

    public boolean hasReferrer() {
        return ((bitField0 & 0x00001000) == 0x00001000);
    }

    public ByteString
    getReferrerBytes() {
        Object ref = referrer;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            referrer = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private Object title;

    public boolean hasTitle() {
        return ((bitField0 & 0x00002000) == 0x00002000);
    }

    public ByteString
    getTitleBytes() {
        Object ref = title;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            title = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Written as a fixed64 double, so it always costs 8 value bytes plus the tag, whatever the
     * value.
     */
    private double latitude;

    public boolean hasLatitude() {
        return ((bitField0 & 0x00004000) == 0x00004000);
    }

    public double getLatitude() {
        return latitude;
    }

    private double longitude;

    public boolean hasLongitude() {
        return ((bitField0 & 0x00008000) == 0x00008000);
    }

    public double getLongitude() {
        return longitude;
    }

    private double accuracy;

    public boolean hasAccuracy() {
        return ((bitField0 & 0x00010000) == 0x00010000);
    }

    public double getAccuracy() {
        return accuracy;
    }

    private Object locale;

    public boolean hasLocale() {
        return ((bitField0 & 0x00020000) == 0x00020000);
    }

    public ByteString
    getLocaleBytes() {
        Object ref = locale;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            locale = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private Object carrier;

    public boolean hasCarrier() {
        return ((bitField0 & 0x00040000) == 0x00040000);
    }

    public ByteString
    getCarrierBytes() {
        Object ref = carrier;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            carrier = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private Object deviceModel;

    public boolean hasDeviceModel() {
        return ((bitField0 & 0x00080000) == 0x00080000);
    }

    public ByteString
    getDeviceModelBytes() {
        Object ref = deviceModel;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            deviceModel = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private Object manufacturer;

    public boolean hasManufacturer() {
        return ((bitField0 & 0x00100000) == 0x00100000);
    }

    public ByteString
    getManufacturerBytes() {
        Object ref = manufacturer;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            manufacturer = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private Object brand;

    public boolean hasBrand() {
        return ((bitField0 & 0x00200000) == 0x00200000);
    }

    public ByteString
    getBrandBytes() {
        Object ref = brand;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            brand = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Defaults to NET_UNKNOWN. As with platform, a number that the enum's forNumber does not
     * recognize during parsing is dropped and leaves the presence bit clear.
     */
    private NetworkType3 networkType;

    public boolean hasNetworkType() {
        return ((bitField0 & 0x00400000) == 0x00400000);
    }

    public NetworkType3 getNetworkType() {
        return networkType;
    }

    private Object ssid;

    public boolean hasSsid() {
        return ((bitField0 & 0x00800000) == 0x00800000);
    }

    public ByteString
    getSsidBytes() {
        Object ref = ssid;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            ssid = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private Object region;

    public boolean hasRegion() {
        return ((bitField0 & 0x01000000) == 0x01000000);
    }

    /**
     * Decoding malformed UTF-8 yields replacement characters, so the decoded String would not
     * re-encode to the stored bytes. Keeping the ByteString in that case preserves the original
     * bytes for getRegionBytes and writeTo.
     */
    public String getRegion() {
        Object ref = region;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                region = s;
            }
            return s;
        }
    }

    public ByteString
    getRegionBytes() {
        Object ref = region;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            region = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Like level, a negative retryCount is sign-extended by writeInt32 to 10 value bytes.
     */
    private int retryCount;

    public boolean hasRetryCount() {
        return ((bitField0 & 0x02000000) == 0x02000000);
    }

    public int getRetryCount() {
        return retryCount;
    }

    private long duration;

    public boolean hasDuration() {
        return ((bitField0 & 0x04000000) == 0x04000000);
    }

    public long getDuration() {
        return duration;
    }

    private Object appVersion;

    public boolean hasAppVersion() {
        return ((bitField0 & 0x08000000) == 0x08000000);
    }

    public ByteString
    getAppVersionBytes() {
        Object ref = appVersion;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            appVersion = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private Object sdkVersion;

    public boolean hasSdkVersion() {
        return ((bitField0 & 0x10000000) == 0x10000000);
    }

    /**
     * Because invalid bytes are never replaced by their decoded String, writeTo emits the original
     * bytes for them. Valid text produces the same bytes whichever form happens to be cached.
     */
    public String getSdkVersion() {
        Object ref = sdkVersion;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                sdkVersion = s;
            }
            return s;
        }
    }

    public ByteString
    getSdkVersionBytes() {
        Object ref = sdkVersion;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            sdkVersion = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private Object buildNumber;

    public boolean hasBuildNumber() {
        return ((bitField0 & 0x20000000) == 0x20000000);
    }

    public ByteString
    getBuildNumberBytes() {
        Object ref = buildNumber;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            buildNumber = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Repeated field 39. Like entries, it has no presence bit and is written once per element, in
     * list order.
     */
    private List<SubEvent> events;

    public List<SubEvent> getEventsList() {
        return events;
    }

    /**
     * Relies on events never being null, which initFields, the parse constructor and buildPartial
     * all ensure. The default instance returns 0 here.
     */
    public int getEventsCount() {
        return events.size();
    }

    private Object extras;

    public boolean hasExtras() {
        return ((bitField0 & 0x40000000) == 0x40000000);
    }

    public ByteString
    getExtrasBytes() {
        Object ref = extras;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            extras = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private Object eventName;

    public boolean hasEventName() {
        // Bit 0x80000000 is the int's sign bit, so the test must compare with equality rather than
        // check for a positive value. It is the last bit bitField0 can hold, which is why the
        // later fields live in bitField1.
        return ((bitField0 & 0x80000000) == 0x80000000);
    }

    public ByteString
    getEventNameBytes() {
        Object ref = eventName;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            eventName = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Second presence set, for the fields that did not fit in bitField0: 0x1 startedAt, 0x2
     * endedAt, 0x4 tag and 0x8 description.
     */
    private int bitField1;
    private long startedAt;

    public boolean hasStartedAt() {
        return ((bitField1 & 0x00000001) == 0x00000001);
    }

    public long getStartedAt() {
        return startedAt;
    }

    private long endedAt;

    public boolean hasEndedAt() {
        return ((bitField1 & 0x00000002) == 0x00000002);
    }

    public long getEndedAt() {
        return endedAt;
    }

    private Object tag;

    public boolean hasTag() {
        return ((bitField1 & 0x00000004) == 0x00000004);
    }

    public ByteString
    getTagBytes() {
        Object ref = tag;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            tag = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private Object description;

    public boolean hasDescription() {
        return ((bitField1 & 0x00000008) == 0x00000008);
    }

    public ByteString
    getDescriptionBytes() {
        Object ref = description;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            description = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Sets each field to its default: zero numbers, empty strings, IPHONE and NET_UNKNOWN for the
     * enums, and immutable empty lists. It leaves bitField0 and bitField1 alone, so every field it
     * sets still reads as absent. The parse constructor runs it first so that fields missing from
     * the input keep these values.
     */
    private void initFields() {
        timestamp = 0L;
        level = 0;
        startTime = 0L;
        platform = Platform.IPHONE;
        name = "";
        url = "";
        timeOffset = 0L;
        entries = Collections.emptyList();
        userId = 0L;
        category = "";
        action = "";
        label = "";
        screen = "";
        referrer = "";
        title = "";
        latitude = 0D;
        longitude = 0D;
        accuracy = 0D;
        locale = "";
        carrier = "";
        deviceModel = "";
        manufacturer = "";
        brand = "";
        networkType = NetworkType3.NET_UNKNOWN;
        ssid = "";
        region = "";
        retryCount = 0;
        duration = 0L;
        appVersion = "";
        sdkVersion = "";
        buildNumber = "";
        events = Collections.emptyList();
        extras = "";
        eventName = "";
        startedAt = 0L;
        endedAt = 0L;
        tag = "";
        description = "";
    }

    /**
     * -1 means not yet checked, 0 means a required field is absent, and 1 means all are present.
     * The cache stays valid because presence bits never change after construction.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Checks fields 1 through 7 in order and stops at the first absent one. For example, a message
     * with every field except url stores 0 and returns false, and the next call returns early at
     * the cache check. Repeated fields and the optional later fields do not affect the result, and
     * the contents of nested Item2 and SubEvent elements are not checked here.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        if (!hasTimestamp()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasLevel()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasStartTime()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasPlatform()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasName()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasUrl()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasTimeOffset()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Emits present fields in ascending field-number order, using the same bit tests and values as
     * getSerializedSize. The bytes written therefore match the size that method reports.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Runs the size pass first so that every nested Item2 and SubEvent already has its size
        // memoized. writeMessage needs that size for each element's length prefix before it writes
        // the element's bytes.
        getSerializedSize();
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.writeInt64(1, timestamp);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, level);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            output.writeInt64(3, startTime);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            // Writes the number from getNumber, which the parse constructor maps back through
            // Platform.forNumber, so the ordering of the enum's constants does not affect the
            // output.
            output.writeEnum(4, platform.getNumber());
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
            output.writeBytes(5, getNameBytes());
        }
        if (((bitField0 & 0x00000020) == 0x00000020)) {
            output.writeBytes(6, getUrlBytes());
        }
        if (((bitField0 & 0x00000040) == 0x00000040)) {
            output.writeInt64(7, timeOffset);
        }
        // Each element of field 15 gets its own tag and length prefix. An empty list writes
        // nothing at all.
        for (int i = 0; i < entries.size(); i++) {
            output.writeMessage(15, entries.get(i));
        }
        if (((bitField0 & 0x00000080) == 0x00000080)) {
            output.writeInt64(16, userId);
        }
        if (((bitField0 & 0x00000100) == 0x00000100)) {
            output.writeBytes(17, getCategoryBytes());
        }
        if (((bitField0 & 0x00000200) == 0x00000200)) {
            output.writeBytes(18, getActionBytes());
        }
        if (((bitField0 & 0x00000400) == 0x00000400)) {
            output.writeBytes(19, getLabelBytes());
        }
        if (((bitField0 & 0x00000800) == 0x00000800)) {
            output.writeBytes(20, getScreenBytes());
        }
        if (((bitField0 & 0x00001000) == 0x00001000)) {
            output.writeBytes(21, getReferrerBytes());
        }
        if (((bitField0 & 0x00002000) == 0x00002000)) {
            output.writeBytes(22, getTitleBytes());
        }
        if (((bitField0 & 0x00004000) == 0x00004000)) {
            output.writeDouble(23, latitude);
        }
        if (((bitField0 & 0x00008000) == 0x00008000)) {
            output.writeDouble(24, longitude);
        }
        if (((bitField0 & 0x00010000) == 0x00010000)) {
            output.writeDouble(25, accuracy);
        }
        if (((bitField0 & 0x00020000) == 0x00020000)) {
            output.writeBytes(26, getLocaleBytes());
        }
        if (((bitField0 & 0x00040000) == 0x00040000)) {
            output.writeBytes(27, getCarrierBytes());
        }
        if (((bitField0 & 0x00080000) == 0x00080000)) {
            output.writeBytes(28, getDeviceModelBytes());
        }
        if (((bitField0 & 0x00100000) == 0x00100000)) {
            output.writeBytes(29, getManufacturerBytes());
        }
        if (((bitField0 & 0x00200000) == 0x00200000)) {
            output.writeBytes(30, getBrandBytes());
        }
        if (((bitField0 & 0x00400000) == 0x00400000)) {
            output.writeEnum(31, networkType.getNumber());
        }
        if (((bitField0 & 0x00800000) == 0x00800000)) {
            output.writeBytes(32, getSsidBytes());
        }
        if (((bitField0 & 0x01000000) == 0x01000000)) {
            output.writeBytes(33, getRegionBytes());
        }
        if (((bitField0 & 0x02000000) == 0x02000000)) {
            output.writeInt32(34, retryCount);
        }
        if (((bitField0 & 0x04000000) == 0x04000000)) {
            output.writeInt64(35, duration);
        }
        if (((bitField0 & 0x08000000) == 0x08000000)) {
            output.writeBytes(36, getAppVersionBytes());
        }
        if (((bitField0 & 0x10000000) == 0x10000000)) {
            output.writeBytes(37, getSdkVersionBytes());
        }
        if (((bitField0 & 0x20000000) == 0x20000000)) {
            output.writeBytes(38, getBuildNumberBytes());
        }
        for (int i = 0; i < events.size(); i++) {
            output.writeMessage(39, events.get(i));
        }
        if (((bitField0 & 0x40000000) == 0x40000000)) {
            output.writeBytes(40, getExtrasBytes());
        }
        if (((bitField0 & 0x80000000) == 0x80000000)) {
            output.writeBytes(41, getEventNameBytes());
        }
        if (((bitField1 & 0x00000001) == 0x00000001)) {
            output.writeInt64(43, startedAt);
        }
        if (((bitField1 & 0x00000002) == 0x00000002)) {
            output.writeInt64(44, endedAt);
        }
        if (((bitField1 & 0x00000004) == 0x00000004)) {
            output.writeBytes(45, getTagBytes());
        }
        if (((bitField1 & 0x00000008) == 0x00000008)) {
            output.writeBytes(46, getDescriptionBytes());
        }
    }

    /**
     * -1 until the first getSerializedSize call stores the computed total.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Sums the encoded size of each present field and each list element. For example, a message
     * with only timestamp 5 measures 2 bytes: 1 tag byte for field 1 plus 1 varint byte for the
     * value.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // Each term counts the tag varint plus the value. A negative int64 such as -1 needs 10
        // value bytes, so timestamp -1 in field 1 adds 11.
        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt64Size(1, timestamp);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeInt32Size(2, level);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeInt64Size(3, startTime);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeEnumSize(4, platform.getNumber());
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream
                    .computeBytesSize(5, getNameBytes());
        }
        if (((bitField0 & 0x00000020) == 0x00000020)) {
            size += CodedOutputStream
                    .computeBytesSize(6, getUrlBytes());
        }
        if (((bitField0 & 0x00000040) == 0x00000040)) {
            size += CodedOutputStream
                    .computeInt64Size(7, timeOffset);
        }
        // computeMessageSize adds the tag, the length varint and the element's own
        // getSerializedSize, which the element memoizes in turn.
        for (int i = 0; i < entries.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(15, entries.get(i));
        }
        if (((bitField0 & 0x00000080) == 0x00000080)) {
            size += CodedOutputStream
                    .computeInt64Size(16, userId);
        }
        if (((bitField0 & 0x00000100) == 0x00000100)) {
            size += CodedOutputStream
                    .computeBytesSize(17, getCategoryBytes());
        }
        if (((bitField0 & 0x00000200) == 0x00000200)) {
            size += CodedOutputStream
                    .computeBytesSize(18, getActionBytes());
        }
        if (((bitField0 & 0x00000400) == 0x00000400)) {
            size += CodedOutputStream
                    .computeBytesSize(19, getLabelBytes());
        }
        if (((bitField0 & 0x00000800) == 0x00000800)) {
            size += CodedOutputStream
                    .computeBytesSize(20, getScreenBytes());
        }
        if (((bitField0 & 0x00001000) == 0x00001000)) {
            size += CodedOutputStream
                    .computeBytesSize(21, getReferrerBytes());
        }
        if (((bitField0 & 0x00002000) == 0x00002000)) {
            size += CodedOutputStream
                    .computeBytesSize(22, getTitleBytes());
        }
        // Field 23 has tag 23 << 3 | 1 = 185, which needs two varint bytes. With the 8 fixed value
        // bytes, latitude always adds 10.
        if (((bitField0 & 0x00004000) == 0x00004000)) {
            size += CodedOutputStream
                    .computeDoubleSize(23, latitude);
        }
        if (((bitField0 & 0x00008000) == 0x00008000)) {
            size += CodedOutputStream
                    .computeDoubleSize(24, longitude);
        }
        if (((bitField0 & 0x00010000) == 0x00010000)) {
            size += CodedOutputStream
                    .computeDoubleSize(25, accuracy);
        }
        if (((bitField0 & 0x00020000) == 0x00020000)) {
            size += CodedOutputStream
                    .computeBytesSize(26, getLocaleBytes());
        }
        if (((bitField0 & 0x00040000) == 0x00040000)) {
            size += CodedOutputStream
                    .computeBytesSize(27, getCarrierBytes());
        }
        if (((bitField0 & 0x00080000) == 0x00080000)) {
            size += CodedOutputStream
                    .computeBytesSize(28, getDeviceModelBytes());
        }
        if (((bitField0 & 0x00100000) == 0x00100000)) {
            size += CodedOutputStream
                    .computeBytesSize(29, getManufacturerBytes());
        }
        if (((bitField0 & 0x00200000) == 0x00200000)) {
            size += CodedOutputStream
                    .computeBytesSize(30, getBrandBytes());
        }
        if (((bitField0 & 0x00400000) == 0x00400000)) {
            size += CodedOutputStream
                    .computeEnumSize(31, networkType.getNumber());
        }
        if (((bitField0 & 0x00800000) == 0x00800000)) {
            size += CodedOutputStream
                    .computeBytesSize(32, getSsidBytes());
        }
        if (((bitField0 & 0x01000000) == 0x01000000)) {
            size += CodedOutputStream
                    .computeBytesSize(33, getRegionBytes());
        }
        if (((bitField0 & 0x02000000) == 0x02000000)) {
            size += CodedOutputStream
                    .computeInt32Size(34, retryCount);
        }
        if (((bitField0 & 0x04000000) == 0x04000000)) {
            size += CodedOutputStream
                    .computeInt64Size(35, duration);
        }
        if (((bitField0 & 0x08000000) == 0x08000000)) {
            size += CodedOutputStream
                    .computeBytesSize(36, getAppVersionBytes());
        }
        if (((bitField0 & 0x10000000) == 0x10000000)) {
            size += CodedOutputStream
                    .computeBytesSize(37, getSdkVersionBytes());
        }
        if (((bitField0 & 0x20000000) == 0x20000000)) {
            size += CodedOutputStream
                    .computeBytesSize(38, getBuildNumberBytes());
        }
        for (int i = 0; i < events.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(39, events.get(i));
        }
        if (((bitField0 & 0x40000000) == 0x40000000)) {
            size += CodedOutputStream
                    .computeBytesSize(40, getExtrasBytes());
        }
        // Field 41 has tag 41 << 3 | 2 = 330, a 2-byte varint. A 3-byte eventName therefore adds 2
        // + 1 length byte + 3 = 6 bytes.
        if (((bitField0 & 0x80000000) == 0x80000000)) {
            size += CodedOutputStream
                    .computeBytesSize(41, getEventNameBytes());
        }
        if (((bitField1 & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt64Size(43, startedAt);
        }
        if (((bitField1 & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeInt64Size(44, endedAt);
        }
        if (((bitField1 & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeBytesSize(45, getTagBytes());
        }
        if (((bitField1 & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeBytesSize(46, getDescriptionBytes());
        }
        // Storing the total lets later calls, including the one at the start of writeTo, skip the
        // whole walk.
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    /**
     * Java serialization writes whatever object the GeneratedMessageLite superclass returns here
     * in place of this one.
     */
    @Override
    public Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Entry point for reading TrackingEvent bytes. Item2.PARSER and SubEvent.PARSER play the same
     * role for the nested elements inside the parse constructor.
     */
    public static Parser<TrackingEvent> PARSER =
            new AbstractParser<TrackingEvent>() {
                public TrackingEvent parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    // Required fields are not checked here. A stream without url still produces a
                    // message whose isInitialized returns false.
                    return new TrackingEvent(input, extensionRegistry);
                }
            };

    @Override
    public Parser<TrackingEvent> getParserForType() {
        return PARSER;
    }

    /**
     * Reads fields in whatever order they arrive until it reaches tag 0 or parseUnknownField
     * returns false. A singular field that appears twice keeps the last value, while repeated
     * fields append every occurrence.
     */
    private TrackingEvent(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry
    ) throws InvalidProtocolBufferException {
        // Defaults must be in place before the loop, because the loop assigns only the fields that
        // actually appear in the input.
        initFields();
        // Local flags that record which list this parse replaced with a fresh ArrayList: 0x80 for
        // entries and 0x80000000 for events. They are separate from bitField0, where 0x80 marks
        // userId and 0x80000000 marks eventName.
        int mutable_bitField0_ = 0;
        try {
            boolean done = false;
            while (!done) {
                // Each tag is fieldNumber << 3 | wireType, so every case label encodes both parts.
                // For example, 8 is field 1 as a varint, 122 is 15 << 3 | 2 for a length-delimited
                // message, and 185 is 23 << 3 | 1 for a fixed64 double.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Handles tags this switch does not list, including a known field number
                    // arriving with a different wire type. parseUnknownField processes them, and a
                    // false return ends the loop.
                    default: {
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // The bit is set before the read. If readInt64 fails, the unfinished message
                    // attached to the exception shows timestamp as present but still holding its
                    // default of 0.
                    case 8: {
                        bitField0 |= 0x00000001;
                        timestamp = input.readInt64();
                        break;
                    }
                    case 16: {
                        bitField0 |= 0x00000002;
                        level = input.readInt32();
                        break;
                    }
                    case 24: {
                        bitField0 |= 0x00000004;
                        startTime = input.readInt64();
                        break;
                    }
                    case 32: {
                        // If Platform.forNumber does not know the number, platform keeps its
                        // default and the bit stays clear. writeTo then does not emit the field at
                        // all.
                        int rawValue = input.readEnum();
                        Platform value = Platform.forNumber(rawValue);
                        if (value != null) {
                            bitField0 |= 0x00000008;
                            platform = value;
                        }
                        break;
                    }
                    case 42: {
                        bitField0 |= 0x00000010;
                        // Stores the raw bytes and defers decoding until a String getter runs, so
                        // invalid UTF-8 is accepted at this point.
                        name = input.readBytes();
                        break;
                    }
                    case 50: {
                        bitField0 |= 0x00000020;
                        url = input.readBytes();
                        break;
                    }
                    case 56: {
                        bitField0 |= 0x00000040;
                        timeOffset = input.readInt64();
                        break;
                    }
                    case 122: {
                        // The first occurrence swaps the shared immutable empty list for a new
                        // ArrayList, and later occurrences append to it.
                        if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                            entries = new ArrayList<Item2>();
                            mutable_bitField0_ |= 0x00000080;
                        }
                        // readMessage reads the element's length prefix and parses exactly that
                        // many bytes with Item2.PARSER.
                        entries.add(input.readMessage(Item2.PARSER, extensionRegistry));
                        break;
                    }
                    // 128 is 16 << 3 with wire type 0. From field 16 onward, every tag needs two
                    // varint bytes.
                    case 128: {
                        bitField0 |= 0x00000080;
                        userId = input.readInt64();
                        break;
                    }
                    case 138: {
                        bitField0 |= 0x00000100;
                        category = input.readBytes();
                        break;
                    }
                    case 146: {
                        bitField0 |= 0x00000200;
                        action = input.readBytes();
                        break;
                    }
                    case 154: {
                        bitField0 |= 0x00000400;
                        label = input.readBytes();
                        break;
                    }
                    case 162: {
                        bitField0 |= 0x00000800;
                        screen = input.readBytes();
                        break;
                    }
                    case 170: {
                        bitField0 |= 0x00001000;
                        referrer = input.readBytes();
                        break;
                    }
                    case 178: {
                        bitField0 |= 0x00002000;
                        title = input.readBytes();
                        break;
                    }
                    case 185: {
                        bitField0 |= 0x00004000;
                        latitude = input.readDouble();
                        break;
                    }
                    case 193: {
                        bitField0 |= 0x00008000;
                        longitude = input.readDouble();
                        break;
                    }
                    case 201: {
                        bitField0 |= 0x00010000;
                        accuracy = input.readDouble();
                        break;
                    }
                    case 210: {
                        bitField0 |= 0x00020000;
                        locale = input.readBytes();
                        break;
                    }
                    case 218: {
                        bitField0 |= 0x00040000;
                        carrier = input.readBytes();
                        break;
                    }
                    case 226: {
                        bitField0 |= 0x00080000;
                        deviceModel = input.readBytes();
                        break;
                    }
                    case 234: {
                        bitField0 |= 0x00100000;
                        manufacturer = input.readBytes();
                        break;
                    }
                    case 242: {
                        bitField0 |= 0x00200000;
                        brand = input.readBytes();
                        break;
                    }
                    case 248: {
                        int rawValue = input.readEnum();
                        NetworkType3 value = NetworkType3.forNumber(rawValue);
                        if (value != null) {
                            bitField0 |= 0x00400000;
                            networkType = value;
                        }
                        break;
                    }
                    case 258: {
                        bitField0 |= 0x00800000;
                        ssid = input.readBytes();
                        break;
                    }
                    case 266: {
                        bitField0 |= 0x01000000;
                        region = input.readBytes();
                        break;
                    }
                    case 272: {
                        bitField0 |= 0x02000000;
                        retryCount = input.readInt32();
                        break;
                    }
                    case 280: {
                        bitField0 |= 0x04000000;
                        duration = input.readInt64();
                        break;
                    }
                    case 290: {
                        bitField0 |= 0x08000000;
                        appVersion = input.readBytes();
                        break;
                    }
                    case 298: {
                        bitField0 |= 0x10000000;
                        sdkVersion = input.readBytes();
                        break;
                    }
                    case 306: {
                        bitField0 |= 0x20000000;
                        buildNumber = input.readBytes();
                        break;
                    }
                    case 314: {
                        // Uses the top local flag for events. Here that bit only tracks list
                        // ownership during this parse, whereas the same bit in bitField0 marks
                        // eventName.
                        if (!((mutable_bitField0_ & 0x80000000) == 0x80000000)) {
                            events = new ArrayList<SubEvent>();
                            mutable_bitField0_ |= 0x80000000;
                        }
                        events.add(input.readMessage(SubEvent.PARSER, extensionRegistry));
                        break;
                    }
                    case 322: {
                        bitField0 |= 0x40000000;
                        extras = input.readBytes();
                        break;
                    }
                    case 330: {
                        bitField0 |= 0x80000000;
                        eventName = input.readBytes();
                        break;
                    }
                    // 344 is 43 << 3 with wire type 0, and startedAt is the first field tracked in
                    // bitField1.
                    case 344: {
                        bitField1 |= 0x00000001;
                        startedAt = input.readInt64();
                        break;
                    }
                    case 352: {
                        bitField1 |= 0x00000002;
                        endedAt = input.readInt64();
                        break;
                    }
                    case 362: {
                        bitField1 |= 0x00000004;
                        // The this. prefix is required because the loop's local int named tag
                        // hides the field. Without it, the ByteString would target the int local
                        // and the code would not compile.
                        this.tag = input.readBytes();
                        break;
                    }
                    case 370: {
                        bitField1 |= 0x00000008;
                        description = input.readBytes();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled object so that callers such as Builder.mergeFrom can keep
            // the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped so that callers of this constructor see a stream
            // error as InvalidProtocolBufferException, which also carries the partial message.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs whether parsing succeeded or failed, so even an unfinished message handed out
            // through the exception holds unmodifiable lists.
            if (((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                entries = Collections.unmodifiableList(entries);
            }
            if (((mutable_bitField0_ & 0x80000000) == 0x80000000)) {
                events = Collections.unmodifiableList(events);
            }
            // Lets the base class finalize whatever extension state it keeps, on the failure path
            // as well as the success path.
            makeExtensionsImmutable();
        }
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Each call returns an independent builder that starts from default values, with no
        // presence bits set.
        return Builder.create();
    }

    /**
     * Merging into a fresh builder makes only the fields present here present in the builder.
     * Values and lists are shared by reference, not copied.
     */
    public Builder toBuilder() {
        return newBuilder(this);
    }

    public static Builder newBuilder(TrackingEvent prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable counterpart that assembles a TrackingEvent. Its bitField0 uses 0x80 and 0x80000000
     * as ownership flags for entries and events. That pushes userId through buildNumber up one bit
     * compared with the message, and moves extras and eventName into bitField1.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    TrackingEvent, Builder>
            implements
            MessageLiteOrBuilder {

        @Override
        public final boolean isInitialized() {
            // Builds a throwaway message so it can reuse that message's required-field check. As a
            // side effect, buildPartial freezes this builder's lists, so the next add copies them.
            return buildPartial().isInitialized();
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        /**
         * The constructor calls this hook, but the body has nothing to prepare.
         */
        public final void maybeForceBuilderInitialization() {
        }

        private static Builder create() {
            return new Builder();
        }

        /**
         * Resets each field to its default and clears its presence bit, one pair at a time. The
         * masks follow the Builder's bit layout, so ~0x00000080 gives up ownership of entries
         * rather than clearing userId.
         */
        public Builder clear() {
            super.clear();
            timestamp = 0L;
            bitField0 = (bitField0 & ~0x00000001);
            level = 0;
            bitField0 = (bitField0 & ~0x00000002);
            startTime = 0L;
            bitField0 = (bitField0 & ~0x00000004);
            platform = Platform.IPHONE;
            bitField0 = (bitField0 & ~0x00000008);
            name = "";
            bitField0 = (bitField0 & ~0x00000010);
            url = "";
            bitField0 = (bitField0 & ~0x00000020);
            timeOffset = 0L;
            bitField0 = (bitField0 & ~0x00000040);
            // Returning to the shared empty list and clearing 0x80 means the next add goes through
            // ensureEntriesIsMutable and allocates a new ArrayList.
            entries = Collections.emptyList();
            bitField0 = (bitField0 & ~0x00000080);
            userId = 0L;
            bitField0 = (bitField0 & ~0x00000100);
            category = "";
            bitField0 = (bitField0 & ~0x00000200);
            action = "";
            bitField0 = (bitField0 & ~0x00000400);
            label = "";
            bitField0 = (bitField0 & ~0x00000800);
            screen = "";
            bitField0 = (bitField0 & ~0x00001000);
            referrer = "";
            bitField0 = (bitField0 & ~0x00002000);
            title = "";
            bitField0 = (bitField0 & ~0x00004000);
            latitude = 0D;
            bitField0 = (bitField0 & ~0x00008000);
            longitude = 0D;
            bitField0 = (bitField0 & ~0x00010000);
            accuracy = 0D;
            bitField0 = (bitField0 & ~0x00020000);
            locale = "";
            bitField0 = (bitField0 & ~0x00040000);
            carrier = "";
            bitField0 = (bitField0 & ~0x00080000);
            deviceModel = "";
            bitField0 = (bitField0 & ~0x00100000);
            manufacturer = "";
            bitField0 = (bitField0 & ~0x00200000);
            brand = "";
            bitField0 = (bitField0 & ~0x00400000);
            networkType = NetworkType3.NET_UNKNOWN;
            bitField0 = (bitField0 & ~0x00800000);
            ssid = "";
            bitField0 = (bitField0 & ~0x01000000);
            region = "";
            bitField0 = (bitField0 & ~0x02000000);
            retryCount = 0;
            bitField0 = (bitField0 & ~0x04000000);
            duration = 0L;
            bitField0 = (bitField0 & ~0x08000000);
            appVersion = "";
            bitField0 = (bitField0 & ~0x10000000);
            sdkVersion = "";
            bitField0 = (bitField0 & ~0x20000000);
            buildNumber = "";
            bitField0 = (bitField0 & ~0x40000000);
            events = Collections.emptyList();
            // Clears the events ownership flag. From extras onward, the presence bits being
            // cleared are in bitField1.
            bitField0 = (bitField0 & ~0x80000000);
            extras = "";
            bitField1 = (bitField1 & ~0x00000001);
            eventName = "";
            bitField1 = (bitField1 & ~0x00000002);
            startedAt = 0L;
            bitField1 = (bitField1 & ~0x00000004);
            endedAt = 0L;
            bitField1 = (bitField1 & ~0x00000008);
            tag = "";
            bitField1 = (bitField1 & ~0x00000010);
            description = "";
            bitField1 = (bitField1 & ~0x00000020);
            return this;
        }

        /**
         * Copies through an intermediate message. buildPartial freezes this builder's lists first,
         * so the two builders can share list objects without either one changing the other's
         * contents.
         */
        public Builder clone() {
            return create().mergeFrom(buildPartial());
        }

        public TrackingEvent getDefaultInstanceForType() {
            return TrackingEvent.getDefaultInstance();
        }

        /**
         * Same result as buildPartial, but refuses a message missing any of fields 1 to 7 by
         * throwing the exception that newUninitializedMessageException returns.
         */
        public TrackingEvent build() {
            TrackingEvent result = buildPartial();
            // The result is a new object each time, so its isInitialized memo starts empty and the
            // check runs in full on every build.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(
                        result);
            }
            return result;
        }

        /**
         * Copies every field value into a new message whether or not it is marked present, and
         * translates the presence bits from the Builder layout to the message layout. The builder
         * stays usable afterwards and can build again.
         */
        public TrackingEvent buildPartial() {
            TrackingEvent result = new TrackingEvent(this);
            int from_bitField0_ = bitField0;
            int from_bitField1_ = bitField1;
            int to_bitField0_ = 0;
            int to_bitField1_ = 0;
            // The builder keeps list-mutability flags in its bit fields, so later presence bits are shifted.
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            // Values are copied even when absent, so the message holds either the builder's last
            // value or the builder's default; only the presence bit decides whether the field
            // counts.
            result.timestamp = timestamp;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.level = level;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
            }
            result.startTime = startTime;
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                to_bitField0_ |= 0x00000008;
            }
            result.platform = platform;
            if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                to_bitField0_ |= 0x00000010;
            }
            result.name = name;
            if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                to_bitField0_ |= 0x00000020;
            }
            result.url = url;
            if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                to_bitField0_ |= 0x00000040;
            }
            result.timeOffset = timeOffset;
            // Tests the live bitField0 rather than the snapshot. The list is frozen and handed to
            // the message, and clearing the flag makes the builder copy the list before its next
            // change, so the built message never sees later edits.
            if (((bitField0 & 0x00000080) == 0x00000080)) {
                entries = Collections.unmodifiableList(entries);
                bitField0 = (bitField0 & ~0x00000080);
            }
            result.entries = entries;
            // An example of the shift: Builder bit 0x100 for userId becomes message bit 0x80,
            // because the message has no bit for entries.
            if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                to_bitField0_ |= 0x00000080;
            }
            result.userId = userId;
            if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                to_bitField0_ |= 0x00000100;
            }
            result.category = category;
            if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                to_bitField0_ |= 0x00000200;
            }
            result.action = action;
            if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
                to_bitField0_ |= 0x00000400;
            }
            result.label = label;
            if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
                to_bitField0_ |= 0x00000800;
            }
            result.screen = screen;
            if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
                to_bitField0_ |= 0x00001000;
            }
            result.referrer = referrer;
            if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
                to_bitField0_ |= 0x00002000;
            }
            result.title = title;
            if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
                to_bitField0_ |= 0x00004000;
            }
            result.latitude = latitude;
            if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
                to_bitField0_ |= 0x00008000;
            }
            result.longitude = longitude;
            if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
                to_bitField0_ |= 0x00010000;
            }
            result.accuracy = accuracy;
            if (((from_bitField0_ & 0x00040000) == 0x00040000)) {
                to_bitField0_ |= 0x00020000;
            }
            result.locale = locale;
            if (((from_bitField0_ & 0x00080000) == 0x00080000)) {
                to_bitField0_ |= 0x00040000;
            }
            result.carrier = carrier;
            if (((from_bitField0_ & 0x00100000) == 0x00100000)) {
                to_bitField0_ |= 0x00080000;
            }
            result.deviceModel = deviceModel;
            if (((from_bitField0_ & 0x00200000) == 0x00200000)) {
                to_bitField0_ |= 0x00100000;
            }
            result.manufacturer = manufacturer;
            if (((from_bitField0_ & 0x00400000) == 0x00400000)) {
                to_bitField0_ |= 0x00200000;
            }
            result.brand = brand;
            if (((from_bitField0_ & 0x00800000) == 0x00800000)) {
                to_bitField0_ |= 0x00400000;
            }
            result.networkType = networkType;
            if (((from_bitField0_ & 0x01000000) == 0x01000000)) {
                to_bitField0_ |= 0x00800000;
            }
            result.ssid = ssid;
            if (((from_bitField0_ & 0x02000000) == 0x02000000)) {
                to_bitField0_ |= 0x01000000;
            }
            result.region = region;
            if (((from_bitField0_ & 0x04000000) == 0x04000000)) {
                to_bitField0_ |= 0x02000000;
            }
            result.retryCount = retryCount;
            if (((from_bitField0_ & 0x08000000) == 0x08000000)) {
                to_bitField0_ |= 0x04000000;
            }
            result.duration = duration;
            if (((from_bitField0_ & 0x10000000) == 0x10000000)) {
                to_bitField0_ |= 0x08000000;
            }
            result.appVersion = appVersion;
            if (((from_bitField0_ & 0x20000000) == 0x20000000)) {
                to_bitField0_ |= 0x10000000;
            }
            result.sdkVersion = sdkVersion;
            if (((from_bitField0_ & 0x40000000) == 0x40000000)) {
                to_bitField0_ |= 0x20000000;
            }
            result.buildNumber = buildNumber;
            // Applies the same freeze-and-hand-off to events, keyed by the top bit of the live
            // bitField0.
            if (((bitField0 & 0x80000000) == 0x80000000)) {
                events = Collections.unmodifiableList(events);
                bitField0 = (bitField0 & ~0x80000000);
            }
            result.events = events;
            // Builder bitField1 bits 0x1 (extras) and 0x2 (eventName) map to message bitField0
            // bits 0x40000000 and 0x80000000. The remaining four bits move down two places into
            // message bitField1; for example, 0x4 (startedAt) becomes 0x1.
            if (((from_bitField1_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x40000000;
            }
            result.extras = extras;
            if (((from_bitField1_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x80000000;
            }
            result.eventName = eventName;
            if (((from_bitField1_ & 0x00000004) == 0x00000004)) {
                to_bitField1_ |= 0x00000001;
            }
            result.startedAt = startedAt;
            if (((from_bitField1_ & 0x00000008) == 0x00000008)) {
                to_bitField1_ |= 0x00000002;
            }
            result.endedAt = endedAt;
            if (((from_bitField1_ & 0x00000010) == 0x00000010)) {
                to_bitField1_ |= 0x00000004;
            }
            result.tag = tag;
            if (((from_bitField1_ & 0x00000020) == 0x00000020)) {
                to_bitField1_ |= 0x00000008;
            }
            result.description = description;
            // Presence is assigned once, at the end, from the accumulated masks, so none of the
            // message's has methods are meaningful before this point.
            result.bitField0 = to_bitField0_;
            result.bitField1 = to_bitField1_;
            return result;
        }

        /**
         * Overwrites each field that is present in other and leaves the rest unchanged. Repeated
         * fields are appended, not replaced; for example, merging two entries into a builder that
         * already holds one leaves three.
         */
        public Builder mergeFrom(TrackingEvent other) {
            if (other == TrackingEvent.getDefaultInstance()) return this;
            if (other.hasTimestamp()) {
                setTimestamp(other.getTimestamp());
            }
            if (other.hasLevel()) {
                setLevel(other.getLevel());
            }
            if (other.hasStartTime()) {
                setStartTime(other.getStartTime());
            }
            if (other.hasPlatform()) {
                setPlatform(other.getPlatform());
            }
            if (other.hasName()) {
                // String fields copy the stored object directly, so the builder keeps whichever
                // String or ByteString form other holds and no UTF-8 conversion happens. For name,
                // bit 0x10 is the same in both layouts.
                bitField0 |= 0x00000010;
                name = other.name;
            }
            if (other.hasUrl()) {
                bitField0 |= 0x00000020;
                url = other.url;
            }
            if (other.hasTimeOffset()) {
                setTimeOffset(other.getTimeOffset());
            }
            // An empty builder list adopts other's list object outright and clears the ownership
            // flag, so the list is copied only if this builder later adds to it. A non-empty
            // builder list is made mutable and gets other's elements appended after its own.
            if (!other.entries.isEmpty()) {
                if (entries.isEmpty()) {
                    entries = other.entries;
                    bitField0 = (bitField0 & ~0x00000080);
                } else {
                    ensureEntriesIsMutable();
                    entries.addAll(other.entries);
                }
            }
            if (other.hasUserId()) {
                setUserId(other.getUserId());
            }
            if (other.hasCategory()) {
                // From here on the bits are set in Builder layout, one place above the message's:
                // category is 0x100 in the message but 0x200 here.
                bitField0 |= 0x00000200;
                category = other.category;
            }
            if (other.hasAction()) {
                bitField0 |= 0x00000400;
                action = other.action;
            }
            if (other.hasLabel()) {
                bitField0 |= 0x00000800;
                label = other.label;
            }
            if (other.hasScreen()) {
                bitField0 |= 0x00001000;
                screen = other.screen;
            }
            if (other.hasReferrer()) {
                bitField0 |= 0x00002000;
                referrer = other.referrer;
            }
            if (other.hasTitle()) {
                bitField0 |= 0x00004000;
                title = other.title;
            }
            if (other.hasLatitude()) {
                setLatitude(other.getLatitude());
            }
            if (other.hasLongitude()) {
                setLongitude(other.getLongitude());
            }
            if (other.hasAccuracy()) {
                setAccuracy(other.getAccuracy());
            }
            if (other.hasLocale()) {
                bitField0 |= 0x00040000;
                locale = other.locale;
            }
            if (other.hasCarrier()) {
                bitField0 |= 0x00080000;
                carrier = other.carrier;
            }
            if (other.hasDeviceModel()) {
                bitField0 |= 0x00100000;
                deviceModel = other.deviceModel;
            }
            if (other.hasManufacturer()) {
                bitField0 |= 0x00200000;
                manufacturer = other.manufacturer;
            }
            if (other.hasBrand()) {
                bitField0 |= 0x00400000;
                brand = other.brand;
            }
            if (other.hasNetworkType()) {
                setNetworkType(other.getNetworkType());
            }
            if (other.hasSsid()) {
                bitField0 |= 0x01000000;
                ssid = other.ssid;
            }
            if (other.hasRegion()) {
                bitField0 |= 0x02000000;
                region = other.region;
            }
            if (other.hasRetryCount()) {
                setRetryCount(other.getRetryCount());
            }
            if (other.hasDuration()) {
                setDuration(other.getDuration());
            }
            if (other.hasAppVersion()) {
                bitField0 |= 0x10000000;
                appVersion = other.appVersion;
            }
            if (other.hasSdkVersion()) {
                bitField0 |= 0x20000000;
                sdkVersion = other.sdkVersion;
            }
            if (other.hasBuildNumber()) {
                bitField0 |= 0x40000000;
                buildNumber = other.buildNumber;
            }
            // events follows the same adopt-or-append rule as entries, using ownership flag
            // 0x80000000.
            if (!other.events.isEmpty()) {
                if (events.isEmpty()) {
                    events = other.events;
                    bitField0 = (bitField0 & ~0x80000000);
                } else {
                    ensureEventsIsMutable();
                    events.addAll(other.events);
                }
            }
            if (other.hasExtras()) {
                // extras and eventName move from message bitField0 into Builder bitField1 here.
                bitField1 |= 0x00000001;
                extras = other.extras;
            }
            if (other.hasEventName()) {
                bitField1 |= 0x00000002;
                eventName = other.eventName;
            }
            if (other.hasStartedAt()) {
                setStartedAt(other.getStartedAt());
            }
            if (other.hasEndedAt()) {
                setEndedAt(other.getEndedAt());
            }
            if (other.hasTag()) {
                bitField1 |= 0x00000010;
                tag = other.tag;
            }
            if (other.hasDescription()) {
                bitField1 |= 0x00000020;
                description = other.description;
            }
            return this;
        }

        /**
         * Parses a whole TrackingEvent and merges it into this builder. If parsing fails, the
         * finally block still merges the fields read before the error, and then the exception
         * propagates, so the builder can end up partly updated.
         */
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            TrackingEvent parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The null check in the finally block covers an exception that carries no
                // unfinished message; in that case nothing is merged.
                parsedMessage = (TrackingEvent) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    // Merging copies references, so the builder now holds the parsed ByteString
                    // values and list objects.
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private int bitField0;
        private long timestamp;

        /**
         * Primitive setters only set the bit and store the value. No range checks are made, so any
         * long is accepted.
         */
        public Builder setTimestamp(long value) {
            bitField0 |= 0x00000001;
            timestamp = value;

            return this;
        }

        private int level;

        public Builder setLevel(int value) {
            bitField0 |= 0x00000002;
            level = value;

            return this;
        }

        private long startTime;

        public Builder setStartTime(long value) {
            bitField0 |= 0x00000004;
            startTime = value;

            return this;
        }

        /**
         * Builder defaults match initFields, so an untouched builder produces the same values as
         * the default instance.
         */
        private Platform platform = Platform.IPHONE;

        public Builder setPlatform(Platform value) {
            // Null is rejected here because writeTo and getSerializedSize call
            // platform.getNumber() without checking for null.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000008;
            platform = value;

            return this;
        }

        /**
         * Holds a String after setName, or whatever form mergeFrom copied from a message.
         */
        private Object name = "";

        public Builder setName(
                String value) {
            // Rejecting null here keeps getNameBytes and writeTo from failing later on the cast to
            // ByteString.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000010;
            name = value;

            return this;
        }

        private Object url = "";

        public Builder setUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000020;
            url = value;

            return this;
        }

        private long timeOffset;

        public Builder setTimeOffset(long value) {
            bitField0 |= 0x00000040;
            timeOffset = value;

            return this;
        }

        /**
         * Starts as the shared immutable empty list. Bit 0x80 in bitField0 records whether this
         * builder owns a private ArrayList that it may modify.
         */
        private List<Item2> entries =
                Collections.emptyList();

        /**
         * Copies on first write: if the builder does not own the list (the empty default, a list
         * adopted by mergeFrom, or one frozen by buildPartial), it copies the elements into a new
         * ArrayList and sets 0x80. For example, after build(), adding two entries copies the old
         * list once and then appends to that copy.
         */
        public final void ensureEntriesIsMutable() {
            if (!((bitField0 & 0x00000080) == 0x00000080)) {
                entries = new ArrayList<Item2>(entries);
                bitField0 |= 0x00000080;
            }
        }

        /**
         * Must call ensureEntriesIsMutable first, because adding to the shared empty list or to a
         * frozen list would throw UnsupportedOperationException.
         */
        public Builder addAllEntries(
                Iterable<? extends Item2> values) {
            ensureEntriesIsMutable();
            AbstractMessageLite.Builder.addAll(
                    values, entries);

            return this;
        }

        private long userId;

        /**
         * Builder bit 0x100 here becomes 0x80 in the built message.
         */
        public Builder setUserId(long value) {
            bitField0 |= 0x00000100;
            userId = value;

            return this;
        }

        private Object category = "";

        public Builder setCategory(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000200;
            category = value;

            return this;
        }

        private Object action = "";

        public Builder setAction(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000400;
            action = value;

            return this;
        }

        private Object label = "";

        public Builder setLabel(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000800;
            label = value;

            return this;
        }

        private Object screen = "";

        public Builder setScreen(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00001000;
            screen = value;

            return this;
        }

        private Object referrer = "";

        public Builder setReferrer(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00002000;
            referrer = value;

            return this;
        }

        private Object title = "";

        public Builder setTitle(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00004000;
            title = value;

            return this;
        }

        private double latitude;

        /**
         * Builder bit 0x8000 becomes message bit 0x4000 in buildPartial.
         */
        public Builder setLatitude(double value) {
            bitField0 |= 0x00008000;
            latitude = value;

            return this;
        }

        private double longitude;

        public Builder setLongitude(double value) {
            bitField0 |= 0x00010000;
            longitude = value;

            return this;
        }

        private double accuracy;

        public Builder setAccuracy(double value) {
            bitField0 |= 0x00020000;
            accuracy = value;

            return this;
        }

        private Object locale = "";

        public Builder setLocale(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00040000;
            locale = value;

            return this;
        }

        /**
         * Filled by mergeFrom, which copies the stored form from another message and sets Builder
         * bit 0x80000.
         */
        private Object carrier = "";

        private Object deviceModel = "";

        private Object manufacturer = "";

        private Object brand = "";

        public Builder setBrand(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00400000;
            brand = value;

            return this;
        }

        private NetworkType3 networkType = NetworkType3.NET_UNKNOWN;

        public Builder setNetworkType(NetworkType3 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Builder bit 0x800000 becomes message bit 0x400000, one place lower because of the
            // entries flag.
            bitField0 |= 0x00800000;
            networkType = value;

            return this;
        }

        private Object ssid = "";

        public Builder setSsid(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x01000000;
            ssid = value;

            return this;
        }

        private Object region = "";

        public Builder setRegion(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Stores the String. The built message converts and caches a ByteString only when
            // getRegionBytes or serialization first runs.
            bitField0 |= 0x02000000;
            region = value;

            return this;
        }

        private int retryCount;

        public Builder setRetryCount(int value) {
            bitField0 |= 0x04000000;
            retryCount = value;

            return this;
        }

        private long duration;

        /**
         * Builder bit 0x08000000 becomes message bit 0x04000000.
         */
        public Builder setDuration(long value) {
            bitField0 |= 0x08000000;
            duration = value;

            return this;
        }

        private Object appVersion = "";

        public Builder setAppVersion(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x10000000;
            appVersion = value;

            return this;
        }

        private Object sdkVersion = "";

        public Builder setSdkVersion(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x20000000;
            sdkVersion = value;

            return this;
        }

        private Object buildNumber = "";

        /**
         * Its ownership flag is the top bit of bitField0, which is why extras and the later
         * presence bits moved to bitField1.
         */
        private List<SubEvent> events =
                Collections.emptyList();

        /**
         * Same copy-on-first-write as ensureEntriesIsMutable, keyed by bit 0x80000000.
         */
        public final void ensureEventsIsMutable() {
            if (!((bitField0 & 0x80000000) == 0x80000000)) {
                events = new ArrayList<SubEvent>(events);
                bitField0 |= 0x80000000;
            }
        }

        /**
         * Same copy-before-write rule as addAllEntries, applied to events.
         */
        public Builder addAllEvents(
                Iterable<? extends SubEvent> values) {
            ensureEventsIsMutable();
            AbstractMessageLite.Builder.addAll(
                    values, events);

            return this;
        }

        /**
         * Builder presence bits for extras (0x1), eventName (0x2), startedAt (0x4), endedAt (0x8),
         * tag (0x10) and description (0x20).
         */
        private int bitField1;
        private Object extras = "";

        public Builder setExtras(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField1 |= 0x00000001;
            extras = value;

            return this;
        }

        private Object eventName = "";

        public Builder setEventName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField1 |= 0x00000002;
            eventName = value;

            return this;
        }

        private long startedAt;

        public Builder setStartedAt(long value) {
            bitField1 |= 0x00000004;
            startedAt = value;

            return this;
        }

        private long endedAt;

        /**
         * Builder bitField1 bit 0x8 becomes message bitField1 bit 0x2.
         */
        public Builder setEndedAt(long value) {
            bitField1 |= 0x00000008;
            endedAt = value;

            return this;
        }

        private Object tag = "";

        public Builder setTag(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField1 |= 0x00000010;
            tag = value;

            return this;
        }

        private Object description = "";

        public Builder setDescription(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Builder bitField1 bit 0x20 becomes message bitField1 bit 0x8.
            bitField1 |= 0x00000020;
            description = value;

            return this;
        }
    }

    static {
        // Runs once, when the class loads. initFields must follow because the noInit constructor
        // leaves the object fields null; without it, getDefaultInstance().getEventsCount() would
        // throw a NullPointerException.
        defaultInstance =
                new TrackingEvent(true);
        defaultInstance.initFields();
    }
}
