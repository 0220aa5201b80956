package com.syratec.util;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.zip.GZIPInputStream;

/**
 * Utility class for decompression of byte arrays prepared via
 * CompressedObjectCollectionWriter.
 */
public class CompressedObjectCollectionReader {
	private boolean error = false;
	private boolean eof = false;
	private boolean compress = false;

	private ByteArrayInputStream byteStream = null;
	private ObjectInputStream objectStream = null;
	private GZIPInputStream zipStream = null;

	public CompressedObjectCollectionReader(byte[] buffer) throws IOException {

		error = true;
		byteStream = new ByteArrayInputStream(buffer);
		compress = byteStream.read() == 1;
		if (compress != false) {
			zipStream = new GZIPInputStream(byteStream);
			objectStream = new ObjectInputStream(zipStream);
		} else {
			objectStream = new ObjectInputStream(byteStream);
		}
		error = false;
	}

	/**
	 * Retrieves the next object from the stream. Returns null when end of
	 * stream is reached. Throws IOException on error.
	 * 
	 * @return the next object, or null if end of stream is reached.
	 * @throws IOException
	 */
	public Object next() throws IOException, java.lang.ClassNotFoundException {
		if (eof) {
			return null;
		}
		if (error) {
			throw new IOException("Error occured while reading, no further reads available!");
		}

		try {
			return objectStream.readObject();
		} catch (EOFException eofe) {
			eof = true;
			close(false);
			return null;
		} catch (IOException ioe) {
			close(true);
			throw ioe;
		} catch (ClassNotFoundException cnfe) {
			close(true);
			throw cnfe;
		}
	}

	private void close(boolean close) {
		try {
			if (objectStream != null) {
				objectStream.close();
				objectStream = null;
			}
		} catch (IOException ioe) {
			// unable to close input stream, not much that we can do about it
		}
		try {
		    if (compress && zipStream != null) {
                zipStream.close();
                zipStream = null;
            }
		} catch (IOException ioe) {
			// unable to close inflater stream, not much that we can do about
			// it
		}
		byteStream = null;
		error = close;
	}
}
