/*
 * Checked exception with no fields and no explicit constructors, so it carries no message of its
 * own.
 */
package com.syratec.cc.interfaces;

public class CampaignIsUsedAsDefaultForManualExternalCallsRemovingException extends Exception {

}
