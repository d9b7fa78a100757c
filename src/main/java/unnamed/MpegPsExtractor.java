/*
 * Reads a stream of packets prefixed by start codes and feeds the payloads of the first audio
 * stream and the first video stream to per-stream readers. Each read call handles one unit: it
 * skips pack headers, system headers and stray bytes, and hands whole packets to a PesReader,
 * which parses timestamps through the shared TimestampAdjuster. Stream discovery ends once both
 * kinds are found or the input passes 1 MiB; after that, output.endTracks is called and new stream
 * IDs are skipped.
 */
package unnamed;

import android.util.SparseArray;

public final class MpegPsExtractor implements Extractor {

	public final TimestampAdjuster timestampAdjuster;
	public final ParsableByteArray packetBuffer;
	public final SparseArray<PesReader> readers;

	public boolean hasAudio;
	public boolean hasVideo;

	public ExtractorOutput output;

	public boolean sniffingDone;

	public MpegPsExtractor() {
		this(new TimestampAdjuster(0));
	}

	public MpegPsExtractor(TimestampAdjuster timestampAdjuster) {
		this.timestampAdjuster = timestampAdjuster;
		packetBuffer = new ParsableByteArray(4096);
		readers = new SparseArray<>();
	}

	@Override
	public boolean sniff(ExtractorInput input) {
		byte[] scratch = new byte[14];
		input.peekFully(scratch, 0, 14);
		// The first four bytes, read big-endian, must equal 442, which read treats as a pack
		// header; the checks that follow test fixed bits in that header.
		if (442 != (((scratch[0] & 0xFF) << 24) | ((scratch[1] & 0xFF) << 16) | ((scratch[2] & 0xFF) << 8) | (scratch[3] & 0xFF))) {
			return false;
		}
		if ((scratch[4] & 0xC4) != 0x44) {
			return false;
		}
		if ((scratch[6] & 0x04) != 0x04) {
			return false;
		}
		if ((scratch[8] & 0x04) != 0x04) {
			return false;
		}
		if ((scratch[9] & 0x01) != 0x01) {
			return false;
		}
		if ((scratch[12] & 0x03) != 0x03) {
			return false;
		}
		// The low three bits of byte 13 give 0 to 7 bytes to skip, and the three bytes after them
		// must be 00 00 01.
		input.advancePeekPosition(scratch[13] & 0x07);
		input.peekFully(scratch, 0, 3);
		return 1 == ((scratch[0] & 0xFF) << 16 | (scratch[1] & 0xFF) << 8 | (scratch[2] & 0xFF));
	}

	@Override
	public void init(ExtractorOutput output) {
		this.output = output;
		output.seekMap(SeekInfo.DEFAULT);
	}

	@Override
	public void seek() {
		timestampAdjuster.reset();
		for (int i = 0; i < readers.size(); i++) {
			readers.valueAt(i).seek();
		}
	}

	@Override
	public void release() {
	}

	@Override
	public int read(ExtractorInput input, PositionHolder positionHolder) {
		// Returning -1 signals that the input ended or the end code was reached; 0 means one unit
		// was handled and read should be called again.
		if (!input.tryPeekFully(packetBuffer.data, 0, 4, true)) {
			return -1;
		}
		packetBuffer.setPosition(0);
		int nextStartCode = packetBuffer.readInt();
		if (nextStartCode == 441) { // 结束码
			return -1;
		} else if (nextStartCode == 442) { // pack 头
			input.peekFully(packetBuffer.data, 0, 10);
			packetBuffer.setPosition(0);
			packetBuffer.skipBytes(9);
			// Skips the whole pack header: if the low bits of byte 9 are 2, then 16 bytes are
			// skipped.
			input.skipFully((packetBuffer.readUnsignedByte() & 0x07) + 14);
			return 0;
		} else if (nextStartCode == 443) { // 系统头
			input.peekFully(packetBuffer.data, 0, 2);
			packetBuffer.setPosition(0);
			// The six extra bytes cover the four-byte start code and the two-byte length field; a
			// length of 12 skips 18 bytes.
			int systemHeaderLength = packetBuffer.readUnsignedShort() + 6;
			input.skipFully(systemHeaderLength);
			return 0;
		} else if (((nextStartCode & ~0x000000FF) >> 8) != 1) {
			input.skipFully(1);
			return 0;
		}
		int startCodeStreamId = nextStartCode & 0x000000FF;
		PesReader pesReader = readers.get(startCodeStreamId);
		if (!sniffingDone) {
			if (pesReader == null) {
				// 按流 ID 选择读取器，音频、视频各只取第一个
				ReplaySource elementaryStreamReader = null;
				if (!hasAudio && startCodeStreamId == 189) {
					elementaryStreamReader = new PrivateStreamReader(output.track(startCodeStreamId), false);
					hasAudio = true;
				} else if (!hasAudio && (startCodeStreamId & 0xE0) == 192) {
					elementaryStreamReader = new AudioStreamReader(output.track(startCodeStreamId));
					hasAudio = true;
				} else if (!hasVideo && (startCodeStreamId & 0xF0) == 224) {
					elementaryStreamReader = new VideoStreamReader(output.track(startCodeStreamId));
					hasVideo = true;
				}
				if (elementaryStreamReader != null) {
					pesReader = new PesReader(elementaryStreamReader, timestampAdjuster);
					readers.put(startCodeStreamId, pesReader);
				}
			}
			// The position cap stops discovery in files that hold only audio or only video.
			if ((hasAudio && hasVideo) || input.getPosition() > (1024 * 1024)) {
				sniffingDone = true;
				output.endTracks();
			}
		}
		input.peekFully(packetBuffer.data, 0, 2);
		packetBuffer.setPosition(0);
		int pesLength = packetBuffer.readUnsignedShort() + 6;
		if (pesReader == null) {
			input.skipFully(pesLength);
		} else {
			if (packetBuffer.capacity() < pesLength) {
				packetBuffer.reset(new byte[pesLength], pesLength);
			}
			input.readFully(packetBuffer.data, 0, pesLength);
			packetBuffer.setPosition(6);
			// The limit confines the reader to this packet, from just after the start code and
			// length field; it is widened again afterwards.
			packetBuffer.setLimit(pesLength);
			pesReader.consume(packetBuffer, output);
			packetBuffer.setLimit(packetBuffer.capacity());
		}
		return 0;
	}

	public static final class PesReader {
		public final ReplaySource payloadReader;
		public final TimestampAdjuster timestampAdjuster;
		public final ParsableBitArray pesBits;

		public boolean dtsFlag;
		public boolean ptsFlag;

		public int headerDataLength;

		public long pts;

		public boolean timestampSeen;

		public PesReader(ReplaySource payloadReader, TimestampAdjuster timestampAdjuster) {
			this.payloadReader = payloadReader;
			this.timestampAdjuster = timestampAdjuster;
			pesBits = new ParsableBitArray(new byte[64]);
		}

		public void seek() {
			// Clearing timestampSeen lets the next packet that has a DTS prime the adjuster again.
			timestampSeen = false;
			payloadReader.onRelease();
		}

		public void consume(ParsableByteArray data, ExtractorOutput output) {
			data.readBytes(pesBits.data, 0, 3);
			pesBits.setPosition(0);
			parseHeader();
			// The header copy is capped at the 64-byte bit array, and any excess header bytes are
			// skipped so the payload starts in the right place.
			int headerBytesToRead = Math.min(headerDataLength, pesBits.data.length);
			data.readBytes(pesBits.data, 0, headerBytesToRead);
			data.skipBytes(headerDataLength - headerBytesToRead);
			pesBits.setPosition(0);
			parseTimestamps();
			payloadReader.onSeek(pts, true);
			payloadReader.onStart(data);
			payloadReader.onStop();
		}

		public final void parseHeader() {
			pesBits.skipBits(8);
			ptsFlag = pesBits.readBit();
			dtsFlag = pesBits.readBit();
			pesBits.skipBits(6);
			headerDataLength = pesBits.readBits(8);
		}

		public final void parseTimestamps() {
			pts = 0;
			if (ptsFlag) {
				pesBits.skipBits(4);
				// Each timestamp is 33 bits, read as 3, 15 and 15 bits, with one marker bit
				// skipped after each group.
				long pts = (long) pesBits.readBits(3) << 30;
				pesBits.skipBits(1);
				pts |= (long) pesBits.readBits(15) << 15;
				pesBits.skipBits(1);
				pts |= pesBits.readBits(15);
				pesBits.skipBits(1);
				if (!timestampSeen && dtsFlag) {
					pesBits.skipBits(4);
					long dts = (long) pesBits.readBits(3) << 30;
					pesBits.skipBits(1);
					dts |= (long) pesBits.readBits(15) << 15;
					pesBits.skipBits(1);
					dts |= pesBits.readBits(15);
					pesBits.skipBits(1);
					timestampAdjuster.adjustTimestamp(dts);
					timestampSeen = true;
				}
				this.pts = timestampAdjuster.adjustTimestamp(pts);
			}
		}
	}
}
