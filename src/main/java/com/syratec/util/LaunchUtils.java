package com.syratec.util;

import java.io.File;

/**
 * Where the desktop applications keep their files: a folder in the user's home, ending with a
 * separator so names can be appended to it.
 */
public final class LaunchUtils {
    /** The applications' folder in the user's home, e.g. "/home/jo/.syratec/". */
    public static final String FIVE9_DIR = System.getProperty("user.home") + File.separator + ".syratec" + File.separator;

    private LaunchUtils() {
    }
}
