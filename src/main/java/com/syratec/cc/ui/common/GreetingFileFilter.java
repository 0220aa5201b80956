/*
 * File filter type used for choosing greeting files; it adds nothing to AudioFileFilter.
 */
package com.syratec.cc.ui.common;

public class GreetingFileFilter extends AudioFileFilter {	
}
