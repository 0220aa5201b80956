/*
 * Serializable value naming a Salesforce case, its last email message and an agent. Lombok
 * generates equals, hashCode and toString over all three fields.
 */
package com.syratec.cc.interfaces;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class SalesforceCase implements Serializable {
    public final String caseId;
    public final String lastEmailMessageId;
    public final String agent;

    public SalesforceCase(String caseId, String lastEmailMessageId, String agent) {
        this.caseId = caseId;
        this.lastEmailMessageId = lastEmailMessageId;
        this.agent = agent;
    }
}
