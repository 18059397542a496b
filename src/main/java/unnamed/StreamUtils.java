/*
 * Stream helpers for copying with progress reports, draining and quiet closing. Copying reads in
 * chunks, writes each chunk and then asks shouldContinue whether to abort; the returned boolean
 * says whether the copy ran to the end and was flushed.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {

	/**
	 * Used as the expected total when available() reports nothing, so progress percentages always
	 * have a nonzero divisor.
	 */
	public static final int DEFAULT_AVAILABLE_SIZE = 512 * 1000;
	private StreamUtils() {
	}

	public static final int BUFFER_SIZE = 32 * 1024;
	public static final int PERCENT_THRESHOLD = 75;

	public static boolean copy(InputStream is, OutputStream os, CopyProgressListener l)
			throws IOException {
		return copyWithBufferSize(is, os, l, BUFFER_SIZE);
	}


	public static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (Exception ignored) {
			}
		}
	}

	// True when the listener asks to stop before the threshold percentage is reached
	private static boolean shouldContinue(CopyProgressListener l, int current, int available) {
		// A null listener never stops the copy. Example: with a total of 1000 and 800 copied, 80
		// is not below 75, so a refusal is ignored and copying goes on.
		return l != null && !l.onBytesCopied(current, available)
				&& current * 100 / available < PERCENT_THRESHOLD;
	}

	public static void drain(InputStream is) {
		byte[] buf = new byte[BUFFER_SIZE];
		try {
			for (; ; ) {
				int read = is.read(buf, 0, BUFFER_SIZE);
				if (read == -1) {
					break;
				}
			}
		} catch (IOException ignored) {
		} finally {
			// Closes the stream even when reading fails; read errors are swallowed.
			closeQuietly(is);
		}
	}

	public static boolean copyWithBufferSize(InputStream is, OutputStream os, CopyProgressListener l,
			int bufferSize) throws IOException {
		int available = is.available();
		if (available <= 0) {
			available = DEFAULT_AVAILABLE_SIZE;
		}
		int current = 0;
		byte[] buf = new byte[bufferSize];
		// The listener is first asked at zero bytes, so it can cancel before anything is written.
		if (shouldContinue(l, current, available)) {
			return false;
		}
		int read;
		while ((read = is.read(buf, 0, bufferSize)) != -1) {
			os.write(buf, 0, read);
			current += read;
			if (shouldContinue(l, current, available)) {
				return false;
			}
		}
		os.flush();
		return true;
	}

	public interface CopyProgressListener {
		boolean onBytesCopied(int current, int total);
	}

}
