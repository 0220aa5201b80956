package com.syratec.softphone.pj;

import com.syratec.softphone.Account;
import com.syratec.softphone.AccountConf;
import com.syratec.softphone.SoftphoneException;

/**
 * Creates the SIP accounts of the softphone.
 */
public interface AccountManager {
    Account addAccount(AccountConf conf) throws SoftphoneException;
}
