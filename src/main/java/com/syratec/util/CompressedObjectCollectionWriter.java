package com.syratec.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Utility class for serialization and compression of Java objects into byte
 * arrays.
 */
public class CompressedObjectCollectionWriter {
	private boolean error = false;
	private boolean closed = false;
	private ByteArrayOutputStream byteStream = null;
	private ObjectOutputStream objectStream = null;
	private GZIPOutputStream zipStream = null;
	private byte[] result = null;
    private boolean compress = false;

	public CompressedObjectCollectionWriter(boolean compress) throws IOException {
	    this.compress = compress;
		error = true;
		byteStream = new ByteArrayOutputStream();
		byteStream.write(compress ? (byte) 1 : (byte) 0);
		if (compress) {
		    zipStream = new GZIPOutputStream(byteStream);
		    objectStream = new ObjectOutputStream(zipStream);
		} else {
		    objectStream = new ObjectOutputStream(byteStream);
		}
		error = false;
	}

	/**
	 * Serializes the specified object into compression stream
	 * 
	 * @Param obj - object to be serialized
	 */
	public void write(Object obj) throws IOException, IllegalStateException {
		if (error) {
			throw new IllegalStateException(
					"Errors detected while serializing objects, no mor writes allowed");
		}
		if (closed) {
			throw new IllegalStateException("CompressedObjectCollectionWriter is already closed");
		}
		objectStream.writeObject(obj);
	}

	/**
	 * Closes the compression stream and returns a byte array representing
	 * serialized and compressed objects
	 * 
	 * @return byte array representing serialized and compressed objects
	 */
	public byte[] get() throws IOException {
		if (error) {
			throw new IllegalStateException("CompressedObjectCollectionWriter was not initialized properly");
		}
		if (closed) {
			return result;
		}
		error = true;
		objectStream.flush();
		objectStream.close();
		if (compress && zipStream != null) {
		    zipStream.finish();
		}
		result = byteStream.toByteArray();
		objectStream = null;
		zipStream = null;
		byteStream = null;
		error = false;
		closed = true;
		return result;	
	}
}
