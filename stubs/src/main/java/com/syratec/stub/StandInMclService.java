/*
 * Stand-in for the contact-centre server's MCL service, which is not in this tree. It keeps every
 * request the MCL servlet passes on (method-less: the request URI and the body, in order) and shows
 * them as the attribute "Requests" of the MBean com.syratec:type=StandInMclService.
 */
package com.syratec.stub;

import com.syratec.mcl.MclService;

import java.util.ArrayList;
import java.util.List;

public class StandInMclService implements MclService {

    private final List<String> requests = new ArrayList<>();

    @Override
    public synchronized void handleRequest(String uri, String body) {
        requests.add(uri + " " + body);
    }

    /** The requests handled so far, each as "uri body". */
    public synchronized List<String> getRequests() {
        return new ArrayList<>(requests);
    }
}
