/*
 * Exception raised when a telemarketing max-queue-time flag falls outside its allowed set; it
 * keeps both the rejected value and the constraint, and the message prints both.
 */
package com.syratec.cc.interfaces;

import com.syratec.cc.interfaces.conf.constraints.SetConstraint;

import lombok.Getter;

@Getter
public class TelemarketingMaxQueueTimeNotValidException extends CampaignConfigurationException {
	
	private final SetConstraint<Boolean> constraint;
	private final Boolean value;
    
    public TelemarketingMaxQueueTimeNotValidException(SetConstraint<Boolean> constraint, Boolean value) {
        super("TelemarketingMaxQueueTime allowed values: "+constraint+", value="+value);
        this.constraint = constraint;
        this.value = value;
    }
}
