/*
 * Defines an application that receives the running sketch and then shows itself.
 */
package com.mivelor.processing;

import processing.core.PApplet;

public interface IProcessingApp {
	void setProc(PApplet theProc);
	
	void showApp();
	
}
