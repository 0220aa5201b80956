/*
 * Supplies one file system path through a single no-argument accessor.
 */
package com.syratec.inf.wfm.interfaces;

import java.nio.file.Path;

public interface OutputPathProvider {
    public Path getPath();
}
