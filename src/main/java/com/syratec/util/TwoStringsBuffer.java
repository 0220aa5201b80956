/*
 * The methods ending in 1 append to buf1 alone, those ending in 2 to buf2 alone, and the
 * unnumbered ones to both; the variants without the s suffix first run String.format through
 * formatStr. The buffers are public StringBuffers, so callers may also append to them directly.
 */
package com.syratec.util;

import java.util.Arrays;
import java.util.IllegalFormatException;

import org.jboss.logging.Logger;

/**
 * Contains two string buffers that are filled in parallel: either one of them at a time,
 * or both with the same text.
 */
public class TwoStringsBuffer {
  private static final Logger LOG = Logger.getLogger(TwoStringsBuffer.class);

  public final StringBuffer buf1;
  public final StringBuffer buf2;

  public TwoStringsBuffer() {
    buf1 = new StringBuffer();
    buf2 = new StringBuffer();
  }

  public TwoStringsBuffer(CharSequence str1, CharSequence str2) {
    buf1 = new StringBuffer(str1);
    buf2 = new StringBuffer(str2);
  }

  public TwoStringsBuffer(CharSequence str) {
    this(str, str);
  }

  public void add1s(String str) {
    buf1.append(str);
  }

  public void add2s(String str) {
    buf2.append(str);
  }

  public void adds(String str) {
    add1s(str);
    add2s(str);
  }

  private String formatStr(String fmt, Object... args) {
    if (fmt == null)
      throw new NullPointerException("TwoStringsBuffer format string is null");
    // Without arguments the pattern is returned unformatted, so add("100%") appends 100%
    // literally, with a warning, instead of failing on the lone percent sign.
    if (args.length == 0) {
      LOG.warn("No args are provided for format string '" + StrUtils.crop(fmt, 100, "...") + "'");
      return fmt;
    }
    try {
      return String.format(fmt, args);
    } catch (IllegalFormatException e) {
      LOG.error("Unable to format string '" + fmt + "' with args " + Arrays.toString(args) + ": " + e);
      // The bad pattern is logged with its arguments, then the exception still reaches the caller
      // and nothing is appended.
      throw e;
    }
  }

  public void add1(String fmt, Object... args) {
    add1s(formatStr(fmt, args));
  }

  public void add2(String fmt, Object... args) {
    add2s(formatStr(fmt, args));
  }

  public void add(String fmt, Object... args) {
    adds(formatStr(fmt, args));
  }

  public String str1() {
    return buf1.toString();
  }

  public String str2() {
    return buf2.toString();
  }
}
