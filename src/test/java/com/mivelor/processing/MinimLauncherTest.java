/*
 * Launches the base program once with the Minim launcher and grabs that launcher through SongApp's
 * setProc. The tests check the named objects it offers. They then write a one-second 1000 Hz WAV,
 * play it through EQLevels, and require the loudest FFT average to lie near 1000 Hz and stop() to
 * release an audio line.
 */
package com.mivelor.processing;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.sound.sampled.*;

import org.junit.BeforeClass;
import org.junit.Test;

import ddf.minim.Minim;
import processing.core.PApplet;

/** Jobs 3 and 4: the Minim launcher hands on its Minim, and EQLevels levels a song with it. */
public class MinimLauncherTest {
	static volatile ProcessingAppLauncher launcher;

	public static class SongApp implements IProcessingApp {
		public void setProc(PApplet theProc) {
			launcher = (ProcessingAppLauncher) theProc;
		}

		public void showApp() {
		}
	}

	@BeforeClass
	public static void launch() {
		ProcessingSWTBaseApp.mainBase(new String[0], SongApp.class.getName(),
				"com.mivelor.processing.ProcessingAppLauncherMinim");
	}

	@Test
	public void minimLauncherHandsOnItsMinim() {
		assertTrue(launcher.getProcObject("minim") instanceof Minim);
		assertNull(launcher.getProcObject("fft"));
	}

	@Test(timeout = 60000)
	public void eqLevelsFindsTheToneOfASong() throws Exception {
		File wav = File.createTempFile("tone", ".wav");
		wav.deleteOnExit();
		// One second at 44100 Hz, two bytes per 16-bit sample, little-endian to match the signed,
		// non-big-endian format below; amplitude 20000 stays under the short limit of 32767.
		ByteBuffer tone = ByteBuffer.allocate(2 * 44100).order(ByteOrder.LITTLE_ENDIAN);
		for (int i = 0; i < 44100; i++)
			tone.putShort((short) (20000 * Math.sin(2 * Math.PI * 1000 * i / 44100.0)));
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(tone.array()),
				new AudioFormat(44100, 16, 1, true, false), 44100), AudioFileFormat.Type.WAVE, wav);

		Minim minim = (Minim) launcher.getProcObject("minim");
		EQLevels eq = new EQLevels(minim, 30);
		eq.loadSong(wav.getPath());
		assertEquals(2048, eq.song.bufferSize());
		assertEquals(2048, eq.fft.timeSize());
		assertEquals(30, eq.fft.avgSize()); // 3 bands per octave over 10 octaves from 22 Hz

		eq.song.loop();
		// Playback runs for a moment so mix holds the tone before the forward transform reads it.
		Thread.sleep(500);
		eq.fft.forward(eq.song.mix);
		int peak = 0;
		for (int i = 0; i < eq.fft.avgSize(); i++)
			if (eq.fft.getAvg(i) > eq.fft.getAvg(peak))
				peak = i;
		// The tolerance is half the peak band's width, so 1000 Hz must fall inside that band.
		assertEquals(1000, eq.fft.getAverageCenterFrequency(peak), eq.fft.getAverageBandWidth(peak) / 2);

		// The default mixer's open source lines are counted before stop(); the loop below waits
		// until that count changes.
		int openLines = AudioSystem.getMixer(null).getSourceLines().length;
		eq.stop();
		while (AudioSystem.getMixer(null).getSourceLines().length == openLines)
			Thread.sleep(20); // the song's line closes, or the test times out

		EQLevels rounded = new EQLevels();
		rounded.start(minim, 25);
		rounded.loadSong(wav.getPath());
		assertEquals(30, rounded.fft.avgSize()); // 25 bands round up to 3 per octave
		rounded.stop();
	}
}
