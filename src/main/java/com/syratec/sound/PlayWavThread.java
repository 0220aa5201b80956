package com.syratec.sound;

import com.syratec.util.FileUtils;
import com.syratec.util.Logger;

import java.io.ByteArrayInputStream;
import java.text.MessageFormat;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.Port;
import javax.sound.sampled.SourceDataLine;

/**
 * Each play call starts a new thread over this instance's fields. Once stop is called the flag is
 * never cleared, so later plays on the same instance write nothing.
 */
public final class PlayWavThread implements Runnable {
	/**
	 * buffer size of the SourceDataLine.
	 */
	public static final int BUFFER_SIZE = 16 * 1024;
	
	private static final Logger LOG = new Logger(PlayWavThread.class);
	
	private boolean playToMicrophone = false;
	private boolean stopPlaying = false;
	private byte[] toPlay = null;
	
	public PlayWavThread() {
		
	}	
	/**
	 * Constructor
	 * 
	 * @param toPlay
	 */
	public PlayWavThread(byte[] toPlay) {
		this.toPlay = toPlay;
	}
	
	/**
	 * Initiate playing. The thread will run until completion of the
	 * underlying sound data, or will be shut down by the stop() method.
	 */
	public void play(byte[] bytes) {
		this.play(bytes, false);
	}
	
	public void play(byte[] bytes, boolean playToMicrophone) {
		toPlay = bytes;
		
		this.playToMicrophone = playToMicrophone;
	    Thread thread = new Thread(this);
	    thread.start();
		
	}
	
	/** 
	 * Stop the player prematurely. */
	public synchronized void stop() {
		stopPlaying = true;
	}
	
	/**
	 * Synchronized so the player thread sees a stop set from another thread.
	 */
	private synchronized boolean stopRequested() {
		return stopPlaying;
	}

	/**
	 * Action to run in player thread.
	 */
	@Override
	public void run() {
		try {
			
			ByteArrayInputStream	bais			= new ByteArrayInputStream(toPlay); 
			AudioInputStream 		ais			 	= AudioSystem.getAudioInputStream(bais);
			
			ais.reset();
		    
			AudioFormat	 			format 	 		= ais.getFormat();
			
			// Converts to the stream's own format, so the line opened with that format accepts
			// every byte read.
			AudioInputStream realStream				= AudioSystem.getAudioInputStream(format, ais);
			
		    DataLine.Info 			info 			= new DataLine.Info(SourceDataLine.class, format);
		    // Returns before any line is opened, so the line cleanup below is not needed on this
		    // path.
		    if ( !AudioSystem.isLineSupported(info) ) {
		    	LOG.warn(MessageFormat.format("No supported audio hardware installed: {0}", info));
		      	return;
		    }	
		    // trace listing of the available mixers and their source lines
		    Mixer.Info [] mixers = AudioSystem.getMixerInfo();

		    for (int i = 0; i < mixers.length; i++) {
		    	LOG.trace(MessageFormat.format("mixer: {0}", mixers[i]));
		    	
		    	Mixer mixer = AudioSystem.getMixer(mixers[i]);
		    	
		    	Line.Info[] lines = mixer.getSourceLineInfo();
		    	
		    	LOG.trace(MessageFormat.format("{0} lines for this mixer", lines.length));
		    	
		    	for (int j = 0; j < lines.length; j++) {
		    		LOG.trace(MessageFormat.format("line: {0}", lines[j]));
		    	} 		    			    	
		    } 
    		    
		    SourceDataLine line = (SourceDataLine) AudioSystem.getLine(info);
		    
		    SourceDataLine line2 = null;
		    
		    if ( playToMicrophone ) {
		    	Line micLine = AudioSystem.getLine(Port.Info.MICROPHONE);
		    	if (micLine instanceof SourceDataLine) {
		    		line2 = (SourceDataLine) micLine;
		    	} else {
		    		LOG.warn(MessageFormat.format("Microphone line cannot accept audio data: {0}", micLine.getLineInfo()));
		    	}
		    }
		    
			// The line is there, but it is not yet ready to
			// receive audio data. We have to open the line.
			//
			
		    line.open(format, BUFFER_SIZE);
		    
		    if (line2 != null) {
		    	line2.open(format, BUFFER_SIZE);
		    }
		    
		    // Allocate a buffer for reading from the 
			// input stream and writing to the line.
			//
			int frameSizeInBytes = format.getFrameSize();
			// Example: with 16384 from getBufferSize and 4-byte frames, this gives 2048 frames, so
			// data holds 8192 bytes.
			int bufferLengthInFrames = line.getBufferSize() / 8;
			int bufferLengthInBytes = bufferLengthInFrames * frameSizeInBytes;
			byte[] data = new byte[bufferLengthInBytes];
			
			int numBytesRead = 0;
			
			// Now, we are ready to start receiving audio
		    // data, so let's start the line.
		    //
			line.start();
			
			if (line2 != null) {
				line2.start();
			}
			
			try {
				// Start feeding audio data to the
				// speakers from the stream.
				//
				
				while (!stopRequested() && (numBytesRead = realStream.read(data)) != -1) {
					
					int numBytesRemaining = numBytesRead;
					
					while (!stopRequested() && numBytesRemaining > 0) { 
						
						// write may accept fewer bytes than offered. The loop repeats until the
						// chunk is consumed or a stop is requested.
						int played = line.write(data, numBytesRead - numBytesRemaining, numBytesRemaining); 
						
						numBytesRemaining -= played;
						
						if (line2 != null) {
							line2.write(data, numBytesRead - numBytesRemaining - played, played);
						}
					}		
				}
			
				// Waits for queued audio to finish before stopping. Without it, the end of the
				// sound would be cut off. This also runs after a stop request.
				line.drain();
				
				if (line2 != null) {
					line2.drain();
				}
				
				line.stop();
				
				if (line2 != null) {
					line2.stop();
				}		
			} catch (Exception e) {										
				LOG.warn(MessageFormat.format("Error while playing bytes: {0}", e.getMessage()));								
				
				LOG.debug("", e);
			} finally {
				// Runs after playback errors too, so the streams and lines are always released
				// once they are open.
				realStream.close();
				
				ais.close();
				
				// Stop the play
				line.close();
				
				if (line2 != null) {
					line2.close();
				}
			}	
		} catch(Exception e) {								
			LOG.warn(MessageFormat.format("Error while playing bytes: {0}", e.getMessage()));								

			LOG.trace("", e);			
		} 
	}
	
	  // TESTING
	  public static void main (String[] args) {
		 try {
			String filename = args[0];
			boolean playToMic = Boolean.valueOf(args[1]);
			
			System.out.println(MessageFormat.format("going to play to microphone - {0}", Boolean.toString(playToMic)));
			
			byte[] bytes = FileUtils.loadFile(filename); 
	
			PlayWavThread p = new PlayWavThread();
					
			p.play(bytes);
			
			Thread.sleep(3000);
			
			p.stop();
			
			Thread.sleep(6000);
			
			System.exit(0);
		 }  catch (Throwable e) {
			 e.printStackTrace();
		 } 
	  }	    
}
