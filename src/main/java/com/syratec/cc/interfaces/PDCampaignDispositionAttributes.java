/*
 * Declares three disposition flag indices and one mask built from them.
 */
package com.syratec.cc.interfaces;

import com.syratec.util.FlagsUtil;

public interface PDCampaignDispositionAttributes {
    int REGULAR_CALL_DISPOSITION_FLAG = 0;
    int PREVIEW_CALL_DISPOSITION_FLAG = 1;
    int SKIP_PREVIEW_TASK_DISPOSITION_FLAG = 2;

    /**
     * Starts from 0L and passes true with all three indices to FlagsUtil.setFlags.
     */
    long DISPOSITION_FLAGS_MASK = FlagsUtil.setFlags(0L, true,  new int[] {
        REGULAR_CALL_DISPOSITION_FLAG,
        PREVIEW_CALL_DISPOSITION_FLAG,
        SKIP_PREVIEW_TASK_DISPOSITION_FLAG
    });
}
