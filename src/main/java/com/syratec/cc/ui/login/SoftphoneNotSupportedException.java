package com.syratec.cc.ui.login;

/**
 * The exception indicates that login have not been complete because current architecture does not 
 * support softphone
 */
@SuppressWarnings("serial")
public class SoftphoneNotSupportedException extends Exception {

}
