/*
 * Checks remote calls through two export paths. The first is an object that exports itself through
 * its Five9RemoteObject superclass and is called through the stub it hands out. The second is a
 * plain object exported by UnicastRemoteObject with one CompressedRMISocketFactory as both client
 * and server socket factory. Each test unexports its object in a finally block, so the export does
 * not outlive the test even when an assertion fails.
 */
package com.syratec.net;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class RemoteObjectTest {

    public interface Echo extends Remote {
        String echo(String text) throws RemoteException;
    }

    static class EchoServer extends Five9RemoteObject implements Echo {
        EchoServer() throws RemoteException {
            super();
        }

        public String echo(String text) {
            return text.toUpperCase();
        }

        Echo stub() {
            return getRemoteStub();
        }
    }

    static class PlainEcho implements Echo {
        public String echo(String text) {
            return new StringBuilder(text).reverse().toString();
        }
    }

    @Test
    void exportedObjectAnswersThroughItsStub() throws Exception {
        EchoServer server = new EchoServer();
        try {
            assertEquals("HELLO", server.stub().echo("hello"));
        } finally {
            // Passing true forces the unexport even if a call were still in progress.
            Five9RemoteObject.unexportObject(server, true);
        }
    }

    @Test
    void compressedSocketsCarryCallsLargerThanABlock() throws Exception {
        PlainEcho impl = new PlainEcho();
        CompressedRMISocketFactory factory = new CompressedRMISocketFactory();
        Echo stub = (Echo) UnicastRemoteObject.exportObject(impl, 0, factory, factory);
        try {
            // The argument is 3 * 1024 * 1024 chars. Each letter depends on i (for i = 1000: 1000
            // % 7 = 6 and 1 % 3 = 1, giving 'h'), so the text is not one repeated run.
            char[] chars = new char[3 * 1024 * 1024];
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (char) ('a' + i % 7 + (i / 1000) % 3);
            }
            String big = new String(chars);
            assertEquals(new StringBuilder(big).reverse().toString(), stub.echo(big));
            // A small call after the large one checks that calls still succeed through the same
            // factory.
            assertEquals("cba", stub.echo("abc"));
        } finally {
            UnicastRemoteObject.unexportObject(impl, true);
        }
    }
}
