package com.syratec.cc.interfaces;

/**
 * Occurs when DialProfileController receive call with IdDefainiton that is not actually in DB.
 */
public class DialProfileDoesNotExistException extends CampaignException {
}
