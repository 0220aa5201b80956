/*
 * Checked exception with a fixed message saying autodial campaigns are prohibited; it has no
 * fields.
 */
package com.syratec.cc.interfaces;

public class AutodialCampaignSuppressedException extends Exception {

    public AutodialCampaignSuppressedException() {
        super("Autodial campaigns are prohibited");
    }
    
}
