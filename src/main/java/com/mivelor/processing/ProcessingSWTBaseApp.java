/*
 * Base SWT window that serves as a Processing application. mainBase builds a launcher whose launch
 * stores the class name in a static field and starts the sketch; the sketch's setup creates this
 * class through its no-argument constructor, passes itself in through setProc and calls showApp.
 * showApp opens the shell and runs the default Display's event loop until the shell is disposed,
 * so the sketch's setup does not return until then. Closing the shell exits the JVM, and
 * subclasses override createContents to build their widgets.
 */
package com.mivelor.processing;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ShellAdapter;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

import processing.core.PApplet;

public class ProcessingSWTBaseApp extends Shell implements IProcessingApp {
	public PApplet proc;
	Display cDisplay = Display.getDefault();
	 
	@Override
	public void setProc(PApplet theProc) {
		proc = theProc;
	}

	
	public static String getClassName()
	{
		return "com.mivelor.processing.ProcessingSWTBaseApp";
	}
	
	@Override
	public void showApp() {
		try {
			open();
			layout();
			while (!isDisposed()) {
				if (!cDisplay.readAndDispatch())
					cDisplay.sleep();
			}
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void mainBase(String[] args, String theAppClassName) 
	{
		try {
			mainBase(args, theAppClassName, 
					"com.mivelor.processing.ProcessingAppLauncher");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * The launcher class must extend ProcessingAppLauncher and have a no-argument constructor;
	 * failures are only printed.
	 */
	public static void mainBase(String[] args, String theAppClassName, String theLauncherClassName) 
	{
		try {
			
			ProcessingAppLauncher procLaunch = (ProcessingAppLauncher)Class.forName(theLauncherClassName).newInstance();
			procLaunch.launch(theAppClassName);
		} catch (Exception e) {
			e.printStackTrace();
		} 

	}
	
	
	public static void main(String[] args) {
		try {
			mainBase(args, "com.mivelor.processing.ProcessingSWTBaseApp");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	

	public ProcessingSWTBaseApp() {
		super(Display.getDefault(), SWT.SHELL_TRIM);

		addShellListener(new ShellAdapter() {
			public void shellClosed(ShellEvent event) {
				// closing the shell ends the whole application
				end();
			}
		});
		createContents();
	}
	public void end() 
	{
		System.exit(0);
		
	}

	/**
	 * Create contents of the window.
	 */
	protected void createContents() {
		setText("SWT Application");
		setSize(450, 300); 
	}

	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}

}
