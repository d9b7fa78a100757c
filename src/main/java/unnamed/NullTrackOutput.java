/*
 * Track output that discards everything: sample data is skipped rather than stored, and metadata
 * and format changes are ignored.
 */
package unnamed;

import com.google.android.exoplayer.MediaFormat;

public class NullTrackOutput implements ReplaySink
{
	@Override
	public void onSampleMetadata(long timeUs, int flags, int size, int offset, byte[] encryptionKey)
	{
	}

	@Override
	public void onFormat(MediaFormat mediaFormat)
	{
	}

	@Override
	public int readSample(DataReader input, int size, boolean allowEndOfInput)
	{
		// Returns what the reader reports as skipped, so callers still learn how much input was
		// consumed.
		return input.skip(size);
	}

	@Override
	public void writeData(ParsableByteArray data, int size)
	{
		data.skipBytes(size);
	}
}
