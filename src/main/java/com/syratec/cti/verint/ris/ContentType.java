/*
 * Kinds of recorded content: audio only, video only, or both.
 */
package com.syratec.cti.verint.ris;

public enum ContentType
{
    Audio,
    Video,
    AudioVideo
}
