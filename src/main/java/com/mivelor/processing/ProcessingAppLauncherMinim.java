/*
 * Launcher variant that creates a Minim instance tied to the sketch before starting the
 * application. setup repeats the base launcher's steps with that one addition, and getProcObject
 * returns the instance by the name "minim".
 */
package com.mivelor.processing;

import ddf.minim.Minim;

public class ProcessingAppLauncherMinim extends ProcessingAppLauncher {

	static final long serialVersionUID = 100012L;
	
	public Minim minim;
	
	/* (non-Javadoc)
	 * @see com.mivelor.processing.ProcessingAppLauncher#getClassName()
	 */
	@Override
	public String getClassName() {
		// launch passes this name to PApplet.main, so this subclass is the one instantiated and
		// its setup runs.
		return "com.mivelor.processing.ProcessingAppLauncherMinim";
	}

	@Override
	public void setup() {

		// Created first, so the field is already set when showApp runs.
		minim = new Minim(this);
  	
  	try
  	{
  		if (frame != null) {
  			frame.removeNotify();
  			frame.setResizable(false);
  			frame.setUndecorated(true);
  		}

  		app = (IProcessingApp)Class.forName(appClassName).newInstance();
  		app.setProc(this);
  		app.showApp();
  	}
  	catch (ClassNotFoundException e)
  	{
  		e.printStackTrace();
  	} catch (InstantiationException e) {
  		e.printStackTrace();
		} catch (IllegalAccessException e) {
  		e.printStackTrace();
		} 
  	}  
	
	/* (non-Javadoc)
	 * @see com.mivelor.processing.ProcessingAppLauncher#getProcObject(java.lang.String)
	 */
	@Override
	public Object getProcObject(String theObjectName) {
		// A null name throws NullPointerException; other names fall through to the base, which
		// returns null.
		if (theObjectName.equals("minim"))
			return minim;
		else
			return super.getProcObject(theObjectName);
	}
  
  
}
