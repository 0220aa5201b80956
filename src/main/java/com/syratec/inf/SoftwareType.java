package com.syratec.inf;

/**
 * Kind of a software package a domain host offers: a whole application, an extension of one, or
 * an applet page.
 */
public enum SoftwareType {
    Application,
    Extension,
    Applet
}
