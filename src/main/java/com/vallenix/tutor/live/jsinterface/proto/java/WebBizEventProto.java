/*
 * Defines five message types for the protocol buffers lite runtime, each able to parse itself from
 * bytes, write itself back and be assembled through a nested Builder. Parsing runs through each
 * class's PARSER into a private stream constructor, which reads tags until the end of input and
 * records each field seen in a bitmask. Writing runs through writeTo, which first fills a memoized
 * size and then emits only fields whose presence bit is set. Text fields are held as either String
 * or ByteString and converted on demand by the getters, which may swap the stored form. Three
 * types have a required field (reason, eventName, callbackFn), so build() and the checking parse
 * methods throw until it is present.
 */
package com.vallenix.tutor.live.jsinterface.proto.java;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.InputStream;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Internal;

public final class WebBizEventProto {
	/**
	 * Private so the outer class serves only as a namespace for the nested message types.
	 */
	private WebBizEventProto() {
	}

	/**
	 * Empty body: none of the messages here reads extension fields, so the registry passed in is
	 * left as it was.
	 */
	public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
	}

	/**
	 * Read-only view shared by the message and its Builder, so code can read reason and check
	 * presence from either one without building first.
	 */
	public interface WDismissEnterLoadingOrBuilder extends
			MessageLiteOrBuilder {
		boolean hasReason();

		WDismissEnterLoading.DismissReason getReason();

		MessageLite getDefaultInstanceForType();

		boolean isInitialized();
	}

	/**
	 * Immutable message holding one enum field, reason, at field number 1. The field is required:
	 * isInitialized stays false until reason has been read or set, so checking parsers and build()
	 * reject a message without it.
	 */
	public static final class WDismissEnterLoading extends GeneratedMessageLite implements
			WDismissEnterLoadingOrBuilder {
		/**
		 * Matches the literal 1 that writeTo and getSerializedSize pass to the output stream as
		 * the field number.
		 */
		public static final int REASON_FIELD_NUMBER = 1;
		private static final long serialVersionUID = 0L;
		/**
		 * Every static parseFrom and parseDelimitedFrom below delegates here. parsePartialFrom
		 * runs the stream constructor without any required-field check; the AbstractParser
		 * parseFrom methods check isInitialized afterwards and throw
		 * InvalidProtocolBufferException when reason is missing.
		 */
		public static Parser<WDismissEnterLoading> PARSER = new com.google.protobuf.AbstractParser<WDismissEnterLoading>() {
			public WDismissEnterLoading parsePartialFrom(
					com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
				return new WDismissEnterLoading(input, extensionRegistry);
			}
		};
		/**
		 * Built once in the static block with reason SUCCESS and no presence bit;
		 * Builder.mergeFrom compares against this exact object to skip merging it.
		 */
		private static final WDismissEnterLoading defaultInstance;
		/**
		 * Three-state cache: -1 means not yet computed, 0 means a required field is missing, 1
		 * means complete.
		 */
		private byte memoizedIsInitialized = -1;
		/**
		 * Holds -1 until getSerializedSize first runs; the cache stays valid because no field is
		 * reassigned after the constructor or buildPartial finishes.
		 */
		private int memoizedSerializedSize = -1;
		/**
		 * Bit 0 (value 1) records whether reason was present; reason_ alone cannot tell an
		 * explicit SUCCESS from the default.
		 */
		private int bitField0_;
		private DismissReason reason_;

		/**
		 * Used only for defaultInstance; it skips initFields, so the static block must call
		 * initFields right after or reason_ would stay null.
		 */
		private WDismissEnterLoading(boolean noInit) {
		}

		/**
		 * Leaves fields at their Java defaults; Builder.buildPartial assigns reason_ and
		 * bitField0_ right after this constructor returns.
		 */
		private WDismissEnterLoading(GeneratedMessageLite.Builder builder) {
			super(builder);
		}

		// Reads fields until the end tag; unknown fields go to the base class.
		private WDismissEnterLoading(com.google.protobuf.CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) {
			// Sets reason_ to SUCCESS before reading, so a stream without field 1 yields SUCCESS
			// with the presence bit clear.
			initFields();
			try {
				boolean done = false;
				while (!done) {
					// readTag returns 0 at the end of the input, which ends the loop through the
					// first branch.
					int tag = input.readTag();
					if (tag == 0) {
						done = true;
					} else if (tag == 8) {
						// Tag 8 is field 1 with the varint wire type, (1 << 3) | 0 = 8. valueOf
						// maps 0 to SUCCESS and 1 to FAILURE and returns null for any other
						// number.
						DismissReason value = DismissReason.valueOf(input.readEnum());
						// An unrecognized number such as 2 gives null and is dropped: the bit
						// stays clear and reason_ keeps its prior value, so a stream whose only
						// reason is 2 fails the required check.
						if (value != null) {
							// A repeated field 1 overwrites the earlier one, so the last valid
							// occurrence in the stream wins.
							this.bitField0_ |= 1;
							this.reason_ = value;
						}
					} else if (!parseUnknownField(input, extensionRegistry, tag)) {
						// parseUnknownField returns false on an end-group tag, which stops reading
						// without error.
						done = true;
					}
				}
			} catch (Throwable t) {
				// Each failure is rethrown as a InvalidProtocolBufferException carrying this partly built
				// message, so a caller can still reach the fields read before the error. Plain
				// IOExceptions are wrapped the same way, and anything else is rethrown unchanged.
				if (t instanceof InvalidProtocolBufferException)
					throw sneakyThrow(((InvalidProtocolBufferException) t).setUnfinishedMessage(this));
				if (t instanceof IOException)
					throw sneakyThrow(new InvalidProtocolBufferException(t.getMessage()).setUnfinishedMessage(this));
				throw sneakyThrow(t);
			} finally {
				// Sits in finally so it runs both after a normal end of input and when a partly
				// built message is thrown with an exception.
				makeExtensionsImmutable();
			}
		}

		/**
		 * Shared singleton; every getter on it returns the field defaults and every has-method
		 * returns false.
		 */
		public static WDismissEnterLoading getDefaultInstance() {
			return defaultInstance;
		}

		public WDismissEnterLoading getDefaultInstanceForType() {
			return defaultInstance;
		}

		/**
		 * Only place the field default is set; both the stream constructor and the static block
		 * depend on it.
		 */
		private void initFields() {
			this.reason_ = DismissReason.SUCCESS;
		}

		/**
		 * The first call computes and stores the answer; later calls return the stored byte. For
		 * example, a message parsed with reason FAILURE stores 1 and returns true from then on.
		 */
		public final boolean isInitialized() {
			byte cached = this.memoizedIsInitialized;
			if (cached != -1) {
				if (cached == 1)
					return true;
				else
					return false;
			}

			// Presence, not value, is checked: an explicit SUCCESS passes, while a message that
			// never saw field 1 fails even though getReason also returns SUCCESS.
			if (!hasReason()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true;
		}

		/**
		 * Calls getSerializedSize only for its caching side effect; the returned size is not used
		 * here.
		 */
		public void writeTo(CodedOutputStream output) throws IOException {
			getSerializedSize();
			// A message without reason writes nothing at all, giving an empty byte sequence.
			if ((0x1 & this.bitField0_) == 1)
				output.writeEnum(1,
						this.reason_.getNumber());
		}

		/**
		 * Sums the encoded bytes of each present field and caches the total. With reason present,
		 * computeEnumSize gives 1 tag byte plus 1 value byte, so both SUCCESS (0) and FAILURE (1)
		 * cost 2 bytes; with reason absent the size is 0.
		 */
		public int getSerializedSize() {
			int cachedSize = this.memoizedSerializedSize;
			if (cachedSize != -1)
				return cachedSize;
			int size = 0;
			if ((0x1 & this.bitField0_) == 1)
				size = 0
						+ CodedOutputStream.computeEnumSize(1,
										this.reason_.getNumber());
			this.memoizedSerializedSize = size;
			return size;
		}

		/**
		 * Delegates Java serialization to the base class, which substitutes a form built from the
		 * message's bytes.
		 */
		public Object writeReplace() throws java.io.ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * Throws InvalidProtocolBufferException when the bytes are malformed or when reason is
		 * missing after parsing.
		 */
		public static WDismissEnterLoading parseFrom(
				com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
			return PARSER
					.parseFrom(data);
		}

		public static WDismissEnterLoading parseFrom(
				com.google.protobuf.ByteString data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER
					.parseFrom(data, extensionRegistry);
		}

		public static WDismissEnterLoading parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return PARSER
					.parseFrom(data);
		}

		public static WDismissEnterLoading parseFrom(
				byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER
					.parseFrom(data, extensionRegistry);
		}

		public static WDismissEnterLoading parseFrom(
				InputStream input)
				throws InvalidProtocolBufferException {
			return PARSER
					.parseFrom(input);
		}

		public static WDismissEnterLoading parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER
					.parseFrom(input, extensionRegistry);
		}

		/**
		 * Reads a varint length prefix and then exactly that many bytes; at a clean end of stream
		 * before the prefix it returns null instead of throwing.
		 */
		public static WDismissEnterLoading parseDelimitedFrom(
				InputStream input)
				throws InvalidProtocolBufferException {
			return PARSER
					.parseDelimitedFrom(input);
		}

		public static WDismissEnterLoading parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER
					.parseDelimitedFrom(
							input, extensionRegistry);
		}

		public static WDismissEnterLoading parseFrom(
				com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
			return PARSER
					.parseFrom(input);
		}

		public static WDismissEnterLoading parseFrom(
				com.google.protobuf.CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER
					.parseFrom(input,
							extensionRegistry);
		}

		/**
		 * Starts from an empty Builder with reason SUCCESS and no presence bit.
		 */
		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		/**
		 * Copies only fields the prototype marks as present, so a prototype without reason gives a
		 * builder that still fails build().
		 */
		public static Builder newBuilder(
				WDismissEnterLoading prototype) {
			return newBuilder().mergeFrom(
					prototype);
		}

		/**
		 * Returns a new mutable copy; changes to the Builder never reach this message.
		 */
		public Builder toBuilder() {
			return newBuilder(this);
		}

		public Parser<WDismissEnterLoading> getParserForType() {
			return PARSER;
		}

		/**
		 * Bit 0 of the mask stands for reason; the comparison with 1 works because only bit 0 is
		 * tested.
		 */
		public boolean hasReason() {
			return (0x1 & this.bitField0_) == 1;
		}

		/**
		 * Returns SUCCESS when the field was never set, so callers must use hasReason to tell an
		 * absent reason from an explicit SUCCESS.
		 */
		public DismissReason getReason() {
			return this.reason_;
		}

		/**
		 * The unchecked cast to T lets any Throwable, checked or not, leave a method with no
		 * throws clause. It never returns normally; the RuntimeException return type only lets
		 * callers write throw sneakyThrow(t) so the compiler sees the branch end.
		 */
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException sneakyThrow(
				Throwable thrown) throws T {
			throw (T) thrown;
		}

		static {
			// Must run before any use of getDefaultInstance, clearReason or Builder.mergeFrom, all
			// of which read this field.
			defaultInstance = new WDismissEnterLoading(true);
			defaultInstance.initFields();
		}

		/**
		 * Wire values for reason; parsing maps numbers through valueOf and writing emits
		 * getNumber.
		 */
		public static enum DismissReason implements Internal.EnumLite {
			/**
			 * The first constructor argument is an index that the constructor ignores; only the
			 * second becomes the wire number.
			 */
			SUCCESS(0, 0), FAILURE(1, 1);

			public static final int SUCCESS_VALUE = 0;
			public static final int FAILURE_VALUE = 1;
			private final int value;

			/**
			 * Lets the runtime look up enum constants by wire number through findValueByNumber,
			 * which defers to valueOf.
			 */
			public static Internal.EnumLiteMap<DismissReason> internalGetValueMap() {
				return internalValueMap;
			}

			private static Internal.EnumLiteMap<DismissReason> internalValueMap = new Internal.EnumLiteMap<DismissReason>() {
				public WebBizEventProto.WDismissEnterLoading.DismissReason findValueByNumber(
						int number) {
					return WebBizEventProto.WDismissEnterLoading.DismissReason
							.valueOf(number);
				}
			};

			public final int getNumber() {
				return this.value;
			}

			/**
			 * Any number outside 0 and 1 gives null; the stream constructor relies on this null to
			 * drop values it does not know.
			 */
			public static DismissReason valueOf(int number) {
				switch (number) {
				case 0:
					return SUCCESS;
				case 1:
					return FAILURE;
				default:
					return null;
				}
			}

			/**
			 * Stores only the wire value; index is accepted for the constant declarations but kept
			 * nowhere.
			 */
			private DismissReason(int index, int value) {
				this.value = value;
			}
		}

		/**
		 * Mutable companion of WDismissEnterLoading with its own presence mask; build() copies the
		 * state into a new immutable message.
		 */
		public static final class Builder extends
				GeneratedMessageLite.Builder<WDismissEnterLoading, Builder>
				implements
				WebBizEventProto.WDismissEnterLoadingOrBuilder {
			/**
			 * Same bit layout as the message: bit 0 marks reason as set.
			 */
			private int bitField0_;
			/**
			 * Starts at SUCCESS so getReason on a fresh builder never returns null.
			 */
			private WebBizEventProto.WDismissEnterLoading.DismissReason reason_ = WebBizEventProto.WDismissEnterLoading.DismissReason.SUCCESS;

			private Builder() {
				// Calls a hook with an empty body; construction does no other work.
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
			}

			private static Builder create() {
				return new Builder();
			}

			/**
			 * Restores the fresh-builder state. -2 is every bit except bit 0, so a mask of 1
			 * becomes 1 & -2 = 0.
			 */
			public Builder clear() {
				super.clear();
				this.reason_ = WebBizEventProto.WDismissEnterLoading.DismissReason.SUCCESS;
				this.bitField0_ &= -2;
				return this;
			}

			/**
			 * Snapshots the current state through buildPartial, which skips the required check,
			 * and merges it into a new builder, so cloning works even while reason is unset.
			 */
			public Builder clone() {
				return create()
						.mergeFrom(buildPartial());
			}

			public WebBizEventProto.WDismissEnterLoading getDefaultInstanceForType() {
				return WebBizEventProto.WDismissEnterLoading
						.getDefaultInstance();
			}

			/**
			 * Throws UninitializedMessageException from the runtime when reason was never set;
			 * buildPartial returns the same message without this check.
			 */
			public WebBizEventProto.WDismissEnterLoading build() {
				WebBizEventProto.WDismissEnterLoading result = buildPartial();
				if (!result
						.isInitialized())
					throw com.google.protobuf.AbstractMessageLite.Builder
							.newUninitializedMessageException(result);
				return result;
			}

			/**
			 * Makes a new message on each call and copies value and presence bit into it. A
			 * builder mask of 1 gives toBits 1; a mask of 0 gives 0, and the message then reports
			 * hasReason false.
			 */
			public WebBizEventProto.WDismissEnterLoading buildPartial() {
				WebBizEventProto.WDismissEnterLoading result = new WebBizEventProto.WDismissEnterLoading(
						this);
				int fromBits = this.bitField0_;
				int toBits = 0;
				if ((fromBits & 0x1) == 1)
					toBits = 1;
				// The value is copied even when its bit is clear, so the message carries SUCCESS
				// or whatever clearReason left.
				result.reason_ = this.reason_;
				result.bitField0_ = toBits;
				return result;
			}

			/**
			 * Overwrites reason only when other has it, so merging a message without reason keeps
			 * the builder's current value. The identity check skips only the default singleton
			 * itself; another empty message goes through the has-checks and changes nothing.
			 */
			public Builder mergeFrom(
					WebBizEventProto.WDismissEnterLoading other) {
				if (other == WebBizEventProto.WDismissEnterLoading
						.getDefaultInstance())
					return this;
				if (other
						.hasReason())
					setReason(other
							.getReason());
				return this;
			}

			/**
			 * Same rule as the message: only presence of reason counts.
			 */
			public final boolean isInitialized() {
				if (!hasReason())
					return false;
				return true;
			}

			/**
			 * Parses without the required check and merges the result into this builder. When
			 * parsing fails with InvalidProtocolBufferException, the finally block merges the
			 * partial message before the exception leaves, so fields read before the error stay in
			 * the builder.
			 */
			public Builder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					ExtensionRegistryLite extensionRegistry) {
				WebBizEventProto.WDismissEnterLoading parsed = null;
				try {
					parsed = WebBizEventProto.WDismissEnterLoading.PARSER
							.parsePartialFrom(
									input, extensionRegistry);
				} catch (Throwable t) {
					// keep what was read before a parse failure
					if (t instanceof InvalidProtocolBufferException)
						parsed = (WebBizEventProto.WDismissEnterLoading) ((InvalidProtocolBufferException) t)
								.getUnfinishedMessage();
					// Rethrows the original failure after the catch, and the finally block still
					// merges any partial result before it leaves.
					throw sneakyThrow(t);
				} finally {
					// parsed stays null when the failure was not an
					// InvalidProtocolBufferException, and then nothing is merged.
					if (parsed != null)
						mergeFrom(parsed);
				}
				return this;
			}

			public boolean hasReason() {
				return (0x1 & this.bitField0_) == 1;
			}

			public WebBizEventProto.WDismissEnterLoading.DismissReason getReason() {
				return this.reason_;
			}

			/**
			 * Rejects null with NullPointerException, so reason_ is never null and the presence
			 * bit always matches a real constant.
			 */
			public Builder setReason(
					WebBizEventProto.WDismissEnterLoading.DismissReason value) {
				if (value == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 1;
				this.reason_ = value;
				return this;
			}

			/**
			 * Clears bit 0 and restores SUCCESS; build() fails again afterwards until setReason is
			 * called.
			 */
			public Builder clearReason() {
				this.bitField0_ &= -2;
				this.reason_ = WebBizEventProto.WDismissEnterLoading.DismissReason.SUCCESS;
				return this;
			}

			/**
			 * Same rethrow helper as the message class, kept private to the Builder.
			 */
			@SuppressWarnings("unchecked")
			private static <T extends Throwable> RuntimeException sneakyThrow(
					Throwable thrown) throws T {
				throw (T) thrown;
			}
		}
	}

	/**
	 * Read-only view of two text fields, each readable as String or as raw UTF-8 bytes, shared by
	 * the message and its Builder.
	 */
	public interface WExerciseWebAppSubmitOrBuilder
			extends
			MessageLiteOrBuilder {
		boolean hasImageBase64();

		String getImageBase64();

		com.google.protobuf.ByteString getImageBase64Bytes();

		boolean hasImageId();

		String getImageId();

		com.google.protobuf.ByteString getImageIdBytes();

		MessageLite getDefaultInstanceForType();

		boolean isInitialized();
	}

	/**
	 * Immutable message with two optional text fields, imageBase64 at field 1 and imageId at field
	 * 2. Neither is required, so isInitialized is always true and parsing or building never fails
	 * on missing fields.
	 */
	public static final class WExerciseWebAppSubmit extends GeneratedMessageLite implements
			WExerciseWebAppSubmitOrBuilder {
		public static final int IMAGEBASE64_FIELD_NUMBER = 1;
		public static final int IMAGEID_FIELD_NUMBER = 2;
		private static final long serialVersionUID = 0L;
		/**
		 * With no required field, any well-formed input parses; an empty input yields a message
		 * with both fields empty and both presence bits clear.
		 */
		public static Parser<WExerciseWebAppSubmit> PARSER = new com.google.protobuf.AbstractParser<WExerciseWebAppSubmit>() {
			public WExerciseWebAppSubmit parsePartialFrom(
					com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
				return new WExerciseWebAppSubmit(input, extensionRegistry);
			}
		};
		private static final WExerciseWebAppSubmit defaultInstance;
		private byte memoizedIsInitialized = -1;
		private int memoizedSerializedSize = -1;
		/**
		 * Bit 0 (value 1) marks imageBase64 present, bit 1 (value 2) marks imageId present.
		 */
		private int bitField0_;
		/**
		 * Holds either a String or a com.google.protobuf.ByteString. The getters convert between the two
		 * forms on demand and may replace the stored form.
		 */
		private Object imageBase64_;
		/**
		 * Same String-or-ByteString storage as imageBase64_, converted by getImageId and
		 * getImageIdBytes.
		 */
		private Object imageId_;

		private WExerciseWebAppSubmit(boolean noInit) {
		}

		private WExerciseWebAppSubmit(GeneratedMessageLite.Builder builder) {
			super(builder);
		}

		// Reads fields until the end tag; unknown fields go to the base class.
		private WExerciseWebAppSubmit(com.google.protobuf.CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) {
			// Sets both fields to empty strings, which the getters return when a field never
			// appears in the stream.
			initFields();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					if (tag == 0) {
						done = true;
					} else if (tag == 10) {
						// Tag 10 is field 1 with the length-delimited wire type, (1 << 3) | 2 =
						// 10. readBytes stores raw bytes with no UTF-8 check; decoding waits until
						// getImageBase64 is called.
						this.bitField0_ |= 1;
						this.imageBase64_ = input.readBytes();
					} else if (tag == 18) {
						// Tag 18 is field 2 with the length-delimited wire type, (2 << 3) | 2 =
						// 18.
						this.bitField0_ |= 2;
						this.imageId_ = input.readBytes();
					} else if (!parseUnknownField(input, extensionRegistry, tag)) {
						done = true;
					}
				}
			} catch (Throwable t) {
				if (t instanceof InvalidProtocolBufferException)
					throw sneakyThrow(((InvalidProtocolBufferException) t).setUnfinishedMessage(this));
				if (t instanceof IOException)
					throw sneakyThrow(new InvalidProtocolBufferException(t.getMessage()).setUnfinishedMessage(this));
				throw sneakyThrow(t);
			} finally {
				makeExtensionsImmutable();
			}
		}

		public static WExerciseWebAppSubmit getDefaultInstance() {
			return defaultInstance;
		}

		public WExerciseWebAppSubmit getDefaultInstanceForType() {
			return defaultInstance;
		}

		/**
		 * Empty strings are the defaults the getters return when the fields are absent.
		 */
		private void initFields() {
			this.imageBase64_ = "";
			this.imageId_ = "";
		}

		/**
		 * No required fields, so the first call stores 1 and every call returns true.
		 */
		public final boolean isInitialized() {
			byte cached = this.memoizedIsInitialized;
			if (cached != -1)
				return cached == 1;
			this.memoizedIsInitialized = 1;
			return true;
		}

		public void writeTo(CodedOutputStream output) throws IOException {
			getSerializedSize();
			// getImageBase64Bytes may convert a stored String into a ByteString and keep it, so
			// writing can change the stored form but never the value.
			if ((0x1 & this.bitField0_) == 1)
				output
						.writeBytes(1,
								getImageBase64Bytes());
			if ((0x2 & this.bitField0_) == 2)
				output.writeBytes(2,
						getImageIdBytes());
		}

		public int getSerializedSize() {
			int cachedSize = this.memoizedSerializedSize;
			if (cachedSize != -1)
				return cachedSize;
			// Each present field costs a tag byte, a varint length and the bytes. A 5-byte value
			// costs 1 + 1 + 5 = 7; a 200-byte value needs a 2-byte length because 200 exceeds 127,
			// so it costs 1 + 2 + 200 = 203.
			int size = 0;
			if ((0x1 & this.bitField0_) == 1)
				size += CodedOutputStream.computeBytesSize(1,
								getImageBase64Bytes());
			if ((0x2 & this.bitField0_) == 2)
				size += CodedOutputStream.computeBytesSize(2,
						getImageIdBytes());
			this.memoizedSerializedSize = size;
			return size;
		}

		public Object writeReplace() throws java.io.ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * Fails only on malformed bytes, since there is no required field to check afterwards.
		 */
		public static WExerciseWebAppSubmit parseFrom(
				com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
			return PARSER
					.parseFrom(data);
		}

		public static WExerciseWebAppSubmit parseFrom(
				com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER
					.parseFrom(data, extensionRegistry);
		}

		public static WExerciseWebAppSubmit parseFrom(
				byte[] data) throws InvalidProtocolBufferException {
			return PARSER
					.parseFrom(data);
		}

		public static WExerciseWebAppSubmit parseFrom(
				byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER
					.parseFrom(data,
							extensionRegistry);
		}

		public static WExerciseWebAppSubmit parseFrom(
				InputStream input)
				throws InvalidProtocolBufferException {
			return PARSER
					.parseFrom(input);
		}

		public static WExerciseWebAppSubmit parseFrom(
				InputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER
					.parseFrom(input,
							extensionRegistry);
		}

		/**
		 * Reads a varint length prefix before the message; returns null if the stream ends cleanly
		 * before any prefix.
		 */
		public static WExerciseWebAppSubmit parseDelimitedFrom(
				InputStream input)
				throws InvalidProtocolBufferException {
			return PARSER
					.parseDelimitedFrom(input);
		}

		public static WExerciseWebAppSubmit parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER
					.parseDelimitedFrom(
							input, extensionRegistry);
		}

		public static WExerciseWebAppSubmit parseFrom(
				com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
			return PARSER
					.parseFrom(input);
		}

		public static WExerciseWebAppSubmit parseFrom(
				com.google.protobuf.CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER
					.parseFrom(input,
							extensionRegistry);
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		/**
		 * Copies present fields in their stored form, String or ByteString, without converting
		 * them.
		 */
		public static Builder newBuilder(
				WExerciseWebAppSubmit prototype) {
			return newBuilder().mergeFrom(
					prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		public Parser<WExerciseWebAppSubmit> getParserForType() {
			return PARSER;
		}

		/**
		 * Reports presence only; a field set to the empty string still returns true.
		 */
		public boolean hasImageBase64() {
			return (0x1 & this.bitField0_) == 1;
		}

		/**
		 * Decodes the stored bytes as UTF-8 and keeps the String only when the bytes are valid
		 * UTF-8. Invalid bytes stay stored as a ByteString, so each call decodes them again with
		 * replacement characters, while getImageBase64Bytes still returns the original bytes.
		 */
		public String getImageBase64() {
			Object ref = this.imageBase64_;
			if ((ref instanceof String))
				return (String) ref;
			com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) ref;
			String text = bytes
					.toStringUtf8();
			if (bytes.isValidUtf8())
				this.imageBase64_ = text;
			return text;
		}

		/**
		 * Encodes a stored String as UTF-8 and keeps the ByteString, so repeated calls and writeTo
		 * reuse the same bytes; a later getImageBase64 decodes them again.
		 */
		public com.google.protobuf.ByteString getImageBase64Bytes() {
			Object ref = this.imageBase64_;
			if ((ref instanceof String)) {
				com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString
						.copyFromUtf8((String) ref);
				this.imageBase64_ = bytes;
				return bytes;
			}

			return (com.google.protobuf.ByteString) ref;
		}

		public boolean hasImageId() {
			return (0x2 & this.bitField0_) == 2;
		}

		/**
		 * Same conversion as getImageBase64: the decoded String is kept only when the stored bytes
		 * are valid UTF-8.
		 */
		public String getImageId() {
			Object ref = this.imageId_;
			if ((ref instanceof String))
				return (String) ref;
			com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) ref;
			String text = bytes
					.toStringUtf8();
			if (bytes.isValidUtf8())
				this.imageId_ = text;
			return text;
		}

		/**
		 * Same conversion as getImageBase64Bytes, applied to imageId_.
		 */
		public com.google.protobuf.ByteString getImageIdBytes() {
			Object ref = this.imageId_;
			if ((ref instanceof String)) {
				com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString
						.copyFromUtf8((String) ref);
				this.imageId_ = bytes;
				return bytes;
			}

			return (com.google.protobuf.ByteString) ref;
		}

		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException sneakyThrow(
				Throwable thrown) throws T {
			throw (T) thrown;
		}

		static {
			// Must run before getDefaultInstance is used; the clear methods in the Builder read
			// this instance's empty strings.
			defaultInstance = new WExerciseWebAppSubmit(true);
			defaultInstance.initFields();
		}

		/**
		 * Mutable companion of WExerciseWebAppSubmit; it tracks presence per field and stores each
		 * text value as String or ByteString.
		 */
		public static final class Builder extends
				GeneratedMessageLite.Builder<WExerciseWebAppSubmit, Builder>
				implements
				WebBizEventProto.WExerciseWebAppSubmitOrBuilder {
			private int bitField0_;
			/**
			 * Both fields start as empty strings with their bits clear, matching the message
			 * defaults.
			 */
			private Object imageBase64_ = "";
			private Object imageId_ = "";

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
			}

			private static Builder create() {
				return new Builder();
			}

			/**
			 * Resets both fields. -2 clears bit 0 and -3 clears bit 1, so a mask of 3 goes to 3 &
			 * -2 = 2 and then 2 & -3 = 0.
			 */
			public Builder clear() {
				super.clear();
				this.imageBase64_ = "";
				this.bitField0_ &= -2;
				this.imageId_ = "";
				this.bitField0_ &= -3;
				return this;
			}

			public Builder clone() {
				return create()
						.mergeFrom(buildPartial());
			}

			public WebBizEventProto.WExerciseWebAppSubmit getDefaultInstanceForType() {
				return WebBizEventProto.WExerciseWebAppSubmit
						.getDefaultInstance();
			}

			/**
			 * isInitialized is always true here, so this never throws and returns the same content
			 * as buildPartial.
			 */
			public WebBizEventProto.WExerciseWebAppSubmit build() {
				WebBizEventProto.WExerciseWebAppSubmit result = buildPartial();
				if (!result
						.isInitialized())
					throw com.google.protobuf.AbstractMessageLite.Builder
							.newUninitializedMessageException(result);
				return result;
			}

			/**
			 * Copies each stored object as is, String or ByteString, so builder and message hold
			 * the same value and later conversion happens on the message side.
			 */
			public WebBizEventProto.WExerciseWebAppSubmit buildPartial() {
				WebBizEventProto.WExerciseWebAppSubmit result = new WebBizEventProto.WExerciseWebAppSubmit(
						this);
				int fromBits = this.bitField0_;
				int toBits = 0;
				// Rebuilds the mask bit by bit: a builder mask of 2, with only imageId set, gives
				// toBits 0 and then 0 | 2 = 2.
				if ((fromBits & 0x1) == 1)
					toBits = 1;
				result.imageBase64_ = this.imageBase64_;
				if ((fromBits & 0x2) == 2)
					toBits |= 2;
				result.imageId_ = this.imageId_;
				result.bitField0_ = toBits;
				return result;
			}

			/**
			 * Copies the other message's stored object directly, skipping the getters, so no UTF-8
			 * conversion happens during a merge.
			 */
			public Builder mergeFrom(
					WebBizEventProto.WExerciseWebAppSubmit other) {
				if (other == WebBizEventProto.WExerciseWebAppSubmit
						.getDefaultInstance())
					return this;
				if (other
						.hasImageBase64()) {
					this.bitField0_ |= 1;
					this.imageBase64_ = other.imageBase64_;
				}
				if (other
						.hasImageId()) {
					this.bitField0_ |= 2;
					this.imageId_ = other.imageId_;
				}
				return this;
			}

			/**
			 * Always true: no field is required.
			 */
			public final boolean isInitialized() {
				return true;
			}

			/**
			 * Merges what the parser produced; when parsing fails with
			 * InvalidProtocolBufferException, fields read before the failure are merged in the
			 * finally block before the exception leaves.
			 */
			public Builder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					ExtensionRegistryLite extensionRegistry) {
				WebBizEventProto.WExerciseWebAppSubmit parsed = null;
				try {
					parsed = WebBizEventProto.WExerciseWebAppSubmit.PARSER
							.parsePartialFrom(
									input, extensionRegistry);
				} catch (Throwable t) {
					// keep what was read before a parse failure
					if (t instanceof InvalidProtocolBufferException)
						parsed = (WebBizEventProto.WExerciseWebAppSubmit) ((InvalidProtocolBufferException) t)
								.getUnfinishedMessage();
					throw sneakyThrow(t);
				} finally {
					if (parsed != null)
						mergeFrom(parsed);
				}
				return this;
			}

			public boolean hasImageBase64() {
				return (0x1 & this.bitField0_) == 1;
			}

			/**
			 * Unlike the message getter, this keeps the decoded String even when the bytes were
			 * not valid UTF-8, so a later getImageBase64Bytes encodes the decoded text, with any
			 * replacement characters, rather than returning the original bytes.
			 */
			public String getImageBase64() {
				Object ref = this.imageBase64_;
				if (!(ref instanceof String)) {
					com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) ref;
					String text = bytes
							.toStringUtf8();
					this.imageBase64_ = text;
					return text;
				}

				return (String) ref;
			}

			/**
			 * Encodes a stored String once and keeps the resulting ByteString in the builder.
			 */
			public com.google.protobuf.ByteString getImageBase64Bytes() {
				Object ref = this.imageBase64_;
				if ((ref instanceof String)) {
					com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString
							.copyFromUtf8((String) ref);
					this.imageBase64_ = bytes;
					return bytes;
				}

				return (com.google.protobuf.ByteString) ref;
			}

			/**
			 * Null is rejected with NullPointerException; an empty string is accepted and marks
			 * the field present.
			 */
			public Builder setImageBase64(String value) {
				if (value == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 1;
				this.imageBase64_ = value;
				return this;
			}

			/**
			 * Clears bit 0 and restores the default instance's value, which initFields made the
			 * empty string.
			 */
			public Builder clearImageBase64() {
				this.bitField0_ &= -2;
				this.imageBase64_ = WebBizEventProto.WExerciseWebAppSubmit
						.getDefaultInstance()
						.getImageBase64();
				return this;
			}

			/**
			 * Stores the bytes without any UTF-8 check; getImageBase64 decodes them later.
			 */
			public Builder setImageBase64Bytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 1;
				this.imageBase64_ = value;
				return this;
			}

			/**
			 * Bit 1 (value 2) stands for imageId, so the test compares against 2 rather than 1.
			 */
			public boolean hasImageId() {
				return (0x2 & this.bitField0_) == 2;
			}

			/**
			 * Keeps the decoded String unconditionally, in the same way as getImageBase64 on this
			 * builder.
			 */
			public String getImageId() {
				Object ref = this.imageId_;
				if (!(ref instanceof String)) {
					com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) ref;
					String text = bytes
							.toStringUtf8();
					this.imageId_ = text;
					return text;
				}

				return (String) ref;
			}

			public com.google.protobuf.ByteString getImageIdBytes() {
				Object ref = this.imageId_;
				if ((ref instanceof String)) {
					com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString
							.copyFromUtf8((String) ref);
					this.imageId_ = bytes;
					return bytes;
				}

				return (com.google.protobuf.ByteString) ref;
			}

			/**
			 * Sets bit 1, leaving imageBase64's bit 0 untouched.
			 */
			public Builder setImageId(String value) {
				if (value == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 2;
				this.imageId_ = value;
				return this;
			}

			/**
			 * Clears bit 1 with -3 and restores the empty default from the default instance.
			 */
			public Builder clearImageId() {
				this.bitField0_ &= -3;
				this.imageId_ = WebBizEventProto.WExerciseWebAppSubmit
						.getDefaultInstance()
						.getImageId();
				return this;
			}

			/**
			 * Accepts any bytes without validation, setting bit 1.
			 */
			public Builder setImageIdBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 2;
				this.imageId_ = value;
				return this;
			}

			@SuppressWarnings("unchecked")
			private static <T extends Throwable> RuntimeException sneakyThrow(
					Throwable thrown) throws T {
				throw (T) thrown;
			}
		}
	}

	/**
	 * Read-only view of an event name and a payload, each readable as String or as UTF-8 bytes.
	 */
	public interface WPostEventOrBuilder extends MessageLiteOrBuilder {
		boolean hasEventName();

		String getEventName();

		com.google.protobuf.ByteString getEventNameBytes();

		boolean hasPayload();

		String getPayload();

		com.google.protobuf.ByteString getPayloadBytes();

		MessageLite getDefaultInstanceForType();

		boolean isInitialized();
	}

	/**
	 * Immutable message with a required eventName at field 1 and an optional payload at field 2. A
	 * message without eventName fails isInitialized, so checking parsers and build() reject it.
	 */
	public static final class WPostEvent extends GeneratedMessageLite implements
			WPostEventOrBuilder {
		public static final int EVENTNAME_FIELD_NUMBER = 1;
		public static final int PAYLOAD_FIELD_NUMBER = 2;
		private static final long serialVersionUID = 0L;
		/**
		 * parsePartialFrom skips the required check; the AbstractParser parseFrom methods run it
		 * afterwards, so input lacking field 1 throws InvalidProtocolBufferException.
		 */
		public static Parser<WPostEvent> PARSER = new com.google.protobuf.AbstractParser<WPostEvent>() {
			public WPostEvent parsePartialFrom(
					com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
				return new WPostEvent(input, extensionRegistry);
			}
		};
		private static final WPostEvent defaultInstance;
		private byte memoizedIsInitialized = -1;
		private int memoizedSerializedSize = -1;
		/**
		 * Bit 0 (value 1) marks eventName present, bit 1 (value 2) marks payload present.
		 */
		private int bitField0_;
		/**
		 * Holds a String or a ByteString; getEventName and getEventNameBytes convert between the
		 * two and may replace the stored form.
		 */
		private Object eventName_;
		private Object payload_;

		private WPostEvent(boolean noInit) {
		}

		private WPostEvent(GeneratedMessageLite.Builder builder) {
			super(builder);
		}

		// Reads fields until the end tag; unknown fields go to the base class.
		private WPostEvent(com.google.protobuf.CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) {
			// Sets both fields to empty strings so absent fields read as "" while their bits stay
			// clear.
			initFields();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					if (tag == 0) {
						done = true;
					} else if (tag == 10) {
						// Tag 10 is field 1 with the length-delimited wire type, (1 << 3) | 2; the
						// raw bytes are stored and decoded only when read.
						this.bitField0_ |= 1;
						this.eventName_ = input.readBytes();
					} else if (tag == 18) {
						// Tag 18 is field 2, length-delimited: (2 << 3) | 2 = 18.
						this.bitField0_ |= 2;
						this.payload_ = input.readBytes();
					} else if (!parseUnknownField(input, extensionRegistry, tag)) {
						done = true;
					}
				}
			} catch (Throwable t) {
				if (t instanceof InvalidProtocolBufferException)
					throw sneakyThrow(((InvalidProtocolBufferException) t).setUnfinishedMessage(this));
				if (t instanceof IOException)
					throw sneakyThrow(new InvalidProtocolBufferException(t.getMessage()).setUnfinishedMessage(this));
				throw sneakyThrow(t);
			} finally {
				makeExtensionsImmutable();
			}
		}

		public static WPostEvent getDefaultInstance() {
			return defaultInstance;
		}

		public WPostEvent getDefaultInstanceForType() {
			return defaultInstance;
		}

		private void initFields() {
			this.eventName_ = "";
			this.payload_ = "";
		}

		/**
		 * Caches the result: -1 means not yet computed, then 0 or 1.
		 */
		public final boolean isInitialized() {
			byte cached = this.memoizedIsInitialized;
			if (cached != -1) {
				if (cached == 1)
					return true;
				return false;
			}

			// Checks presence only, so an eventName explicitly set to the empty string passes.
			if (!hasEventName()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true;
		}

		public void writeTo(CodedOutputStream output) throws IOException {
			getSerializedSize();
			// Writes field 1 before field 2; a field whose bit is clear is left out entirely.
			if ((0x1 & this.bitField0_) == 1)
				output
						.writeBytes(1,
								getEventNameBytes());
			if ((0x2 & this.bitField0_) == 2)
				output.writeBytes(2,
						getPayloadBytes());
		}

		public int getSerializedSize() {
			int cachedSize = this.memoizedSerializedSize;
			if (cachedSize != -1)
				return cachedSize;
			// A 4-byte eventName and a 10-byte payload give (1 + 1 + 4) + (1 + 1 + 10) = 18 bytes,
			// cached after the first call.
			int size = 0;
			if ((0x1 & this.bitField0_) == 1)
				size += CodedOutputStream.computeBytesSize(1,
								getEventNameBytes());
			if ((0x2 & this.bitField0_) == 2)
				size += CodedOutputStream.computeBytesSize(2,
						getPayloadBytes());
			this.memoizedSerializedSize = size;
			return size;
		}

		public Object writeReplace() throws java.io.ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * Throws InvalidProtocolBufferException on malformed input or when eventName is absent.
		 */
		public static WPostEvent parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static WPostEvent parseFrom(
				com.google.protobuf.ByteString data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER
					.parseFrom(data, extensionRegistry);
		}

		public static WPostEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return PARSER
					.parseFrom(data);
		}

		public static WPostEvent parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER
					.parseFrom(data, extensionRegistry);
		}

		public static WPostEvent parseFrom(InputStream input)
				throws InvalidProtocolBufferException {
			return PARSER
					.parseFrom(input);
		}

		public static WPostEvent parseFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER
					.parseFrom(input, extensionRegistry);
		}

		/**
		 * Expects a varint length prefix first; returns null if the stream is already at its end.
		 */
		public static WPostEvent parseDelimitedFrom(
				InputStream input)
				throws InvalidProtocolBufferException {
			return PARSER
					.parseDelimitedFrom(input);
		}

		public static WPostEvent parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER
					.parseDelimitedFrom(input,
							extensionRegistry);
		}

		public static WPostEvent parseFrom(
				com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
			return PARSER
					.parseFrom(input);
		}

		public static WPostEvent parseFrom(
				com.google.protobuf.CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(
					input, extensionRegistry);
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		/**
		 * Copies present fields only; a prototype without eventName gives a builder whose build()
		 * throws.
		 */
		public static Builder newBuilder(WPostEvent prototype) {
			return newBuilder().mergeFrom(
					prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		public Parser<WPostEvent> getParserForType() {
			return PARSER;
		}

		public boolean hasEventName() {
			return (0x1 & this.bitField0_) == 1;
		}

		/**
		 * Decodes the stored bytes as UTF-8 and replaces them with the String only when the bytes
		 * are valid UTF-8, so invalid input is decoded afresh on every call.
		 */
		public String getEventName() {
			Object ref = this.eventName_;
			if ((ref instanceof String))
				return (String) ref;
			com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) ref;
			String text = bytes
					.toStringUtf8();
			if (bytes.isValidUtf8())
				this.eventName_ = text;
			return text;
		}

		/**
		 * Encodes a stored String to UTF-8 and keeps the ByteString for later writes and size
		 * computations.
		 */
		public com.google.protobuf.ByteString getEventNameBytes() {
			Object ref = this.eventName_;
			if ((ref instanceof String)) {
				com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString
						.copyFromUtf8((String) ref);
				this.eventName_ = bytes;
				return bytes;
			}

			return (com.google.protobuf.ByteString) ref;
		}

		public boolean hasPayload() {
			return (0x2 & this.bitField0_) == 2;
		}

		/**
		 * Same decoding and caching rule as getEventName, applied to payload_.
		 */
		public String getPayload() {
			Object ref = this.payload_;
			if ((ref instanceof String))
				return (String) ref;
			com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) ref;
			String text = bytes
					.toStringUtf8();
			if (bytes.isValidUtf8())
				this.payload_ = text;
			return text;
		}

		/**
		 * Same encoding and caching as getEventNameBytes, applied to payload_.
		 */
		public com.google.protobuf.ByteString getPayloadBytes() {
			Object ref = this.payload_;
			if ((ref instanceof String)) {
				com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString
						.copyFromUtf8((String) ref);
				this.payload_ = bytes;
				return bytes;
			}

			return (com.google.protobuf.ByteString) ref;
		}

		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException sneakyThrow(
				Throwable thrown) throws T {
			throw (T) thrown;
		}

		static {
			// Must run before the Builder's clear methods use getDefaultInstance for their
			// defaults.
			defaultInstance = new WPostEvent(true);
			defaultInstance.initFields();
		}

		/**
		 * Mutable companion of WPostEvent; build() throws until eventName has been set, either
		 * directly or through a merge.
		 */
		public static final class Builder extends
				GeneratedMessageLite.Builder<WPostEvent, Builder>
				implements
				WebBizEventProto.WPostEventOrBuilder {
			private int bitField0_;
			private Object eventName_ = "";
			private Object payload_ = "";

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
			}

			private static Builder create() {
				return new Builder();
			}

			/**
			 * Resets both fields and clears their bits with -2 and -3; afterwards build() throws
			 * because eventName is absent.
			 */
			public Builder clear() {
				super.clear();
				this.eventName_ = "";
				this.bitField0_ &= -2;
				this.payload_ = "";
				this.bitField0_ &= -3;
				return this;
			}

			public Builder clone() {
				return create()
						.mergeFrom(buildPartial());
			}

			public WebBizEventProto.WPostEvent getDefaultInstanceForType() {
				return WebBizEventProto.WPostEvent
						.getDefaultInstance();
			}

			/**
			 * Throws UninitializedMessageException when eventName was never set; buildPartial
			 * skips this check.
			 */
			public WebBizEventProto.WPostEvent build() {
				WebBizEventProto.WPostEvent result = buildPartial();
				if (!result
						.isInitialized())
					throw com.google.protobuf.AbstractMessageLite.Builder
							.newUninitializedMessageException(result);
				return result;
			}

			/**
			 * Copies both stored objects and rebuilds the mask. A builder mask of 1, eventName
			 * only, gives toBits 1 and a message whose hasPayload is false.
			 */
			public WebBizEventProto.WPostEvent buildPartial() {
				WebBizEventProto.WPostEvent result = new WebBizEventProto.WPostEvent(
						this);
				int fromBits = this.bitField0_;
				int toBits = 0;
				if ((fromBits & 0x1) == 1)
					toBits = 1;
				result.eventName_ = this.eventName_;
				if ((fromBits & 0x2) == 2)
					toBits |= 2;
				result.payload_ = this.payload_;
				result.bitField0_ = toBits;
				return result;
			}

			/**
			 * Copies only present fields, so a merged message without payload keeps the builder's
			 * existing payload.
			 */
			public Builder mergeFrom(
					WebBizEventProto.WPostEvent other) {
				if (other == WebBizEventProto.WPostEvent
						.getDefaultInstance())
					return this;
				if (other
						.hasEventName()) {
					this.bitField0_ |= 1;
					this.eventName_ = other.eventName_;
				}
				if (other
						.hasPayload()) {
					this.bitField0_ |= 2;
					this.payload_ = other.payload_;
				}
				return this;
			}

			/**
			 * Mirrors the message rule: only presence of eventName matters.
			 */
			public final boolean isInitialized() {
				if (!hasEventName())
					return false;
				return true;
			}

			/**
			 * On InvalidProtocolBufferException the partial message is merged in the finally block
			 * before the exception propagates, so a missing or truncated field still leaves
			 * earlier fields in the builder.
			 */
			public Builder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					ExtensionRegistryLite extensionRegistry) {
				WebBizEventProto.WPostEvent parsed = null;
				try {
					parsed = WebBizEventProto.WPostEvent.PARSER
							.parsePartialFrom(
									input, extensionRegistry);
				} catch (Throwable t) {
					// keep what was read before a parse failure
					if (t instanceof InvalidProtocolBufferException)
						parsed = (WebBizEventProto.WPostEvent) ((InvalidProtocolBufferException) t)
								.getUnfinishedMessage();
					throw sneakyThrow(t);
				} finally {
					if (parsed != null)
						mergeFrom(parsed);
				}
				return this;
			}

			public boolean hasEventName() {
				return (0x1 & this.bitField0_) == 1;
			}

			/**
			 * Keeps the decoded String even for bytes that are not valid UTF-8, so later byte
			 * reads return the re-encoded text instead of the original bytes.
			 */
			public String getEventName() {
				Object ref = this.eventName_;
				if (!(ref instanceof String)) {
					com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) ref;
					String text = bytes
							.toStringUtf8();
					this.eventName_ = text;
					return text;
				}

				return (String) ref;
			}

			public com.google.protobuf.ByteString getEventNameBytes() {
				Object ref = this.eventName_;
				if ((ref instanceof String)) {
					com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString
							.copyFromUtf8((String) ref);
					this.eventName_ = bytes;
					return bytes;
				}

				return (com.google.protobuf.ByteString) ref;
			}

			/**
			 * Rejects null; an empty string is accepted and satisfies the required check.
			 */
			public Builder setEventName(String value) {
				if (value == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 1;
				this.eventName_ = value;
				return this;
			}

			/**
			 * Clearing eventName makes build() throw again until setEventName or setEventNameBytes
			 * is called.
			 */
			public Builder clearEventName() {
				this.bitField0_ &= -2;
				this.eventName_ = WebBizEventProto.WPostEvent
						.getDefaultInstance()
						.getEventName();
				return this;
			}

			/**
			 * Stores raw bytes without UTF-8 validation and marks eventName present.
			 */
			public Builder setEventNameBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 1;
				this.eventName_ = value;
				return this;
			}

			public boolean hasPayload() {
				return (0x2 & this.bitField0_) == 2;
			}

			/**
			 * Same unconditional decoding and caching as getEventName on this builder.
			 */
			public String getPayload() {
				Object ref = this.payload_;
				if (!(ref instanceof String)) {
					com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) ref;
					String text = bytes
							.toStringUtf8();
					this.payload_ = text;
					return text;
				}

				return (String) ref;
			}

			public com.google.protobuf.ByteString getPayloadBytes() {
				Object ref = this.payload_;
				if ((ref instanceof String)) {
					com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString
							.copyFromUtf8((String) ref);
					this.payload_ = bytes;
					return bytes;
				}

				return (com.google.protobuf.ByteString) ref;
			}

			/**
			 * Sets bit 1 only; eventName's presence is untouched.
			 */
			public Builder setPayload(String value) {
				if (value == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 2;
				this.payload_ = value;
				return this;
			}

			/**
			 * Clears bit 1 with -3 and restores the empty default read from the default instance.
			 */
			public Builder clearPayload() {
				this.bitField0_ &= -3;
				this.payload_ = WebBizEventProto.WPostEvent
						.getDefaultInstance()
						.getPayload();
				return this;
			}

			/**
			 * Stores the bytes unchecked; getPayload decodes them later.
			 */
			public Builder setPayloadBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 2;
				this.payload_ = value;
				return this;
			}

			@SuppressWarnings("unchecked")
			private static <T extends Throwable> RuntimeException sneakyThrow(
					Throwable thrown) throws T {
				throw (T) thrown;
			}
		}
	}

	/**
	 * Read-only view of a callback name and an event name shared by the message and its Builder.
	 */
	public interface WSubScribeOrBuilder extends
			MessageLiteOrBuilder {
		boolean hasCallbackFn();

		String getCallbackFn();

		com.google.protobuf.ByteString getCallbackFnBytes();

		boolean hasEventName();

		String getEventName();

		com.google.protobuf.ByteString getEventNameBytes();

		MessageLite getDefaultInstanceForType();

		boolean isInitialized();
	}

	/**
	 * Immutable message with a required callbackFn at field 1 and an optional eventName at field
	 * 2. eventName sits at field 2 here but at field 1 in WPostEvent, so the two messages do not
	 * share a byte layout.
	 */
	public static final class WSubScribe extends GeneratedMessageLite implements
			WSubScribeOrBuilder {
		public static final int CALLBACKFN_FIELD_NUMBER = 1;
		public static final int EVENTNAME_FIELD_NUMBER = 2;
		private static final long serialVersionUID = 0L;
		/**
		 * Parsing through parseFrom rejects input without field 1, since callbackFn is required;
		 * parsePartialFrom alone does not check.
		 */
		public static Parser<WSubScribe> PARSER = new com.google.protobuf.AbstractParser<WSubScribe>() {
			public WSubScribe parsePartialFrom(
					com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
				return new WSubScribe(input, extensionRegistry);
			}
		};
		private static final WSubScribe defaultInstance;
		private byte memoizedIsInitialized = -1;
		private int memoizedSerializedSize = -1;
		/**
		 * Bit 0 (value 1) marks callbackFn present, bit 1 (value 2) marks eventName present.
		 */
		private int bitField0_;
		private Object callbackFn_;
		private Object eventName_;

		private WSubScribe(boolean noInit) {
		}

		private WSubScribe(GeneratedMessageLite.Builder builder) {
			super(builder);
		}

		// Reads fields until the end tag; unknown fields go to the base class.
		private WSubScribe(com.google.protobuf.CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) {
			initFields();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					if (tag == 0) {
						done = true;
					} else if (tag == 10) {
						// Tag 10, field 1 length-delimited, holds callbackFn as undecoded bytes.
						this.bitField0_ |= 1;
						this.callbackFn_ = input.readBytes();
					} else if (tag == 18) {
						// Tag 18, field 2 length-delimited, holds eventName as undecoded bytes.
						this.bitField0_ |= 2;
						this.eventName_ = input.readBytes();
					} else if (!parseUnknownField(input, extensionRegistry, tag)) {
						done = true;
					}
				}
			} catch (Throwable t) {
				if (t instanceof InvalidProtocolBufferException)
					throw sneakyThrow(((InvalidProtocolBufferException) t).setUnfinishedMessage(this));
				if (t instanceof IOException)
					throw sneakyThrow(new InvalidProtocolBufferException(t.getMessage()).setUnfinishedMessage(this));
				throw sneakyThrow(t);
			} finally {
				makeExtensionsImmutable();
			}
		}

		public static WSubScribe getDefaultInstance() {
			return defaultInstance;
		}

		public WSubScribe getDefaultInstanceForType() {
			return defaultInstance;
		}

		private void initFields() {
			this.callbackFn_ = "";
			this.eventName_ = "";
		}

		/**
		 * Answer is cached after the first call, since fields do not change after construction.
		 */
		public final boolean isInitialized() {
			byte cached = this.memoizedIsInitialized;
			if (cached != -1) {
				if (cached == 1)
					return true;
				return false;
			}

			// Only callbackFn is required; a message with eventName alone still fails.
			if (!hasCallbackFn()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true;
		}

		public void writeTo(CodedOutputStream output) throws IOException {
			getSerializedSize();
			// Writes callbackFn as field 1 and then eventName as field 2, each only when its bit
			// is set.
			if ((0x1 & this.bitField0_) == 1)
				output.writeBytes(1,
						getCallbackFnBytes());
			if ((0x2 & this.bitField0_) == 2)
				output.writeBytes(2,
						getEventNameBytes());
		}

		public int getSerializedSize() {
			int cachedSize = this.memoizedSerializedSize;
			if (cachedSize != -1)
				return cachedSize;
			// Example: a 3-byte callbackFn with no eventName gives 1 tag byte + 1 length byte + 3
			// = 5 bytes.
			int size = 0;
			if ((0x1 & this.bitField0_) == 1)
				size += CodedOutputStream.computeBytesSize(1,
						getCallbackFnBytes());
			if ((0x2 & this.bitField0_) == 2)
				size += CodedOutputStream.computeBytesSize(2,
						getEventNameBytes());
			this.memoizedSerializedSize = size;
			return size;
		}

		public Object writeReplace() throws java.io.ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * Throws on malformed bytes or a missing callbackFn.
		 */
		public static WSubScribe parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static WSubScribe parseFrom(
				com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data,
					extensionRegistry);
		}

		public static WSubScribe parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return PARSER
					.parseFrom(data);
		}

		public static WSubScribe parseFrom(byte[] data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER
					.parseFrom(data, extensionRegistry);
		}

		public static WSubScribe parseFrom(InputStream input)
				throws InvalidProtocolBufferException {
			return PARSER
					.parseFrom(input);
		}

		public static WSubScribe parseFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input,
					extensionRegistry);
		}

		public static WSubScribe parseDelimitedFrom(
				InputStream input)
				throws InvalidProtocolBufferException {
			return PARSER
					.parseDelimitedFrom(input);
		}

		public static WSubScribe parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseDelimitedFrom(
					input, extensionRegistry);
		}

		public static WSubScribe parseFrom(
				com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
			return PARSER
					.parseFrom(input);
		}

		public static WSubScribe parseFrom(com.google.protobuf.CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(
					input, extensionRegistry);
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		/**
		 * Copies only the prototype's present fields into a new builder.
		 */
		public static Builder newBuilder(WSubScribe prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		public Parser<WSubScribe> getParserForType() {
			return PARSER;
		}

		public boolean hasCallbackFn() {
			return (0x1 & this.bitField0_) == 1;
		}

		/**
		 * Decodes stored bytes and keeps the String only if they are valid UTF-8.
		 */
		public String getCallbackFn() {
			Object ref = this.callbackFn_;
			if ((ref instanceof String))
				return (String) ref;
			com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) ref;
			String text = bytes
					.toStringUtf8();
			if (bytes.isValidUtf8())
				this.callbackFn_ = text;
			return text;
		}

		/**
		 * Encodes a stored String once and keeps the ByteString for writeTo and getSerializedSize.
		 */
		public com.google.protobuf.ByteString getCallbackFnBytes() {
			Object ref = this.callbackFn_;
			if ((ref instanceof String)) {
				com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString
						.copyFromUtf8((String) ref);
				this.callbackFn_ = bytes;
				return bytes;
			}

			return (com.google.protobuf.ByteString) ref;
		}

		public boolean hasEventName() {
			return (0x2 & this.bitField0_) == 2;
		}

		/**
		 * Same rule as getCallbackFn for the second field.
		 */
		public String getEventName() {
			Object ref = this.eventName_;
			if ((ref instanceof String))
				return (String) ref;
			com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) ref;
			String text = bytes
					.toStringUtf8();
			if (bytes.isValidUtf8())
				this.eventName_ = text;
			return text;
		}

		public com.google.protobuf.ByteString getEventNameBytes() {
			Object ref = this.eventName_;
			if ((ref instanceof String)) {
				com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString
						.copyFromUtf8((String) ref);
				this.eventName_ = bytes;
				return bytes;
			}

			return (com.google.protobuf.ByteString) ref;
		}

		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException sneakyThrow(
				Throwable thrown) throws T {
			throw (T) thrown;
		}

		static {
			defaultInstance = new WSubScribe(true);
			defaultInstance.initFields();
		}

		/**
		 * Mutable companion of WSubScribe; build() throws until callbackFn is set.
		 */
		public static final class Builder extends
				GeneratedMessageLite.Builder<WSubScribe, Builder>
				implements
				WebBizEventProto.WSubScribeOrBuilder {
			private int bitField0_;
			private Object callbackFn_ = "";
			private Object eventName_ = "";

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
			}

			private static Builder create() {
				return new Builder();
			}

			/**
			 * Clears both fields; -2 drops bit 0 and -3 drops bit 1, so a mask of 3 ends at 0.
			 */
			public Builder clear() {
				super.clear();
				this.callbackFn_ = "";
				this.bitField0_ &= -2;
				this.eventName_ = "";
				this.bitField0_ &= -3;
				return this;
			}

			public Builder clone() {
				return create()
						.mergeFrom(buildPartial());
			}

			public WebBizEventProto.WSubScribe getDefaultInstanceForType() {
				return WebBizEventProto.WSubScribe
						.getDefaultInstance();
			}

			/**
			 * Throws UninitializedMessageException when callbackFn is missing.
			 */
			public WebBizEventProto.WSubScribe build() {
				WebBizEventProto.WSubScribe result = buildPartial();
				if (!result
						.isInitialized())
					throw com.google.protobuf.AbstractMessageLite.Builder
							.newUninitializedMessageException(result);
				return result;
			}

			/**
			 * Copies both stored objects and rebuilds the mask; a builder mask of 3 gives toBits 1
			 * and then 1 | 2 = 3.
			 */
			public WebBizEventProto.WSubScribe buildPartial() {
				WebBizEventProto.WSubScribe result = new WebBizEventProto.WSubScribe(
						this);
				int fromBits = this.bitField0_;
				int toBits = 0;
				if ((fromBits & 0x1) == 1)
					toBits = 1;
				result.callbackFn_ = this.callbackFn_;
				if ((fromBits & 0x2) == 2)
					toBits |= 2;
				result.eventName_ = this.eventName_;
				result.bitField0_ = toBits;
				return result;
			}

			/**
			 * Only present fields overwrite builder state; absent ones keep their current values.
			 */
			public Builder mergeFrom(
					WebBizEventProto.WSubScribe other) {
				if (other == WebBizEventProto.WSubScribe
						.getDefaultInstance())
					return this;
				if (other.hasCallbackFn()) {
					this.bitField0_ |= 1;
					this.callbackFn_ = other.callbackFn_;
				}
				if (other.hasEventName()) {
					this.bitField0_ |= 2;
					this.eventName_ = other.eventName_;
				}
				return this;
			}

			/**
			 * Same rule as the message: callbackFn must be present.
			 */
			public final boolean isInitialized() {
				if (!hasCallbackFn())
					return false;
				return true;
			}

			/**
			 * Merges the parsed message; if parsing fails with InvalidProtocolBufferException,
			 * fields read so far are merged before the exception propagates.
			 */
			public Builder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					ExtensionRegistryLite extensionRegistry) {
				WebBizEventProto.WSubScribe parsed = null;
				try {
					parsed = WebBizEventProto.WSubScribe.PARSER
							.parsePartialFrom(
									input, extensionRegistry);
				} catch (Throwable t) {
					// keep what was read before a parse failure
					if (t instanceof InvalidProtocolBufferException)
						parsed = (WebBizEventProto.WSubScribe) ((InvalidProtocolBufferException) t)
								.getUnfinishedMessage();
					throw sneakyThrow(t);
				} finally {
					if (parsed != null)
						mergeFrom(parsed);
				}
				return this;
			}

			public boolean hasCallbackFn() {
				return (0x1 & this.bitField0_) == 1;
			}

			/**
			 * Keeps the decoded String regardless of UTF-8 validity, unlike the message getter.
			 */
			public String getCallbackFn() {
				Object ref = this.callbackFn_;
				if (!(ref instanceof String)) {
					com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) ref;
					String text = bytes
							.toStringUtf8();
					this.callbackFn_ = text;
					return text;
				}

				return (String) ref;
			}

			public com.google.protobuf.ByteString getCallbackFnBytes() {
				Object ref = this.callbackFn_;
				if ((ref instanceof String)) {
					com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString
							.copyFromUtf8((String) ref);
					this.callbackFn_ = bytes;
					return bytes;
				}

				return (com.google.protobuf.ByteString) ref;
			}

			/**
			 * Rejects null; any other string, including the empty one, sets bit 0 and satisfies
			 * build().
			 */
			public Builder setCallbackFn(String value) {
				if (value == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 1;
				this.callbackFn_ = value;
				return this;
			}

			/**
			 * Clearing the required field makes build() throw until it is set again.
			 */
			public Builder clearCallbackFn() {
				this.bitField0_ &= -2;
				this.callbackFn_ = WebBizEventProto.WSubScribe
						.getDefaultInstance()
						.getCallbackFn();
				return this;
			}

			public Builder setCallbackFnBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 1;
				this.callbackFn_ = value;
				return this;
			}

			public boolean hasEventName() {
				return (0x2 & this.bitField0_) == 2;
			}

			public String getEventName() {
				Object ref = this.eventName_;
				if (!(ref instanceof String)) {
					com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) ref;
					String text = bytes
							.toStringUtf8();
					this.eventName_ = text;
					return text;
				}

				return (String) ref;
			}

			public com.google.protobuf.ByteString getEventNameBytes() {
				Object ref = this.eventName_;
				if ((ref instanceof String)) {
					com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString
							.copyFromUtf8((String) ref);
					this.eventName_ = bytes;
					return bytes;
				}

				return (com.google.protobuf.ByteString) ref;
			}

			/**
			 * Sets bit 1 with the value; callbackFn's state is unaffected.
			 */
			public Builder setEventName(String value) {
				if (value == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 2;
				this.eventName_ = value;
				return this;
			}

			/**
			 * Clears bit 1 and restores the empty default taken from the default instance.
			 */
			public Builder clearEventName() {
				this.bitField0_ &= -3;
				this.eventName_ = WebBizEventProto.WSubScribe
						.getDefaultInstance()
						.getEventName();
				return this;
			}

			public Builder setEventNameBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 2;
				this.eventName_ = value;
				return this;
			}

			@SuppressWarnings("unchecked")
			private static <T extends Throwable> RuntimeException sneakyThrow(
					Throwable thrown) throws T {
				throw (T) thrown;
			}
		}
	}

	/**
	 * Read-only view with no fields of its own; only the default-instance and initialization
	 * queries apply.
	 */
	public interface WShowEnterLoadingOrBuilder extends
			MessageLiteOrBuilder {
		MessageLite getDefaultInstanceForType();

		boolean isInitialized();
	}

	/**
	 * Message with no fields: it serializes to zero bytes and any well-formed input parses to an
	 * equivalent empty message, so a value carries nothing beyond its type.
	 */
	public static final class WShowEnterLoading extends GeneratedMessageLite implements
			WShowEnterLoadingOrBuilder {
		private static final long serialVersionUID = 0L;
		/**
		 * Every parse succeeds for well-formed input, because no field is required and all tags
		 * are skipped.
		 */
		public static Parser<WShowEnterLoading> PARSER = new com.google.protobuf.AbstractParser<WShowEnterLoading>() {
			public WShowEnterLoading parsePartialFrom(
					com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
				return new WShowEnterLoading(input, extensionRegistry);
			}
		};
		private static final WShowEnterLoading defaultInstance;
		private byte memoizedIsInitialized = -1;
		private int memoizedSerializedSize = -1;

		private WShowEnterLoading(boolean noInit) {
		}

		private WShowEnterLoading(GeneratedMessageLite.Builder builder) {
			super(builder);
		}

		// Has no fields of its own; every tag goes to the base class.
		private WShowEnterLoading(com.google.protobuf.CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) {
			initFields();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					// A zero tag means end of input; any other tag is handed to parseUnknownField,
					// and reading stops if that call returns false.
					if (tag == 0 || !parseUnknownField(input, extensionRegistry, tag)) {
						done = true;
					}
				}
			} catch (Throwable t) {
				if (t instanceof InvalidProtocolBufferException)
					throw sneakyThrow(((InvalidProtocolBufferException) t).setUnfinishedMessage(this));
				if (t instanceof IOException)
					throw sneakyThrow(new InvalidProtocolBufferException(t.getMessage()).setUnfinishedMessage(this));
				throw sneakyThrow(t);
			} finally {
				makeExtensionsImmutable();
			}
		}

		public static WShowEnterLoading getDefaultInstance() {
			return defaultInstance;
		}

		public WShowEnterLoading getDefaultInstanceForType() {
			return defaultInstance;
		}

		private void initFields() {
		}

		/**
		 * No fields, so the first call stores 1 and later calls return true.
		 */
		public final boolean isInitialized() {
			byte cached = this.memoizedIsInitialized;
			if (cached != -1)
				return cached == 1;
			this.memoizedIsInitialized = 1;
			return true;
		}

		/**
		 * Emits no bytes; the size call only fills the cache.
		 */
		public void writeTo(CodedOutputStream output) throws IOException {
			getSerializedSize();
		}

		/**
		 * Always 0, so a delimited write holds only a zero length prefix.
		 */
		public int getSerializedSize() {
			int cachedSize = this.memoizedSerializedSize;
			if (cachedSize != -1)
				return cachedSize;
			int size = 0;
			this.memoizedSerializedSize = size;
			return size;
		}

		public Object writeReplace() throws java.io.ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * An empty ByteString parses successfully into an empty message.
		 */
		public static WShowEnterLoading parseFrom(
				com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
			return PARSER
					.parseFrom(data);
		}

		public static WShowEnterLoading parseFrom(
				com.google.protobuf.ByteString data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER
					.parseFrom(data, extensionRegistry);
		}

		public static WShowEnterLoading parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return PARSER
					.parseFrom(data);
		}

		public static WShowEnterLoading parseFrom(
				byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER
					.parseFrom(data, extensionRegistry);
		}

		public static WShowEnterLoading parseFrom(
				InputStream input)
				throws InvalidProtocolBufferException {
			return PARSER
					.parseFrom(input);
		}

		public static WShowEnterLoading parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER
					.parseFrom(input, extensionRegistry);
		}

		public static WShowEnterLoading parseDelimitedFrom(
				InputStream input)
				throws InvalidProtocolBufferException {
			return PARSER
					.parseDelimitedFrom(input);
		}

		public static WShowEnterLoading parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER
					.parseDelimitedFrom(
							input, extensionRegistry);
		}

		public static WShowEnterLoading parseFrom(
				com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
			return PARSER
					.parseFrom(input);
		}

		public static WShowEnterLoading parseFrom(
				com.google.protobuf.CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER
					.parseFrom(input,
							extensionRegistry);
		}

		/**
		 * A fresh builder has no state; build() always succeeds.
		 */
		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder(
				WShowEnterLoading prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		public Parser<WShowEnterLoading> getParserForType() {
			return PARSER;
		}

		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException sneakyThrow(
				Throwable thrown) throws T {
			throw (T) thrown;
		}

		static {
			defaultInstance = new WShowEnterLoading(true);
			defaultInstance.initFields();
		}

		/**
		 * Mutable companion with no fields; every build gives an empty message.
		 */
		public static final class Builder extends
				GeneratedMessageLite.Builder<WShowEnterLoading, Builder>
				implements
				WebBizEventProto.WShowEnterLoadingOrBuilder {
			private Builder() {
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
			}

			private static Builder create() {
				return new Builder();
			}

			/**
			 * Only the base class state is reset, since this builder holds no fields.
			 */
			public Builder clear() {
				super.clear();
				return this;
			}

			public Builder clone() {
				return create()
						.mergeFrom(buildPartial());
			}

			public WebBizEventProto.WShowEnterLoading getDefaultInstanceForType() {
				return WebBizEventProto.WShowEnterLoading
						.getDefaultInstance();
			}

			public WebBizEventProto.WShowEnterLoading build() {
				WebBizEventProto.WShowEnterLoading result = buildPartial();
				if (!result
						.isInitialized())
					throw com.google.protobuf.AbstractMessageLite.Builder
							.newUninitializedMessageException(result);
				return result;
			}

			/**
			 * Returns a new instance on each call rather than the default instance; the two hold
			 * the same content.
			 */
			public WebBizEventProto.WShowEnterLoading buildPartial() {
				WebBizEventProto.WShowEnterLoading result = new WebBizEventProto.WShowEnterLoading(
						this);
				return result;
			}

			/**
			 * Has nothing to copy, so it returns this whether or not other is the default
			 * instance.
			 */
			public Builder mergeFrom(
					WebBizEventProto.WShowEnterLoading other) {
				if (other == WebBizEventProto.WShowEnterLoading
						.getDefaultInstance())
					return this;
				return this;
			}

			/**
			 * Always true, because no field exists to be required.
			 */
			public final boolean isInitialized() {
				return true;
			}

			/**
			 * Parses the input only to consume it and check its form; merging the result changes
			 * nothing, though a parse failure still propagates.
			 */
			public Builder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					ExtensionRegistryLite extensionRegistry) {
				WebBizEventProto.WShowEnterLoading parsed = null;
				try {
					parsed = WebBizEventProto.WShowEnterLoading.PARSER
							.parsePartialFrom(
									input, extensionRegistry);
				} catch (Throwable t) {
					// keep what was read before a parse failure
					if (t instanceof InvalidProtocolBufferException)
						parsed = (WebBizEventProto.WShowEnterLoading) ((InvalidProtocolBufferException) t)
								.getUnfinishedMessage();
					throw sneakyThrow(t);
				} finally {
					if (parsed != null)
						mergeFrom(parsed);
				}
				return this;
			}

			/**
			 * Same rethrow helper as the message class, used by mergeFrom to pass on parse
			 * failures.
			 */
			@SuppressWarnings("unchecked")
			private static <T extends Throwable> RuntimeException sneakyThrow(
					Throwable thrown) throws T {
				throw (T) thrown;
			}
		}
	}
}
