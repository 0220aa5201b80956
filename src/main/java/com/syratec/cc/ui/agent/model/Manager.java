package com.syratec.cc.ui.agent.model;

import com.syratec.cc.ui.login.LoginType;

import java.rmi.RemoteException;

import javax.jms.JMSException;
import javax.jms.Message;

/**
 * Lifecycle hooks each manager supplies: start of work, reconnect, connection loss and message
 * handling.
 */
abstract class Manager {
	/**
	 * This method should synchronously cleanup any resources. It shall not
	 * produce any commands or async calls.
	 */
    abstract void connectionLost();

    abstract void startWork() throws RemoteException, Exception;

    abstract void postReconnect(LoginType loginType) throws RemoteException, Exception;

    /**
     * Returns the command that handles the given message.
     */
    abstract Runnable getMessageCommand(int messageNumber, Message message, Object data) throws JMSException;
    
    abstract String getName();
}
