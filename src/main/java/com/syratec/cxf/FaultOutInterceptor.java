package com.syratec.cxf;

import com.syratec.ws.exceptions.TransitException;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;
import org.apache.log4j.Logger;

/**
 * Outgoing faults of the web services: a fault carried by a {@link TransitException} is sent in the place of its
 * carrier, and every fault is logged.
 */
public class FaultOutInterceptor extends AbstractPhaseInterceptor<Message> {

    private static final Logger log = Logger.getLogger(FaultOutInterceptor.class);

    public FaultOutInterceptor() {
        super(Phase.PRE_LOGICAL);
    }

    @Override
    public void handleMessage(Message message) throws Fault {
        Exception exception = message.getContent(Exception.class);
        Throwable cause = exception instanceof Fault ? exception.getCause() : exception;
        if (cause instanceof TransitException) {
            Exception fault = ((TransitException) cause).getFault();
            message.setContent(Exception.class, new Fault(fault));
            cause = fault;
        }
        if (cause != null) {
            log.info("Web service fault: " + cause);
        }
    }
}
