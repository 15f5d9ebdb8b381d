/*
 * Stand-in for the Nokia UI API's DirectGraphics, which no registry serves. Only the members the
 * MIDlet calls are here; DirectUtils gives the implementation over MIDP 2.0 Graphics.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Image;

public interface DirectGraphics {

	int FLIP_HORIZONTAL = 0x2000;
	// rotations are counter-clockwise, in degrees
	int ROTATE_90 = 90;
	int ROTATE_180 = 180;
	int ROTATE_270 = 270;

	/**
	 * Draws img flipped or rotated by manipulation, placed by anchor as Graphics.drawImage does.
	 */
	void drawImage(Image img, int x, int y, int anchor, int manipulation);

	/**
	 * Fills a triangle in argbColor (0xAARRGGBB); the alpha byte is ignored.
	 */
	void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3, int argbColor);
}
