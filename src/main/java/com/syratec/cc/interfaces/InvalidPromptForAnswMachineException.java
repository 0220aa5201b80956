/*
 * Campaign error type with no fields, built only through its implicit no-argument constructor.
 */
package com.syratec.cc.interfaces;

public class InvalidPromptForAnswMachineException extends CampaignException {

}
