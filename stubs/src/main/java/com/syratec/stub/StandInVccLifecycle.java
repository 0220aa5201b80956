/*
 * Stand-in for the contact-centre server's lifecycle MBean (service=VccLifecycle, as CmdClient
 * names it), which is not in this tree. It runs nothing: it keeps the stop request it is given and
 * answers the status from it.
 */
package com.syratec.stub;

public class StandInVccLifecycle {

    private volatile String stopRequest;

    public String showStatus() {
        return stopRequest == null ? "VCC services: started\n" : "VCC services: stopped (request " + stopRequest + ")\n";
    }

    public void stopServices(String request) {
        stopRequest = request;
    }
}
