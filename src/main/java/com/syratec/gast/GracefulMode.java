/*
 * Carries an agent identifier and two flags, capable and mode-on. Lombok's @Data supplies
 * accessors, equals and hashCode, while the written toString replaces the one Lombok would
 * generate.
 */
package com.syratec.gast;

import lombok.Data;

@Data
public class GracefulMode {
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("agentId:");
        // A null id prints unquoted and any other id prints in double quotes, giving for example
        // {agentId:"a1", capable:true, modeOn:false}.
        if (null == agentId) sb.append("null"); else sb.append("\"" + agentId + "\"");
        sb.append(", ");
        sb.append("capable:");
        sb.append(capable ? "true" : "false");
        sb.append(", ");
        sb.append("modeOn:");
        sb.append(modeOn ? "true" : "false");
        sb.append("}");
        return sb.toString();
    }
    private String agentId;
    private boolean capable;
    private boolean modeOn;

    public GracefulMode(String agentId, boolean capable, boolean modeOn){
        this.agentId = agentId;
        this.capable = capable;
        this.modeOn = modeOn;
    }

    public GracefulMode(){

    }
}
