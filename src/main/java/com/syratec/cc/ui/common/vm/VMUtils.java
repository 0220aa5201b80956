/*
 * Creates temporary files for recordings, named with a rec_ prefix plus the recording's number
 * made filename-safe; the class cannot be instantiated.
 */
package com.syratec.cc.ui.common.vm;

import com.syratec.cc.interfaces.RecordingValue;
import com.syratec.util.FileUtils;

import java.io.File;
import java.io.IOException;

public class VMUtils {

  public static File createTempRecordingFile(RecordingValue recording, String extension)
      throws IOException {
    return FileUtils.createTempFile("rec_" + FileUtils.safeFilename(recording.getNumber()) + "_", extension);
  }

  private VMUtils() {
    // prevent instantiation
  }
}
