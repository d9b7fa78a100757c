package unnamed;

import java.io.EOFException;

/**
 * A class that reads packets of data from an Ogg byte stream.
 */
public final class OggPacketReader {
    public final OggUtil.PageHeader pageHeader = new OggUtil.PageHeader();
    /**
     * Sized for the largest Ogg page header: 27 fixed bytes plus up to 255 lacing values.
     */
    public final ParsableByteArray packetBuffer = new ParsableByteArray(282);
    public final OggUtil.a segmentTable = new OggUtil.a();
    public int currentSegment;
    public long lastGranule;

    public OggPacketReader() {
        // -1 means no page is in progress, so the next readPacket starts by reading a page header.
        currentSegment = -1;
    }

    public long readGranule(DataReader reader) throws EOFException {
        // The input length must be known. The loop below walks page by page until a header carries
        // flag 0x04 or the input ends, and returns the value of the last header read.
        Checks.checkArgument(reader.getLength() != -1);
        OggUtil.d(reader);
        pageHeader.a();
        while ((pageHeader.b & 0x04) != 0x04 && reader.getPosition() < reader.getLength()) {
            OggUtil.b(reader, pageHeader, packetBuffer, false);
            reader.skipFully(pageHeader.h + pageHeader.i);
        }
        return pageHeader.c;
    }

    public boolean readPacket(DataReader reader, ParsableByteArray packet) {
        Checks.checkState(reader != null && packet != null);
        boolean packetCompleted = false;
        while (!packetCompleted) {
            if (currentSegment < 0) {
                // Returns false when no further page header can be read. Bytes already appended to
                // packet are kept.
                if (!OggUtil.b(reader, pageHeader, packetBuffer, true)) {
                    return false;
                }
                int segmentIndex = 0;
                int bytesToSkip = pageHeader.h;
                // When flag 0x01 is set and nothing has been read into packet, the first run of
                // segments is skipped along with the header. Reading then starts at the next whole
                // packet.
                if ((pageHeader.b & 0x01) == 0x01 && packet.d() == 0) {
                    OggUtil.a(pageHeader, 0, segmentTable);
                    segmentIndex += segmentTable.b;
                    bytesToSkip += segmentTable.a;
                }
                reader.skipFully(bytesToSkip);
                currentSegment = segmentIndex;
            }

            // Read the segment.
            OggUtil.a(pageHeader, currentSegment, segmentTable);
            int newCurrentSegment = currentSegment + segmentTable.b;
            // A run of zero bytes appends nothing and leaves the packet incomplete.
            if (segmentTable.a > 0) {
                reader.readFully(packet.a, packet.d(), segmentTable.a);
                packet.E(packet.d() + segmentTable.a);
                // A run whose last lacing value is 255 continues past this point, so the loop
                // keeps reading, onto the next page if needed.
                packetCompleted = pageHeader.j[newCurrentSegment - 1] != 0xFF;
            }
            // After the page's last segment, go back to -1 so the next iteration reads a new page.
            if (newCurrentSegment == pageHeader.g) {
                newCurrentSegment = -1;
            }
            currentSegment = newCurrentSegment;
        }
        return true;
    }

    public void reset() {
        pageHeader.a();
        // lastGranule is not cleared here. seekTo clears it itself.
        packetBuffer.B();
        currentSegment = -1;
    }

    /**
     * Skips Ogg pages until one whose granule position reaches {@code targetGranule}, then resets
     * the peek position of the input.
     *
     * @return The granule position of the last page skipped before that page.
     * @throws EOFException If an error occurred reading from the input.
     * @throws DecodeException     If no page was skipped.
     */
    public long seekTo(DataReader reader, long targetGranule) throws EOFException, DecodeException {
        OggUtil.d(reader);
        OggUtil.b(reader, pageHeader, packetBuffer, false);

        // A page whose value is already at or past targetGranule is not skipped, so the peek reset
        // below leaves the input at that page.
        while (pageHeader.c < targetGranule) {
            reader.skipFully(pageHeader.h + pageHeader.i);
            // Remember the granule position of the skipped page.
            lastGranule = pageHeader.c;
            OggUtil.b(reader, pageHeader, packetBuffer, false);
        }
        // 0 means no page was skipped. A skipped page whose value is 0 is treated the same way.
        if (lastGranule == 0) {
            throw new DecodeException();
        }

        reader.resetPeekPosition();
        long result = lastGranule;
        // Cleared so the next seek starts fresh. currentSegment is reset so the next readPacket
        // begins at a page header.
        lastGranule = 0;
        currentSegment = -1;
        return result;
    }
}
