package com.welvodor.guidetobuddhism;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utils {

	/**
	 * Copies is to os in 1024-byte chunks until read returns -1. An I/O error ends the copy and is
	 * passed on to the caller, and neither stream is closed.
	 */
	public static void CopyStream(InputStream is, OutputStream os) throws IOException {
		final int buffer_size = 1024;
		byte[] bytes = new byte[buffer_size];
		while (true) {
			// read bytes from stream, and store them in buffer
			int count = is.read(bytes, 0, buffer_size);
			if (count == -1) {
				break;
			}
			// Write bytes from buffer to stream
			os.write(bytes, 0, count);
		}
	}
}
