package com.mivelor.processing;

import ddf.minim.AudioPlayer;
import ddf.minim.Minim;
import ddf.minim.analysis.FFT;

public class EQLevels {
	Minim minim;
	public AudioPlayer song;
  public FFT fft;
  
  /**
   * Rounded-up bandCount / 10 becomes the bands per octave in loadSong, so 25 gives 3 and 30 gives
   * 3.
   */
  public int bandCount;
 
  public EQLevels() {
  }
  
  public EQLevels(Minim theMinim, int theBands) {
  	
  	start(theMinim, theBands);
  } 
  
  public void start(Minim theMinim, int theBands) {

  	this.bandCount = theBands;
  	this.minim = theMinim;
  }
  
  /**
   * Call start, or the two-argument constructor, first, because minim is used here.
   */
  public void loadSong(String theSongName) {
  	
    // load a file, give the AudioPlayer buffers that are 2048 samples long
    song = minim.loadFile(theSongName, 2048);
    
    // create an FFT object that has a time-domain buffer 
    // the same size as the song's sample buffer
    // note that this needs to be a power of two 
    // and that it means the size of the spectrum will be half as large.
    fft = new FFT( song.bufferSize(), song.sampleRate() );

    // calculate logarithmic averages, using enough bands per octave to cover bandCount.
    fft.logAverages(22, bandCount / 10 + (bandCount % 10 == 0 ? 0 : 1));
    
  }
  
  /**
   * Only valid after loadSong; before that song is still null.
   */
  public void stop() {
    song.close();
  }

}
