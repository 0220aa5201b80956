package com.syratec.cc.ui.uiangel;

import com.syratec.util.Logger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.management.ManagementFactory;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.LinkedBlockingQueue;

public class UIAngelConnection {
    private static final Logger LOG = new Logger(UIAngelConnection.class);

    /**
     * UIAngel protocol
     */
    static final short PROTOCOL_VERSION = 1;
    /**
     * Command codes, written as the second header field of each packet. eventStr maps each one to
     * a name for logging.
     */
    static final int CMD_LOGIN = 0;
    static final int CMD_LOGOUT = 1;
    static final int CMD_START_CALL = 2;
    static final int CMD_END_CALL = 3;
    static final int CMD_START_REGISTRATION = 4;
    static final int CMD_END_REGISTRATION = 5;
    static final int TCHAR_SIZE = 2;
    static final int CALLID_LEN = 64;
    static final int STATIONID_LEN = 100;
    static final int DEFAULT_PORT = 10020;
    static final int MAX_DATA_SIZE = 2048; // maximum data block size(bytes)
    static final String ENCODING_CHARSET = "UTF-8";
    static final byte[] ADDRESS = {127, 0, 0, 1};

    private static UIAngelConnection instance;

    private final EventSender sender;
    /**
     * Shared by all events and drained by the single EventSender thread. It is created without a
     * capacity, so offer fails only at Integer.MAX_VALUE entries.
     */
    private static final LinkedBlockingQueue<UIAngelEvent> eventQueue = new LinkedBlockingQueue<UIAngelEvent>();
    private int pid;
    private static volatile int port = DEFAULT_PORT;


    private UIAngelConnection() {
        // Getting Application id
        try {
            // Takes the digits before '@' in the runtime name; for example, "12345@host" gives
            // 12345. If there is no '@', or the prefix is not a number, the exception is logged
            // and pid stays 0.
            String runtimeName = ManagementFactory.getRuntimeMXBean().getName();
            pid = Integer.valueOf(runtimeName.substring(0,
                    runtimeName.indexOf('@')));
        } catch (Exception e) {
            LOG.error("", e);
        }

        // Start event handler
        sender = new EventSender();
        // The thread must be running before any event is built, because UIAngelEvent drops the
        // event when the sender thread is not alive.
        sender.start();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance and one sender thread.
     */
    public static synchronized UIAngelConnection getInstance() {
        if(instance == null)
            instance = new UIAngelConnection();

        return instance;
    }

    public void onLogin(String sessionId) {
        LOG.entering("onLogin()");
        sendLoginEvent(CMD_LOGIN, sessionId);
        LOG.exiting("onLogin()");
    }

    public void onLogout(String sessionId) {
        LOG.entering("onLogout()");
        sendLoginEvent(CMD_LOGOUT, sessionId);
        LOG.exiting("onLogout()");
    }

    public void onCallStarted(String callId) {
        sendCallEvent(CMD_START_CALL, callId);
    }

    public void onCallFinished(String callId) {
        sendCallEvent(CMD_END_CALL, callId);
    }

    public void onRegistrationStarted(String station) {
        sendRegistrationEvent(CMD_START_REGISTRATION, station);
    }

    public void onRegistrationFinished(String station) {
        sendRegistrationEvent(CMD_END_REGISTRATION, station);
    }

    protected int getAppID() {
        return pid;
    }

    /**
     * Login and logout pass force=true, so they are sent on the calling thread instead of being
     * queued. The new object is not kept, because its constructor does the sending.
     */
    private void sendLoginEvent(final int cmd, final String sessionId) {
        new UIAngelEvent(cmd, true) {
            public void prepare() {
                append(sessionId, CALLID_LEN);
            }
        };
    }

    private void sendCallEvent(final int cmd, final String callId) {
        new UIAngelEvent(cmd) {
            public void prepare() {
                append(callId, CALLID_LEN);
            }
        };
    }

    private void sendRegistrationEvent(final int cmd, final String station) {
        new UIAngelEvent(cmd) {
            public void prepare() {
                append(station, UIAngelConnection.STATIONID_LEN);
            }
        };
    }

    private abstract class UIAngelEvent {
        private byte[] buffer;
        private int size = 0;
        private int command;

        public UIAngelEvent(int command) {
            this(command, false);
        }

        /**
         * Builds the packet in a fixed order: a 2-byte version, a 4-byte command, a 4-byte pid,
         * then the payload written by prepare. A call event is 2+4+4+64 = 74 bytes and a
         * registration event is 110, both well under MAX_DATA_SIZE. Any exception is logged and
         * not passed to the caller.
         */
        public UIAngelEvent(int command, boolean force) {
            this.command = command;
            try {
                // Once the sender thread has ended, for instance after an interrupt, events are
                // only logged and dropped, and buffer stays null.
                if (sender == null || !sender.isAlive()) {
                    LOG.info("UIAngel Connection: cannot send command" + eventStr(this)
                            + " - UIAngel Event Sender is inactive");
                    return;
                }
                buffer = new byte[MAX_DATA_SIZE];

                append(PROTOCOL_VERSION);
                append(this.command);
                append(pid);

                prepare();

                if (force) {
                    EventSender.send(this);
                } else if (!eventQueue.offer(this))
                    LOG.error("UIAngel Connection: event queue is full: "
                            + eventQueue.size() + " events");
            } catch (Throwable e) {
                LOG.error(e);
            }

        }

        protected abstract void prepare();

        /**
         * Writes the value big-endian, most significant byte first; for example, pid 258 becomes
         * the bytes 00 00 01 02.
         */
        void append(int value) {
            buffer[size++] = (byte)(value >>> 24);
            buffer[size++] = (byte)(value >>> 16);
            buffer[size++] = (byte)(value >>> 8);
            buffer[size++] = (byte)value;
        }

        void append(short value) {
            buffer[size++] = (byte)(value >>> 8);
            buffer[size++] = (byte)value;
        }

        /**
         * Always writes exactly maxLen bytes: the UTF-8 bytes of value, cut at maxLen, then zero
         * padding. A null value yields maxLen zeros, and "abc" with maxLen 64 gives 3 bytes and 61
         * zeros.
         */
        void append(final String value, final int maxLen) {
            try {
                final byte[] sb = value == null ? null : value.getBytes(ENCODING_CHARSET);
                final int l = sb != null ? sb.length : 0;
                for (int i = 0; i < maxLen; i++)
                {
                    buffer[size++] = i < l ? sb[i] : 0;
                }
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static class EventSender extends Thread {
        public EventSender() {
            setDaemon(true);
        }

        /**
         * Blocks on the queue and sends events one at a time, in arrival order. After an interrupt
         * the loop returns, the thread stops being alive, and later events are dropped when they
         * are built.
         */
        public void run() {
            LOG.entering("EventSender.run()");

            while (true) {
                try {
                    UIAngelEvent event = eventQueue.take();
                    LOG.trace("queue size: " + eventQueue.size());
                    send(event);
                } catch (InterruptedException e) {
                    LOG.error("UIAngel Event Sender is interrupted");
                    LOG.exiting("EventSender.run()");
                    return;
                }
            }
        }

        /**
         * Static and synchronized, so forced sends from caller threads never overlap with queued
         * sends from this thread. Only the first size bytes of the buffer go out. An IOException
         * is logged and the event is lost, with no retry.
         */
        private static synchronized void send(UIAngelEvent event) {
            try {
                DatagramPacket packet = new DatagramPacket(new byte[0],0, InetAddress.getByAddress(ADDRESS), port);
                DatagramSocket socket = new DatagramSocket(null); // unbound socket, bound on send
                try {
                    packet.setPort(port);
                    packet.setData(event.buffer);
                    packet.setLength(event.size);
                    socket.send(packet);

                    LOG.info("UIAngel event is sent: " + eventStr(event));
                } finally {
                    socket.close();
                }
            } catch (IOException e) {
                LOG.error(e);
            }
        }
    }

    // returns string name for logging purposes
    private static String eventStr(final UIAngelEvent event) {
        switch (event.command) {
            case CMD_LOGIN:
                return "LOGIN";
            case CMD_LOGOUT:
                return "LOGOUT";
            case CMD_START_CALL:
                return "START CALL";
            case CMD_END_CALL:
                return "END CALL";
            case CMD_START_REGISTRATION:
                return "START REGISTRATION";
            case CMD_END_REGISTRATION:
                return "END REGISTRATION";
        }

        // return just Unknown if new command is added
        return "Unknown event";
    }
}
