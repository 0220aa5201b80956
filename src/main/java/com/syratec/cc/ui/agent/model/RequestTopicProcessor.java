/*
 * Answers request-topic messages from other users. onMessage runs on the JMS delivery thread,
 * reads the sender id and request type, and hands the matching handler to the Swing event thread.
 * Each handler copies one collection from the callback into an ArrayList and publishes it through
 * publishObjectMessage as a response addressed back to the sender. JMS failures are logged and
 * produce no reply.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.jms.RequestTopic;
import com.syratec.cc.ui.chat.IncomingMessage;
import com.syratec.cc.ui.chat.OutcomingMessage;
import com.syratec.cc.ui.common.CallSession;
import com.syratec.util.Log;

import java.io.Serializable;
import java.util.ArrayList;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

public class RequestTopicProcessor implements MessageListener
{
   private static final Logger LOG = Logger.getLogger( RequestTopicProcessor.class );
   private static final String CLASSNAME = RequestTopicProcessor.class.getSimpleName();
   private final RequestTopicCallback callback;

   public RequestTopicProcessor( RequestTopicCallback callback )
   {
      this.callback = callback;
   }

   @Override
   public void onMessage( final Message message )
   {
      Log.entering( LOG, CLASSNAME, "onMessage", new Object[] { message } );

      try
      {
         // The sender id becomes the "to" address of the reply.
         final long from = message.getLongProperty( "from" );
         Runnable command = null;

         // request types: 0 = session history, 1 = sent messages, 2 = received messages
         switch( message.getIntProperty( "reqtype" ) )
         {
            case RequestTopic.SESSION_HISTORY:
               LOG.trace( "SESSION_HISTORY" );
               command = new Runnable() {

                  @Override
                  public void run()
                  {
                     handleSessionRequest( from );
                  }

               };
               break;

            case RequestTopic.SENT_MESSAGES:
               LOG.trace( "SENT_MESSAGES" );
               command = new Runnable()
               {

                  @Override
                  public void run()
                  {
                     handleSentMessagesRequest( from );
                  }

               };
               break;

            case RequestTopic.RECEIVED_MESSAGES:
               LOG.trace( "RECEIVED_MESSAGES" );
               command = new Runnable()
               {
                  @Override
                  public void run()
                  {
                     handleReceivedMessagesRequest( from );
                  }
               };
               break;
            // Unknown request types are logged and get no reply.
            default:
               LOG.error( "Unknown message: " + message );
               break;

         }

         if (command !=  null)
         {
            // The callback's collections are read only on the event thread.
            SwingUtilities.invokeLater( command );
         }
      }
      catch( final JMSException e )
      {
         Log.error( LOG, "Failed to handle request message:", e );
      }
   }

   void handleSentMessagesRequest( final long from )
   {
      try
      {
         // Copying into an ArrayList gives a Serializable snapshot that can be set as the message
         // object.
         publishObjectMessage( RequestTopic.SENT_MESSAGES, from, new ArrayList<OutcomingMessage>( callback.getOutcomingMessages() ) );
      }
      catch( final JMSException e )
      {
         Log.error( LOG, "Error handling sent messages request", e );
      }
   }

   void handleReceivedMessagesRequest( final long from )
   {
      try
      {
         publishObjectMessage( RequestTopic.RECEIVED_MESSAGES, from, new ArrayList<IncomingMessage>( callback.getIncomingMessages() ) );
      }
      catch( final JMSException e )
      {
         Log.error( LOG, "Error handling received messages request", e );
      }
   }

   void handleSessionRequest( final long target )
   {
      try
      {
         publishObjectMessage( RequestTopic.SESSION_HISTORY, target, new ArrayList<CallSession>( callback.getCallResults() ) );
      }
      catch( final JMSException e )
      {
         Log.error( LOG, "Error handling sessions request", e );
      }
   }

   /**
    * Marks the message as a response, echoes the request type, addresses it to the requester and
    * signs it with this user's id. The callback then publishes it on the request topic.
    */
   void publishObjectMessage( final int requestType, final long to, final Serializable obj ) throws JMSException
   {
      final ObjectMessage oMsg = callback.createTopicSessionMessage();
      oMsg.setIntProperty( "msgtype", RequestTopic.RESPONSE );
      oMsg.setIntProperty( "reqtype", requestType );
      oMsg.setLongProperty( "to", to );
      oMsg.setLongProperty( "from", callback.getUserId() );
      oMsg.setObject( obj );
      callback.publishRequestTopicMessage( oMsg );
   }

}
