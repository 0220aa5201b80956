package com.syratec.cc.interfaces.freedom.supervisor;

/**
 * An agent of the Java desktop cannot be made ready for media other than voice.
 */
public class JavaAgentCantBeReadyForNonVoiceMediaException extends Exception {

    public JavaAgentCantBeReadyForNonVoiceMediaException(String message) {
        super(message);
    }
}
