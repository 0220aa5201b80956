/*
 * Shows a running clock as HH:MM.SS text, refreshed by a one-second Swing Timer. startTimer
 * records the wall-clock start. Each tick adds the elapsed milliseconds to the initial value, or
 * subtracts them for a countdown, and clamps the result at zero. It then checks optional alert and
 * trigger thresholds in seconds, where -1 disables a threshold.
 */
package com.syratec.cc.ui.common;

import com.syratec.ui.BlinkManager;
import com.syratec.ui.DefaultHighlighter;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.Timer;

public class TimerLabel
	extends JLabel
{
	
	private final Timer countTimer;
	private boolean isCountdown = false;
	private long initial;
	private long start;
	private final BlinkManager blinkManager;

	private long alertTime = -1;
	private long triggerTime = -1;
	private Runnable trigger;

	public TimerLabel()
	{
		super();
		displayTime(0);
		setOpaque(false);
		
		countTimer = new Timer(1000, new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent e) {
				tick();
			}});
		blinkManager = new BlinkManager(750);
	}
	

	public void setAlertTime(long value) {
		this.alertTime = value;
	}


	public void setTrigger(long value, Runnable trigger) {
		this.triggerTime = value;
		this.trigger = trigger;
	}


	public void startTimer() {
		startTimer(0,false);
	}

	/**
	 * startTime is in milliseconds; tick divides by 1000 only after adding it.
	 */
	public void startTimer(long startTime, boolean isCountdown)
	{
		this.initial = startTime;
		this.start = System.currentTimeMillis();
		this.isCountdown = isCountdown;
		// A zero initial delay makes the first tick run at once.
		countTimer.setInitialDelay(0);
		countTimer.start();
	}

	
	public void stopTimer() {
		stopTimer(true);
	}


	public void stopTimer(boolean reset) {
		countTimer.stop();
		if (reset) {
			displayTime(0);
			blinkManager.remove(this);
		}
	}
	
	public void alert() {
		blinkManager.add(new DefaultHighlighter<JLabel>(this) {
			public void highlight(boolean highlighted) {
				TimerLabel.this.setForeground(highlighted ? Color.RED : null);
				super.highlight(highlighted);
			}
		});
	}

	private void tick() {
		long elapsed = System.currentTimeMillis() - start;
		if (isCountdown) {
			elapsed = -elapsed;
		}
		// A countdown from 90000 ms after 30500 ms gives (90000 - 30500) / 1000 = 59, shown as
		// 00:00.59.
		long value = Math.max((initial + elapsed) / 1000, 0);
		if (check(alertTime, value)) {
			alert();
		}
		displayTime(value);
		if (trigger != null && check(triggerTime, value)) {
			this.trigger.run();
			// Cleared after running, so the trigger fires once per setTrigger.
			this.trigger = null;
		}
	}

	private void displayTime(long value) {
		long seconds = value % 60;
		long minutes = (value / 60) % 60;
		long hours = value / 3600;
		final String str = String.format("%1$02d:%2$02d.%3$02d", hours, minutes, seconds);
		setText(str);
	}
	
	private boolean check(long time, long value)
	{
		// A countdown reaches a threshold at or below it, and a count-up reaches it at or above
		// it.
		return time != -1 && (isCountdown && value <= time || !isCountdown && value >= time);
	}
}
