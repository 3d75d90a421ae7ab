/*
 * Launches the base program with a subclass whose end() only releases a latch, checks the shell's
 * title, size, visibility and sketch, closes it, then waits for end().
 */
package com.mivelor.processing;

import static org.junit.Assert.*;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.swt.graphics.Point;
import org.junit.Test;

/** Job 1: the base program's launcher runs the sketch and opens the SWT shell; closing it reaches end(). */
public class BaseAppTest {
	/**
	 * Set by the constructor, as mainBase creates the app from its class name; volatile so the
	 * polling loop sees it.
	 */
	static volatile ProcessingSWTBaseApp app;
	static final CountDownLatch ended = new CountDownLatch(1);

	public static class ClosingApp extends ProcessingSWTBaseApp {
		public ClosingApp() {
			app = this;
		}

		@Override
		public void end() {
			ended.countDown(); // the real end() exits the JVM
		}
	}

	@Test(timeout = 60000)
	public void opensTheShellAndEndsWhenItIsClosed() throws Exception {
		new Thread(() -> ProcessingSWTBaseApp.mainBase(new String[0], ClosingApp.class.getName())).start();
		while (app == null)
			Thread.sleep(50);
		Object[] seen = new Object[4];
		// SWT widgets may only be touched on the display thread, so the reads and close() run
		// there and the results leave through the array.
		app.getDisplay().syncExec(() -> {
			seen[0] = app.getText();
			seen[1] = app.getSize();
			seen[2] = app.isVisible();
			seen[3] = app.proc;
			app.close();
		});
		assertEquals("SWT Application", seen[0]);
		assertEquals(new Point(450, 300), seen[1]);
		assertEquals(true, seen[2]);
		assertTrue(seen[3] instanceof ProcessingAppLauncher);
		assertTrue(ended.await(10, TimeUnit.SECONDS));
	}
}
