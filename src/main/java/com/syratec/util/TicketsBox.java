package com.syratec.util;

import java.util.LinkedList;
import java.util.function.Supplier;

/**
 * This class provides a per-second amount limits control such like
 * "only 10 events per second".
 * 
 * 
 * 
 */
public final class TicketsBox {

	private final int maxPerSecond;
	/**
	 * Times of tickets granted within the last 1000 ms, oldest first.
	 */
	private final LinkedList<Long> tickets = new LinkedList<Long>();
	private final Supplier<Long> timeProvider;

	/**
	 * Creates tickets box with limit of accepted ticket per period
	 * 
	 * @param maxPerSecond
	 * @param timeProvider
	 *            time provider function. For instance
	 *            <code>System::currentTimeMillis</code> could be used.
	 */
	public TicketsBox(final int maxPerSecond, final Supplier<Long> timeProvider) {

		this.maxPerSecond = maxPerSecond;
		this.timeProvider = timeProvider;
	}

	/**
	 * Removes from the head only, stopping at the first kept entry. At time 5000 an entry of 4000
	 * goes, 4001 stays, and any entry after 5000 goes.
	 */
	private void sweep(long time) {
		int count = tickets.size();
		// Sweep off old or illegal due to current time dates
		while (count-- > 0 && (time - tickets.getFirst() >= 1000 || tickets.getFirst() > time)) {
			tickets.removeFirst();
		}
	}

	/**
	 * Gets ticket time in ms. when free one available, or returns -1 if no
	 * ticket available now
	 * 
	 * @return
	 * @throws InterruptedException
	 */
	public long getTicket() throws InterruptedException {
		return getTicketOrWait(false);
	}

	/**
	 * Gets ticket time in ms. when free one available, waits otherwise
	 * 
	 * @return
	 * @throws InterruptedException
	 */
	public long getTicketOrWait() throws InterruptedException {
		return getTicketOrWait(true);
	}

	/**
	 * wait releases this monitor while sleeping. Example: limit 2, tickets 4200 and 4700, now 5000
	 * gives a wait of 1000 - 5000 + 4200 = 200 ms.
	 */
	private synchronized long getTicketOrWait(boolean waitForTicket) throws InterruptedException {

		long now = timeProvider.get();

		sweep(now);

		// With maxPerSecond 0 the list is empty here, and getFirst throws NoSuchElementException.
		while (tickets.size() == maxPerSecond) {
			long prev = now;

			// Still too many tickets
			long waitTime = 1000 - prev + tickets.getFirst();
			if (waitTime > 0) {
				if (!waitForTicket)
					return -1l;

				wait(waitTime);
			}

			// Re-check
			now = timeProvider.get();
			sweep(now);
		}
		tickets.addLast(now);
		return now;

	}
}
