/*
 * Builds a connector event around a system variable accessor that holds a comment and a null
 * disposition, runs the substituter over a URL with three holders, and compares the result.
 */
package com.syratec.cc.connectors;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.syratec.cc.cav.SystemCAVAccessor;
import com.syratec.cc.cav.SystemCAVGroup;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.inf.SecureValue;
import com.syratec.inf.interfaces.CRMRecordValue;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * A connector's URL gets the call's variables put in place of their @Group.Name@ holders,
 * URL-encoded.
 */
class ConnectorFieldSubstituterTest {

    @Test
    void cavHoldersAreReplacedByTheCallValuesUrlEncoded() {
        Map<Long, SecureValue> cavs = new HashMap<>();
        SystemCAVAccessor accessor = new SystemCAVAccessor(cavs, SystemCAVGroup.getSystemCAVs(), PhoneUtils.DEFAULT_FORMAT);
        // The spaces and ampersand test the encoding: spaces become + and & becomes %26, as in
        // form URL encoding.
        accessor.setComments("call me back & soon");
        // A null disposition id still fills its holder, with -1.
        accessor.setDispositionId(null);
        ConnectorEvent event = new ConnectorEvent(0, accessor, new CRMRecordValue(), null);
        // The context gets the same system variable list and number format as the accessor.
        ConnectorEventContext context = new ConnectorEventContextImpl(SystemCAVGroup.getSystemCAVs(), null, PhoneUtils.DEFAULT_FORMAT);

        // @Call.none@ names no known variable, so it stays in the URL as written, while the two
        // known holders are replaced.
        String url = ConnectorFieldSubstituter.execute("http://crm.test/pop?note=@Call.comments@&d=@Call.disposition_id@&x=@Call.none@",
                context, event, PhoneUtils.DEFAULT_FORMAT);

        assertEquals("http://crm.test/pop?note=call+me+back+%26+soon&d=-1&x=@Call.none@", url);
    }
}
