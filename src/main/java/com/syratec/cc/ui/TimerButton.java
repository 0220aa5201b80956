package com.syratec.cc.ui;

import com.syratec.cc.ui.i18n.common.Strings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.SwingUtilities;

class TimerButton extends JButton
{
    private long remain;

    /**
     * secs is the first number shown. The first tick comes at 100 ms and then every second. For
     * secs=3 the button shows 3, 2, 1, 0 and clicks itself about 3.1 s after construction.
     */
    TimerButton( Action action, long secs )
    {
        super( action );
        remain = secs;

        final Object name = action.getValue( Action.NAME );
        final Timer timer = new Timer();

        // counts down once a second and clicks the button when the time is up
        timer.schedule( new TimerTask()
        {
            public void run()
            {
                // The java.util.Timer thread hands each tick to the event thread. The
                // post-decrement compares the value just shown, so the click happens on the tick
                // that shows 0.
                SwingUtilities.invokeLater( new Runnable()
                {
                    public void run()
                    {
                        setText( MessageFormat.format( Strings.CAPTION_TIMED_ACTION_NAME, new Object[] {name, remain } )  );
                        if ( remain -- == 0 )
                        {
                            doClick();
                        }
                    }
                } );
            }
        }, 100, 1000 );

        addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                // Any click, manual or timed, stops the countdown.
                timer.cancel();
            }
        } );
    }
}
