/*
 * Removal failure that always carries FAILED_TO_REMOVE as its reason, plus a list of IVR script
 * names.
 */
package com.syratec.cc.interfaces;

import java.util.List;

import lombok.Getter;

@Getter
public class IvrResourceRemoveException extends IvrResourceException {
    private final List<String> ivrScripts;

    public IvrResourceRemoveException(String message, List<String> ivrScripts) {
        super(message, Reason.FAILED_TO_REMOVE);
        // The list is kept by reference, so later changes to it show through getIvrScripts.
        this.ivrScripts = ivrScripts;
    }
}
