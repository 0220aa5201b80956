/*
 * Attaches a fixed set of task listeners to agent tasks and later detaches them. Each constructor
 * stores one listener, or a call and live-callback pair. subscribe adds each stored listener to
 * every interface the task implements, so a task implementing several task types gets all matching
 * listeners. The general agent listener goes through an AgentTaskListenerProxy that is kept for
 * unsubscribe.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.ui.agent.model.livecallback.LiveCallbackTask;
import com.syratec.cc.ui.agent.model.livecallback.LiveCallbackTaskListener;

public class SimpleTaskSubscriber implements TaskSubscriber
{
   private AgentTaskListener agentTaskListener;
   /**
    * Holds only the proxy from the latest subscribe; unsubscribe releases that proxy whatever task
    * it is given.
    */
   private AgentTaskListenerProxy agentTaskListenerProxy;

   private CallTaskListener callTaskListener;
   private CallTaskErrorListener callTaskErrorListener;
   private PreviewTaskListener previewTaskListener;
   private PreviewTaskErrorListener previewTaskErrorListener;
   private LiveCallbackTaskListener liveCallbackTaskListener;
   private VoicemailTaskListener voicemailTaskListener;

   public SimpleTaskSubscriber( final CallTaskListener callTaskListener )
   {
      this.callTaskListener = callTaskListener;
   }

   public SimpleTaskSubscriber( final CallTaskErrorListener callTaskErrorListener )
   {
      this.callTaskErrorListener = callTaskErrorListener;
   }

   public SimpleTaskSubscriber( final PreviewTaskListener previewTaskListener )
   {
      this.previewTaskListener = previewTaskListener;
   }

   public SimpleTaskSubscriber( final PreviewTaskErrorListener previewTaskErrorListener )
   {
      this.previewTaskErrorListener = previewTaskErrorListener;
   }

   public SimpleTaskSubscriber( final LiveCallbackTaskListener liveCallbackTaskListener )
   {
      this.liveCallbackTaskListener = liveCallbackTaskListener;
   }

   /**
    * The only constructor that fills two fields, for tasks that need both call and live-callback
    * events.
    */
   public SimpleTaskSubscriber( final CallTaskListener callTaskListener,
         final LiveCallbackTaskListener liveCallbackTaskListener )
   {
      this.callTaskListener = callTaskListener;
      this.liveCallbackTaskListener = liveCallbackTaskListener;
   }

   public SimpleTaskSubscriber( final VoicemailTaskListener voicemailTaskListener )
   {
      this.voicemailTaskListener = voicemailTaskListener;
   }

   public SimpleTaskSubscriber( final AgentTaskListener agentTaskListener )
   {
      this.agentTaskListener = agentTaskListener;
   }

   public void subscribe( AgentTask task )
   {
      // The proxy is created only when a general agent listener was given.
      if( agentTaskListener != null )
      {
         agentTaskListenerProxy = AgentTaskListenerProxy.subscribe( task, agentTaskListener );
      }

      if( task instanceof CallTask )
      {
         CallTask callTask = (CallTask)task;
         if( callTaskListener != null )
         {
            callTask.addListener( callTaskListener );
         }
         if( callTaskErrorListener != null )
         {
            callTask.addErrorListener( callTaskErrorListener );
         }
      }

      if( task instanceof PreviewTask )
      {
         PreviewTask previewTask = (PreviewTask)task;
         if( previewTaskListener != null )
         {
            previewTask.addListener( previewTaskListener );
         }
         if( previewTaskErrorListener != null )
         {
            previewTask.addErrorListener( previewTaskErrorListener );
         }
      }

      if( task instanceof LiveCallbackTask )
      {
         LiveCallbackTask liveCallbackTask = (LiveCallbackTask)task;
         if( liveCallbackTaskListener != null )
         {
            liveCallbackTask.addListener( liveCallbackTaskListener );
         }
      }

      if( task instanceof VoicemailTask )
      {
         VoicemailTask vmTask = (VoicemailTask)task;
         if( voicemailTaskListener != null )
         {
            vmTask.addListener( voicemailTaskListener );
         }
      }
   }

   /**
    * Releases the stored proxy, then calls the remove methods for each task type the task
    * implements, passing the stored listener fields.
    */
   public void unsubscribe( AgentTask task )
   {
      if( agentTaskListenerProxy != null )
      {
         agentTaskListenerProxy.unsubscribe();
      }

      if( task instanceof CallTask )
      {
         CallTask callTask = (CallTask)task;
         callTask.removeListener( callTaskListener );
         callTask.removeErrorListener( callTaskErrorListener );
      }

      if( task instanceof PreviewTask )
      {
         PreviewTask previewTask = (PreviewTask)task;
         previewTask.removeListener( previewTaskListener );
         previewTask.removeErrorListener( previewTaskErrorListener );
      }

      if( task instanceof LiveCallbackTask )
      {
         LiveCallbackTask liveCallbackTask = (LiveCallbackTask)task;
         liveCallbackTask.removeListener( liveCallbackTaskListener );
      }

      if( task instanceof VoicemailTask )
      {
         VoicemailTask vmTask = (VoicemailTask)task;
         vmTask.removeListener( voicemailTaskListener );
      }
   }

}
