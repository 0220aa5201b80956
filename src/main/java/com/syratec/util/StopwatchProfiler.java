/*
 * Records nanoTime marks, the first at construction and one per split(), then reports each gap
 * between consecutive marks and the total span that reaches a millisecond threshold.
 */
package com.syratec.util;

public class StopwatchProfiler {
	
	static final int SIZE_INIT_INCREMENT = 16;

	private long[] ts = new long[SIZE_INIT_INCREMENT];
	private int pos = 0;
	
	public StopwatchProfiler()
	{
		int i = getAndIncrementPos();
		ts[i] = System.nanoTime();
	}
	
	public void split()
	{
		int i = getAndIncrementPos();
		ts[i] = System.nanoTime();
	}

	private int getAndIncrementPos()
	{
		if(pos >= ts.length)
		{
			// Grows by 16 slots at a time, copying the existing marks.
			long[] tmp = new long[ts.length + SIZE_INIT_INCREMENT];
			System.arraycopy(ts, 0, tmp, 0, ts.length);
			ts = tmp;
		}
		return pos++;
	}

	public String logAboveThresholdMs(long thresholdMs)
	{
		StringBuilder res = new StringBuilder();
		
		if(pos <= 1)
		{
			res.append("Stopwatch split() wasn't called.");
		}

		for(int i=1; i < pos; ++i)
		{
			// Integer division truncates, so a 1.9 ms step counts as 1 ms; step i is the gap from
			// mark i-1 to mark i.
			long deltaMs = (ts[i]-ts[i-1])/1000000;
			if(deltaMs >= thresholdMs)
			{
				res.append("Step ").append(i)
				.append(" took ").append(deltaMs).append(" ms. ");
			}
		}

		if(pos > 1)
		{
			long deltaMs = (ts[pos-1]-ts[0])/1000000;
			if(deltaMs >= thresholdMs)
			{
				res.append("Total time ").append(deltaMs).append(" ms. StopwatchProfiler.");
			}
		}
		
		return res.toString();
	}
}
