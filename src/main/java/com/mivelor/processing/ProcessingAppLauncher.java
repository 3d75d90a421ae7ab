package com.mivelor.processing;

import processing.core.PApplet;

public class ProcessingAppLauncher extends PApplet {
	static final long serialVersionUID = 100011L;

	IProcessingApp app;
	
  /**
   * Static because PApplet.main creates a new instance from the class name; launch stores the name
   * here so that instance's setup can read it.
   */
  static String appClassName;

  public Object getProcObject(String theObjectName) {
  	return null;
  }
  
	/**
	 * Subclasses override this so that PApplet.main starts the subclass instead of this class.
	 */
	public String getClassName()
	{
		return "com.mivelor.processing.ProcessingAppLauncher";
	}
  
  /**
   * Simply calling the launch method on the launcher starts the sketch and the given application.
   * @param theLaunchAppClassName The fully qualified class name of the application to launch
   */
  public void launch(String theLaunchAppClassName) {
    ProcessingAppLauncher.appClassName = theLaunchAppClassName;
    PApplet.main(new String[] { "--present", getClassName() }); //..this runs the sketch in present (full screen) mode.
  }
  
  /* (non-Javadoc)
	 * @see processing.core.PApplet#init()
	 */
	@Override
	public void init() {
		super.init();
	} 

	/**
   * At this point, the sketch frame is now available.
   * Launch the application created.
   */
  public void setup() {
  	try
  	{
  		if (frame != null) {
  			frame.removeNotify();
  			frame.setResizable(false);
  			frame.setUndecorated(true);
  		}

  		// A lookup or creation failure is only printed, and app stays null.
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

}
