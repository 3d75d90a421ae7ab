/*
 * Checks that mainBase with a wrong launcher name and launch() with a wrong app name only report a
 * ClassNotFoundException on System.err. It then checks that a valid name yields setProc with the
 * launcher, followed by showApp.
 */
package com.mivelor.processing;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

import processing.core.PApplet;

/** Job 2: an app of one's own is created by the launcher, handed the sketch, then shown. */
public class OwnAppTest {
	/**
	 * Records each call on any OwnApp in arrival order.
	 */
	static final List<Object> calls = new CopyOnWriteArrayList<>();

	public static class OwnApp implements IProcessingApp {
		public void setProc(PApplet theProc) {
			calls.add(theProc);
		}

		public void showApp() {
			calls.add("showApp");
		}
	}

	@Test(timeout = 60000)
	public void launcherCreatesTheNamedAppAndReportsWrongNames() {
		PrintStream err = System.err;
		ByteArrayOutputStream reported = new ByteArrayOutputStream();
		// Errors are captured in memory with autoflush; the finally block restores the real stream
		// even if a launch throws.
		System.setErr(new PrintStream(reported, true));
		try {
			ProcessingSWTBaseApp.mainBase(new String[0], OwnApp.class.getName(), "no.such.Launcher");
			new ProcessingAppLauncher().launch("no.such.App");
		} finally {
			System.setErr(err);
		}
		assertTrue(reported.toString().contains("ClassNotFoundException: no.such.Launcher"));
		assertTrue(reported.toString().contains("ClassNotFoundException: no.such.App"));
		// Neither failed name may have created or called an app.
		assertTrue(calls.isEmpty());

		ProcessingSWTBaseApp.mainBase(new String[0], OwnApp.class.getName());
		assertEquals(2, calls.size());
		assertTrue(calls.get(0) instanceof ProcessingAppLauncher);
		assertEquals("showApp", calls.get(1));
	}
}
