/*
 * Keeps the agent's personal voicemail list and its total and new counts in step with the server,
 * and also downloads recordings and uploads or resets the greeting. Counts are fetched at start of
 * work and after reconnect. The list is loaded in pages through a Selector cursor that moves past
 * the last item of each page. Local commands and pushed messages (new or revoked voicemail) change
 * the cached map and counters, and listeners hear of it through notifier(), errors through
 * errorNotifier(). connectionLost drops the cache and zeroes the counts, so the next FIRST_PART
 * load fetches the list again.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.Address;
import com.syratec.cc.interfaces.VoicemailValue;
import com.syratec.cc.ui.agent.model.command.BaseAsyncCommand;
import com.syratec.cc.ui.agent.model.command.BaseRequestCommand;
import com.syratec.cc.ui.agent.model.command.ErrorCause;
import com.syratec.cc.ui.agent.model.command.RequestListener;
import com.syratec.cc.ui.common.mediaFile.MediaFileUI;
import com.syratec.cc.ui.common.mediaFile.MediaFileUIImpl;
import com.syratec.cc.ui.login.LoginType;
import com.syratec.cc.vm.common.Selector;
import com.syratec.cc.vm.common.VoicemailField;
import com.syratec.cc.vm.common.VoicemailNotFoundException;
import com.syratec.constants.client.SystemConstants;
import com.syratec.inf.interfaces.UploadFile;
import com.syratec.messenger.agent.AgentMessageConsumer;
import com.syratec.util.FileUtils;
import com.syratec.util.FlagsUtil;
import com.syratec.util.Logger;
import com.syratec.util.Pair;

import java.io.File;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.swing.SwingUtilities;

public class RecordingsManager extends BaseManager<RecordingsListener, RecordingsErrorListener>
{
   private static final Logger LOG = new Logger( RecordingsManager.class );

   /**
    * Page size given to the Selector, so each load asks for at most 100 voicemails.
    */
   public static final int VOICEMAIL_LOAD_LIMIT = 100;
   /**
    * Cache keyed by voicemail id, filled in the order pages arrive. It is null until the first
    * page succeeds and again after connectionLost; every reader checks for null.
    */
   private Map<Long, VoicemailValue> personalVoicemails;
   /**
    * Server total from updateCounts, then raised or lowered by one on each local add or remove.
    */
   private int totalPersonalVoicemailCount;
   /**
    * Server count of new voicemails, adjusted locally when a new one arrives, is removed or has
    * its new flag cleared.
    */
   private int newPersonalVoicemailCount;
   /**
    * Paging cursor: FIRST_PART builds a fresh one and each non-empty page advances it.
    */
   private Selector<VoicemailField> selector;
   /**
    * Set while a page load is pending and cleared in both success and failure, so only one load
    * runs at a time.
    */
   private boolean loading;

   /**
    * FIRST_PART starts the list and is ignored once a list exists; MORE appends the next page and
    * is ignored while nothing is loaded.
    */
   public enum LoadOption
   {
      FIRST_PART,
      MORE
   }

   RecordingsManager( final AgentConnection agentConnection )
   {
      super( agentConnection, RecordingsManager.class.getSimpleName(), RecordingsListener.class,
            RecordingsErrorListener.class );
   }

   /**
    * Only the cache and counters are reset; the selector is replaced on the next FIRST_PART load.
    */
   void connectionLost()
   {
      personalVoicemails = null;
      totalPersonalVoicemailCount = 0;
      newPersonalVoicemailCount = 0;
   }

   void postReconnect( final LoginType loginType ) throws RemoteException, Exception
   {
      updateCounts();
   }

   /**
    * The consumer decodes the message and calls back into the Messenger, whose handlers store a
    * Runnable; that Runnable is returned for the caller to run.
    */
   Runnable getMessageCommand( final int destination, final Message message, final Object messageValue ) throws JMSException
   {
      final Messenger messenger = new Messenger();
      AgentMessageConsumer.getInstance().consumeMessage( messenger, message );

      return messenger.getCommand();
   }

   void startWork() throws RemoteException, Exception
   {
      updateCounts();
   }

   /**
    * The remote call runs on the calling thread. The fields are written and listeners notified on
    * the Swing event thread through invokeLater. The pair holds the total first and the new count
    * second.
    */
   private void updateCounts() throws RemoteException, Exception
   {
      final Pair<Integer, Integer> counts = getAgentSession().getPersonalVoicemailCount();

      SwingUtilities.invokeLater( new Runnable()
      {
         public void run()
         {
            totalPersonalVoicemailCount = counts.first;
            newPersonalVoicemailCount = counts.second;

            notifier().personalVoicemailsChanged();
         }
      } );
   }

   public int getTotalPersonalVoicemailCount()
   {
      return totalPersonalVoicemailCount;
   }

   public int getNewPersonalVoicemailCount()
   {
      return newPersonalVoicemailCount;
   }

   public Collection<VoicemailValue> getPersonalVoicemails()
   {
      return getValues( personalVoicemails );
   }

   public VoicemailValue getPersonalVoicemail( final long id )
   {
      return personalVoicemails != null ? personalVoicemails.get( id ) : null;
   }

   /**
    * True only when the cache holds as many entries as the total, e.g. a total of 250 after pages
    * of 100, 100 and 50. It is always false while nothing is loaded.
    */
   public boolean areAllPersonalVoicemailsLoaded()
   {
      return (personalVoicemails != null) && (personalVoicemails.size() == totalPersonalVoicemailCount);
   }

   public void loadPersonalVoicemails( final LoadOption option )
   {
      // A request made while a load is pending is dropped, not queued.
      if( loading ) return;

      switch( option )
      {
         case FIRST_PART:
            // The list already exists, so only MORE can extend it.
            if( personalVoicemails != null ) return;
            selector = Selector.newInstance( VOICEMAIL_LOAD_LIMIT, VoicemailField.CREATED, true );
            break;

         case MORE:
            if( personalVoicemails == null ) return;
            break;
      }

      // Set before execute so a second call during the remote fetch returns early.
      loading = true;

      execute( new BaseAsyncCommand( LOG, "loadRecordings" )
      {
         // This field hides the outer map, so the outer one is reached through
         // RecordingsManager.this.
         private List<VoicemailValue> personalVoicemails;

         protected void process()
         {
            try
            {
               personalVoicemails = getAgentSession().getPersonalVoicemails( selector );
            }
            catch( final RemoteException e )
            {
               failed( ErrorCause.REMOTE, e );
            }
            catch( final Exception e )
            {
               failed( ErrorCause.GENERAL, e );
            }
         }

         protected void success()
         {
            loading = false;

            if( option == LoadOption.FIRST_PART )
            {
               // The map is created only when the first page succeeds, so the cache stays null if
               // that load fails.
               RecordingsManager.this.personalVoicemails = new LinkedHashMap<Long, VoicemailValue>();
            }
            else if( RecordingsManager.this.personalVoicemails == null )
            {
               return;
            }

            for( VoicemailValue value : personalVoicemails )
            {
               RecordingsManager.this.personalVoicemails.put( value.getId(), value );
            }

            // The cursor resumes after the last item's created time and id. An empty page leaves
            // the selector as it is, so a later MORE repeats the same query.
            if( personalVoicemails.size() > 0 )
            {
               VoicemailValue voicemailLast = personalVoicemails.get( personalVoicemails.size() - 1 );
               selector = selector.nextPage( voicemailLast.getCreated(), voicemailLast.getId() );
            }

            notifier().personalVoicemailsChanged();
         }

         protected void failure()
         {
            loading = false;
            errorNotifier().recordingLoadFailed( error, details );
         }
      } );
   }

   /**
    * The listener is wrapped so that a successful download of recordingId also clears the new flag
    * of voicemail id before the file is passed on.
    */
   public void downloadPersonalRecording( final long id, final long recordingId, final RequestListener<File> listener )
   {
      downloadRecording( recordingId, new RequestListener<File>()
      {
         public void failed( ErrorCause error, Throwable details )
         {
            listener.failed( error, details );
         }

         public void done( File result )
         {
            clearPersonalVoicemailNewFlag( id );
            listener.done( result );
         }
      } );
   }

   public void downloadSkillRecording( final long recordingId, final RequestListener<File> listener )
   {
      downloadRecording( recordingId, listener );
   }

   public void clearPersonalVoicemailNewFlag( final long id )
   {
      final VoicemailValue voicemail = getPersonalVoicemail( id );
      // The server call is skipped only when the voicemail is cached and already not new; an
      // uncached id is still sent to the server.
      if( (voicemail != null) && !isNewVoicemail( voicemail ) ) return;

      execute( new BaseAsyncCommand( LOG, "clearPersonalVoicemailNewFlag" )
      {
         protected void process()
         {
            try
            {
               getAgentSession().clearPersonalVoicemailNewFlag( id );
            }
            catch( final RemoteException e )
            {
               failed( ErrorCause.REMOTE, e );
            }
            catch( final Exception e )
            {
               failed( ErrorCause.GENERAL, e );
            }
         }

         protected void success()
         {
            // The voicemail is looked up again because the cache may have changed during the
            // remote call. If it is gone, the counter is left alone.
            final VoicemailValue voicemail = getPersonalVoicemail( id );
            if( voicemail != null )
            {
               // flag 18 marks a new voicemail
               voicemail.clearFlag( 18 );
               --newPersonalVoicemailCount;

               notifier().personalVoicemailsChanged();
            }
         }

         protected void failure()
         {
            errorNotifier().voicemailUpdateFailed( error, details );
         }
      } );
   }

   /**
    * The server is updated first, and number and comment are copied into the cached value only on
    * success.
    */
   public void updatePersonalVoicemail( final long id, final String number, final String comment )
   {
      execute( new BaseAsyncCommand( LOG, "updatePersonalVoicemail" )
      {
         protected void process()
         {
            try
            {
               getAgentSession().updatePersonalVoicemail( id, number, comment );
            }
            catch( final RemoteException e )
            {
               failed( ErrorCause.REMOTE, e );
            }
            catch( final Exception e )
            {
               failed( ErrorCause.GENERAL, e );
            }
         }

         protected void success()
         {
            final VoicemailValue voicemail = getPersonalVoicemail( id );
            if( voicemail != null )
            {
               voicemail.setNumber( number );
               voicemail.setComment( comment );

               notifier().personalVoicemailsChanged();
            }
         }

         protected void failure()
         {
            errorNotifier().voicemailUpdateFailed( error, details );
         }
      } );
   }

   public void removePersonalVoicemail( final long id, final RequestListener<?> listener )
   {
      execute( new BaseAsyncCommand( LOG, "removePersonalVoicemail" )
      {
         protected void process()
         {
            try
            {
               // VoicemailNotFoundException is swallowed, so a voicemail already gone on the
               // server still counts as success and is removed locally.
               getAgentSession().removePersonalVoicemail( id );
            }
            catch( final RemoteException e )
            {
               failed( ErrorCause.REMOTE, e );
            }
            catch( final VoicemailNotFoundException e )
            {
            }
            catch( final Exception e )
            {
               failed( ErrorCause.GENERAL, e );
            }
         }

         protected void success()
         {
            doRemovePersonalVoicemail( id );
            listener.done( null );
         }

         protected void failure()
         {
            listener.failed( error, details );
         }
      } );
   }

   public void transferPersonalVoicemail( final long voicemailId, final Address address,
            final RequestListener<Object> listener )
   {
      // Transfer requires the voicemail to be in the loaded cache; otherwise the listener fails at
      // once with GENERAL and no details.
      final VoicemailValue voicemail = getPersonalVoicemail( voicemailId );
      if( voicemail == null )
      {
         listener.failed( ErrorCause.GENERAL, null );
         return;
      }

      execute( new BaseRequestCommand<Object>( LOG, "transferPersonalVoicemail", listener )
      {
         @Override
         protected Object doProcess()
         {
            try
            {
               getAgentSession().transferPersonalVoicemail( voicemailId, address );
            }
            catch( final RemoteException e )
            {
               failed( ErrorCause.REMOTE, e );
            }
            catch( final Exception e )
            {
               failed( ErrorCause.GENERAL, e );
            }
            return null;
         }

         @Override
         protected void success()
         {
            // The transferred voicemail leaves the local list and counts before the base class's
            // success handling runs.
            doRemovePersonalVoicemail( voicemailId );
            super.success();
         }

      } );
   }

   public void uploadGreeting( final File greetingFile, final RequestListener<File> listener )
   {
      execute( new UploadGreetingCmd( greetingFile, listener ) );
   }

   public void resetGreeting( final RequestListener<Object> listener )
   {
      execute( new ResetGreetingCmd( listener ) );
   }

   /**
    * Handlers only store a Runnable; the cache and counters change when the caller runs it.
    */
   private class Messenger extends BaseAgentMessenger
   {
      public void newVoicemail( final long originalAgentId, final VoicemailValue voicemail )
      {
         LOG.entering( "newVoicemail", new Object[] { Long.valueOf( originalAgentId ), voicemail } );
         setCommand( new Runnable()
         {
            public void run()
            {
               doAddVoicemail( voicemail );
            }
         } );
      }

      public void voicemailRevoked( final long originalAgentId, final long voicemailId, final boolean isNew )
      {
         LOG.entering( "voicemailRevoked",
               new Object[] { Long.valueOf( originalAgentId ), Long.valueOf( voicemailId ), Boolean.valueOf( isNew ) } );
         setCommand( new Runnable()
         {
            public void run()
            {
               doRemovePersonalVoicemail( voicemailId, isNew );
            }
         } );
      }
   }

   /**
    * The total and, for a voicemail with the new flag set, the new count go up even when no list
    * is loaded, so the counts stay right while the cache is null.
    */
   private void doAddVoicemail( final VoicemailValue voicemail )
   {
      if( personalVoicemails != null )
      {
         personalVoicemails.put( voicemail.getId(), voicemail );
      }

      ++totalPersonalVoicemailCount;
      if( FlagsUtil.isSet( voicemail.getFlags(), 18 ) )
      {
         ++newPersonalVoicemailCount;
      }

      notifier().personalVoicemailsChanged();
      notifier().personalVoicemailAdded( voicemail );
   }

   /**
    * The new count is lowered only when the caller says the voicemail was new; the message's isNew
    * value is used for revocations.
    */
   private void doRemovePersonalVoicemail( final long voicemailId, boolean isNew )
   {
      if( personalVoicemails != null )
      {
         personalVoicemails.remove( Long.valueOf( voicemailId ) );
      }

      --totalPersonalVoicemailCount;
      if( isNew )
      {
         --newPersonalVoicemailCount;
      }

      notifier().personalVoicemailsChanged();
      notifier().personalVoicemailRemoved( voicemailId );
   }

   /**
    * Newness is read from the cache. When the list is not loaded or the id is not cached, the
    * voicemail is treated as not new and the new count is not lowered.
    */
   private void doRemovePersonalVoicemail( final long voicemailId )
   {
      final boolean newVoicemail;
      if( personalVoicemails == null )
      {
         newVoicemail = false;
      }
      else
      {
         final VoicemailValue voicemail = personalVoicemails.get( voicemailId );
         newVoicemail = voicemail != null && isNewVoicemail( voicemail );
      }

      doRemovePersonalVoicemail( voicemailId, newVoicemail );
   }

   /**
    * The remote recording is wrapped in a MediaFileUIImpl and downloaded into a temp file named
    * after its extension. The media file is closed in finally, and null is returned after
    * failed(...) on any error.
    */
   private void downloadRecording( final long recordingId, final RequestListener<File> listener )
   {
      execute( new BaseRequestCommand<File>( LOG, "downloadRecording", listener )
      {
         @Override
         protected File doProcess()
         {
            try
            {
               final MediaFileUIImpl mediaFile = new MediaFileUIImpl( getAgentSession().getRecording( recordingId ) );
               try
               {
                  final File file = getRecordingFile( mediaFile.getExtension() );
                  mediaFile.download( file );
                  return file;
               }
               finally
               {
                  // The remote file is released whatever the outcome; a failed close is only logged.
                  try
                  {
                     mediaFile.close();
                  }
                  catch( final Exception e )
                  {
                     LOG.debug( "downloadRecording, close", e );
                  }
               }
            }
            catch( final RemoteException e )
            {
               failed( ErrorCause.REMOTE, e );
            }
            catch( Exception e )
            {
               failed( ErrorCause.GENERAL, e );
            }
            return null;
         }

      } );
   }

   private static boolean isNewVoicemail( final VoicemailValue voicemail )
   {
      return voicemail.isFlagSet( 18 );
   }

   private static File getRecordingFile( final String extension )
   {
      // The name is the current milliseconds with the extension appended directly, e.g. 12345 and
      // ".wav" give 12345.wav in the JVM temp directory.
      return new File( System.getProperty( SystemConstants.JVM_JAVA_IO_TMPDIR ), System.currentTimeMillis() + extension );
   }

   /**
    * Upload greeting interaction command
    */
   private class UploadGreetingCmd extends BaseRequestCommand<File>
   {
      private final File file;

      protected UploadGreetingCmd( final File file, final RequestListener<File> listener )
      {
         super( LOG, "uploadGreeting", listener );
         this.file = file;
      }

      @Override
      protected File doProcess()
      {
         try
         {
            final UploadFile newGreeting = getAgentSession().uploadGreeting(
                  FileUtils.getExtension( file ).toLowerCase() );
            final MediaFileUI uploadGreetingFile = new MediaFileUIImpl( newGreeting.getUploadInterface() );
            uploadGreetingFile.upload( file );
            newGreeting.execute();
         }
         catch( final RemoteException e )
         {
            failed( ErrorCause.REMOTE, e );
         }
         catch( final FinderException e )
         {
            failed( ErrorCause.FINDER, e );
         }
         catch( final CreateException e )
         {
            failed( ErrorCause.GENERAL, e );
         }
         catch( Exception e )
         {
            failed( ErrorCause.GENERAL, e );
         }
         return file;
      }
   }

   /**
    * Reset greeting interaction command
    */
   private class ResetGreetingCmd extends BaseRequestCommand<Object>
   {
      protected ResetGreetingCmd( final RequestListener<Object> listener )
      {
         super( LOG, "resetGreeting", listener );
      }

      @Override
      protected Object doProcess()
      {
         try
         {
            getAgentSession().resetGreeting();
         }
         catch( final RemoteException e )
         {
            failed( ErrorCause.REMOTE, e );
         }
         catch( final FinderException e )
         {
            failed( ErrorCause.FINDER, e );
         }
         catch( final IOException e )
         {
            failed( ErrorCause.IO, e );
         }
         catch( Exception e )
         {
            failed( ErrorCause.GENERAL, e );
         }
         return null;
      }
   }
}
