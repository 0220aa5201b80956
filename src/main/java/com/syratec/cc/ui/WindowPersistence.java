/*
 * Saves and restores a window's state, plus any extra persistent items, through Java user
 * preferences. The main constructor opens the preferences node for the window class's package and
 * builds a persistent item for the window. It then adds the extra items, loads saved values at
 * once, and attaches a listener that saves on close. The shorter constructors fill in the window's
 * runtime class, a null name or a null size.
 */
package com.syratec.cc.ui;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.prefs.Preferences;

public class WindowPersistence<T extends Window>
{
   private final Preferences prefs;
   private final IPersistentItem wpi;

   public WindowPersistence( T w, Class<? extends T> wClass, String name, Dimension size, IPersistentItem... items )
   {
      // userNodeForPackage picks the node from the class's package, so window classes in one
      // package share the same node.
      prefs = Preferences.userNodeForPackage( wClass );
      wpi = Persistency.createPersistentItem( w, wClass, name, size );
      wpi.add( items );
      // Saved values are applied during construction, before the listener that saves on close is
      // attached.
      load();
      w.addWindowListener( new SavingWindowAdapter() );
   }

   public WindowPersistence( T w, Class<? extends T> wClass, String name, IPersistentItem... items )
   {
      this( w, wClass, name, null, items );
   }

   public WindowPersistence( T w, Class<? extends T> wClass, IPersistentItem... items )
   {
      this( w, wClass, null, null, items );
   }

   public WindowPersistence( T w, String name, Dimension size, IPersistentItem... items )
   {
      // The unchecked cast holds because the runtime class of a T instance is always T or a
      // subclass of it.
      this( w, ( Class<? extends T> ) w.getClass(), name, size, items );
   }

   public WindowPersistence( T w, Dimension size, IPersistentItem... items )
   {
      this( w, ( Class<? extends T> ) w.getClass(), null, size, items );
   }

   public WindowPersistence( T w, String name, IPersistentItem... items )
   {
      this( w, ( Class<? extends T> ) w.getClass(), name, null, items );
   }

   public WindowPersistence( T w, IPersistentItem... items )
   {
      this( w, ( Class<? extends T> ) w.getClass(), null, null, items );
   }


   public void addPersistentItems( IPersistentItem... items )
   {
      wpi.add( items );
      // loadItems receives just the new items, not the whole set, so earlier items are not
      // reloaded.
      wpi.loadItems( prefs, items );
   }

   public void load()
   {
      wpi.load( prefs );
   }

   public void save()
   {
      wpi.save( prefs );
   }

   private class SavingWindowAdapter extends WindowAdapter
   {
      /**
       * Reset when the window is opened or activated, so each close of the window is saved once.
       */
      private boolean saved = false;

      /**
       * Both windowClosing and windowClosed call this, so a close that fires both events saves
       * only once; opening or activating the window clears the flag, so the next close saves
       * again.
       */
      private void saveOnce()
      {
         if ( ! saved )
         {
            save();
            saved = true;
         }
      }

      @Override
      public void windowOpened( WindowEvent e )
      {
         saved = false;
      }

      @Override
      public void windowActivated( WindowEvent e )
      {
         saved = false;
      }

      @Override
      public void windowClosing( WindowEvent e )
      {
         saveOnce();
      }

      @Override
      public void windowClosed( WindowEvent e )
      {
         saveOnce();
      }
   }

}
