/*
 * Embeds a JMF media player in a panel with a position slider and play, pause and stop buttons.
 * load() closes any previous player, creates a new one and starts realizing it without waiting.
 * ListenerImpl then reacts on the Swing event thread: when realizing completes it prefetches and
 * sizes the slider, when prefetching completes it starts playback if autoStart is set, and at end
 * of media it stops and rewinds. A 100 ms timer copies the media time into the slider, while user
 * moves of the slider seek the player. The internalChange flag keeps these two paths apart.
 */
package com.syratec.ui;

import com.syratec.util.Logger;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;

import javax.media.Controller;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.EndOfMediaEvent;
import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.NoPlayerException;
import javax.media.PrefetchCompleteEvent;
import javax.media.RealizeCompleteEvent;
import javax.media.Time;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class Player extends JPanel {
	private static final Logger LOG = new Logger(Player.class);

	/**
	 * Nanoseconds per slider step, so one step is 10 ms; for example, 2.5 s = 2,500,000,000 ns /
	 * 10,000,000 = 250.
	 */
	private static final long GRANULARITY = 10_000_000L;

	private JSlider slPosition;
	private JButton btPlay;
	private JButton btPause;
	private JButton btStop;

	/** Internal (programming) change of slider position. */
	private boolean internalChange;

	/**
	 * Polls the playback position every 100 ms; it stops itself once no player is loaded.
	 */
	private Timer timer;

	private javax.media.Player player;

	/**
	 * Read by ListenerImpl when prefetching completes, to decide whether playback starts on its
	 * own.
	 */
	private boolean autoStart = false;

	/**
	 * When true, the play button stays enabled even with no clip loaded, as long as the panel is
	 * enabled.
	 */
	private final boolean playWithoutClip;

	public Player() {
		this(false);
	}

	public Player(boolean playWithoutClip) {
		LOG.entering("<init>", playWithoutClip);

		this.playWithoutClip = playWithoutClip;

		createUI();

		enableControls();
	}

	public void reset() {
		LOG.entering("reset");

		// Only an existing player is stopped and closed; with none loaded, only the control states
		// are refreshed.
		if (player != null) {
			timer.stop();

			player.stop();
			player.close();
			player = null;
		}

		enableControls();
	}

	public void load(File file) throws NoPlayerException, MalformedURLException, IOException {
		load(file, true);
	}

	public void load(File file, boolean start)
			throws NoPlayerException, MalformedURLException, IOException {
		LOG.entering("load", file, start);

		// Closes and drops the previous player before a new one replaces the field.
		reset();

		boolean opened = false;

		try {
			player = Manager.createPlayer(new MediaLocator(file.toURI().toURL()));
			player.addControllerListener(new ListenerImpl(player));
			player.realize();

			// ListenerImpl defers its handling with invokeLater, so when load runs on the event
			// thread this flag is set before the prefetch-complete handling reads it.
			autoStart = start;

			opened = true;

		} finally {
			// If creating or realizing the player throws, the half-built player is dropped and the
			// exception still propagates after this block.
			if (!opened) {
				LOG.debug("media file fails to open");

				player = null;
			}

			enableControls();	// to reflect open fail
		}

		updatePosition();

		enableControls();

		// Without start, the slider is not polled until play() starts the timer.
		if (start) {
			timer.start();
		}
	}

	@Override
	public void setEnabled(boolean b) {
		super.setEnabled(b);

		enableControls();
	}

	public void play() {
		LOG.entering("play");

		if (player != null) {
			player.start();
			timer.start();

			updatePosition();

			enableControls();
		}
	}

	public void pause() {
		LOG.entering("pause");

		if (player != null) {
			stop(false);
		}
	}

	public void stop() {
		LOG.entering("stop");

		if (player != null) {
			stop(true);
		}
	}

	/**
		Decides whether the play button starts playback.
		<p>
		Subclasses may override this method to prevent playback.

		@return
			true if playback should be started.
	*/
	protected boolean replay() {
		return true;
	}

	/* Private */

	private void updatePosition() {
		if (player != null) {
			// Marks the slider change as coming from code, so the slider's listener does not seek
			// the player back to the same spot.
			internalChange = true;
			// Skipped while the user drags the slider, so polling does not pull the knob away from
			// the user.
			if (!slPosition.getValueIsAdjusting()) {
				int position = (int) (player.getMediaNanoseconds() / GRANULARITY);
				LOG.trace("position = " + position);
				slPosition.setValue(position);
			}
			internalChange = false;
		}
	}

	private void createUI() {
		this.setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));

		slPosition = new JSlider();
		slPosition.getModel().addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent evt) {
				if (!internalChange && player != null) {
					// Converts slider steps back to nanoseconds; step 250 seeks to 2,500,000,000
					// ns (2.5 s).
					player.setMediaTime(new Time((long) slPosition.getValue() * GRANULARITY));
				}
			}
		});

		timer = new Timer(100, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				updatePosition();

				if (player == null) {
					LOG.trace("timer stopped");
					timer.stop();
				}
			}
		});

		this.add(slPosition);

		// buttons

		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER, 7, 2));

		btPlay = new JButton(Strings.ACTION_PLAY);
		btPlay.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				// The replay() hook can veto the button; play() called directly is not checked.
				if (replay()) {
					Player.this.play();
				}
			}
		});
		buttons.add(btPlay);

		btPause = new JButton(Strings.ACTION_PAUSE);
		btPause.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				pause();
			}
		});
		buttons.add(btPause);

		btStop = new JButton(Strings.ACTION_STOP);
		btStop.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				if (player != null) {
					stop(true);
				}
			}
		});
		buttons.add(btStop);

		this.add(buttons);
	}

	/**
	 * With rewind false this is a pause; with true it also moves back to the start.
	 */
	private void stop(boolean rewind) {
		LOG.entering("stop", rewind);

		player.stop();

		timer.stop();

		if (rewind) {
			player.setMediaTime(new Time(0));
		}

		updatePosition();

		enableControls();
	}

	private void enableControls() {
		// Controls are enabled only when both a player exists and the panel itself is enabled.
		boolean enabled = (player != null) && isEnabled();

		slPosition.setEnabled(enabled);

		// && binds tighter than ||, so playWithoutClip only helps while the panel is enabled.
		btPlay.setEnabled(enabled || playWithoutClip && isEnabled());

		// Pause and stop are offered only while the player is in the Started state.
		btPause.setEnabled(enabled && player.getState() >= Controller.Started);
		btStop.setEnabled(enabled && player.getState() >= Controller.Started);
	}

	private class ListenerImpl implements ControllerListener {
		/**
		 * The player this listener was registered on, which may differ from the panel's current
		 * player after another load.
		 */
		private final javax.media.Player player;

		public ListenerImpl(javax.media.Player player) {
			this.player = player;
		}

		@Override
		public void controllerUpdate(final ControllerEvent event) {
			LOG.entering("controllerUpdate", event);

			// JMF delivers events on its own thread; the Swing work is moved to the event thread.
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					if (event instanceof RealizeCompleteEvent) {
						// realize complete - prefetch and set slider range
						player.prefetch();
						LOG.debug("Duration: " + player.getDuration().getNanoseconds());
						internalChange = true;
						// Slider maximum in 10 ms steps; for example, a 180 s clip gives 18000.
						slPosition.setMaximum((int) (player.getDuration().getNanoseconds() / GRANULARITY));
						internalChange = false;

					} else if (event instanceof PrefetchCompleteEvent) {
						// prefetch complete -- start playback if requested
						if (autoStart) {
							player.start();
						}

					} else if (event instanceof EndOfMediaEvent) {
						// Ignores end of media from a player that a later load has already
						// replaced.
						if (player == Player.this.player) {
							Player.this.stop(true);
						}
					}

					enableControls();
				}
			});
		}
	}
}
