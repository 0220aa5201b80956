package com.syratec.inf.interfaces;

/**
 * One answer for each media type.
 */
public interface MediaTypeVisitor<T> {
    T visitVoice();

    T visitChat();

    T visitSocial();

    T visitEmail();

    T visitVideo();

    T visitCase();
}
