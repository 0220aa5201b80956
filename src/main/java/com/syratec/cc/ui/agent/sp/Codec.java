/*
 * Closed set of codecs, each a name plus a samples-per-frame count; the constructor is private, so
 * the seven constants here are every instance and VALUES lists them in a fixed order.
 */
package com.syratec.cc.ui.agent.sp;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Codec {

  public static final Codec G729 = new Codec("g729", 80);
  public static final Codec G711A = new Codec("g711a", 160);
  public static final Codec G711U = new Codec("g711u", 160);
  public static final Codec GSM = new Codec("gsm", 160);
  public static final Codec ILBC = new Codec("iLBC", 240);
  public static final Codec SPEEX = new Codec("Speex", 160);
  public static final Codec G726_32 = new Codec("g726-32", 160);

  /**
   * Must stay below the constants: static fields initialise in text order, so an earlier array
   * would hold nulls.
   */
  private static final Codec[] PRIVATE_VALUES = { 
    G729, 
    G711A,
    G711U,
    GSM,
    ILBC,
    SPEEX,
    G726_32
    };
  /**
   * Read-only view over the private array: add or set throws UnsupportedOperationException, and
   * order is G729 first.
   */
  public static final List<Codec> VALUES = Collections.unmodifiableList(Arrays
      .asList(PRIVATE_VALUES));

  private final String name;
  private final int samplesPerFrame;

  public String getName() {
    return this.name;
  }

  public int getSamplesPerFrame() {
    return samplesPerFrame;
  }

  private Codec(String name, int samplesPerFrame) {
    this.name = name;
    this.samplesPerFrame = samplesPerFrame;
  }
}
