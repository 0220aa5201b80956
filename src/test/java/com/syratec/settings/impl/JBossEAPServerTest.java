/*
 * Checks that a failed deploy outcome reported by the management client becomes an exception, and
 * inspects the operation that was sent. The client is a dynamic proxy handed out by a factory
 * whose createClient is overridden, so no server is contacted.
 */
package com.syratec.settings.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.jboss.as.controller.client.ModelControllerClient;
import org.jboss.dmr.ModelNode;
import org.junit.jupiter.api.Test;

class JBossEAPServerTest {

    @Test
    void failedDeployOutcomeIsThrown() {
        List<ModelNode> sent = new ArrayList<>();
        // The handler records each execute argument and answers with outcome "failed". Calls to
        // every other method return null.
        ModelControllerClient client = (ModelControllerClient) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ModelControllerClient.class}, (p, m, a) -> {
                    if (!m.getName().equals("execute")) {
                        return null;
                    }
                    sent.add((ModelNode) a[0]);
                    ModelNode res = new ModelNode();
                    res.get("outcome").set("failed");
                    res.get("failure-description").set("WFLYCTL0212: Duplicate resource");
                    return res;
                });
        // The port 9990 passed to the factory is not used, because createClient is overridden.
        JBossEAPServer server = new JBossEAPServer(null, new ModelControllerClientFactory(9990) {
            @Override
            public ModelControllerClient createClient() {
                return client;
            }
        });

        Exception e = assertThrows(Exception.class, () -> server.deployApplication("vcc-united-services.ear"));
        // The message starts with the deploy text naming the archive, and the assertion prints the
        // full message when it fails.
        assertTrue(e.getMessage().startsWith("Unable to deploy application 'vcc-united-services.ear'"), e.getMessage());
        ModelNode op = sent.get(0);
        assertEquals("add", op.get("operation").asString());
        // The content points at the archive under deployments/ and is flagged as an archive.
        assertEquals("deployments/vcc-united-services.ear", op.get("content").get(0).get("path").asString());
        assertTrue(op.get("content").get(0).get("archive").asBoolean());
    }
}
