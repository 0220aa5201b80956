package com.syratec.util;

/**
 * Audio file formats the system takes, each with the parameters a file must have to match it.
 */
public enum SupportedWavFileFormats {
    /** Headerless ".vox" audio: G.711 mu-law, 8 kHz, 8 bits, mono. */
    VCC_VOX(new WavFileParams(AudioEncodingType.G711_ULaw.getId(), 8000, 8, false, false));

    public final WavFileParams params;

    private SupportedWavFileFormats(WavFileParams params) {
        this.params = params;
    }
}
