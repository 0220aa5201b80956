package com.syratec.inf.media.interfaces;

import java.io.IOException;

/**
 * Asynchronous upload or download exceptions carry this wrapping of either send exception or recv exception.
 */
public class RemoteFileException extends IOException {
    public RemoteFileException(IOException cause) {
        initCause(cause);
    }

    public RemoteFileException(String message, IOException cause) {
        super(message);
        initCause(cause);
    }
}
