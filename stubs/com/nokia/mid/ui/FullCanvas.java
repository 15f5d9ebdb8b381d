/*
 * Stand-in for the Nokia UI API's FullCanvas, which no registry serves. Only what the MIDlet
 * calls is here: a Canvas that covers the whole screen from its construction, so getWidth and
 * getHeight give the full screen at once. The soft keys arrive as the key codes -6 and -7.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {

	protected FullCanvas() {
		setFullScreenMode(true);
	}
}
