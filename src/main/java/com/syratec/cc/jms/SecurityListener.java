/*
 * Callback interface with one method that receives a role name string.
 */
package com.syratec.cc.jms;

public interface SecurityListener {
    void updateSecurity(String roleName);
}
