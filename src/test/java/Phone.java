import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEMutableImage;
import org.microemu.device.ui.CommandUI;

/**
 * Starts KingdomofHell_N60 the way MicroEmulator's headless runner does (its constructor,
 * startApp, the 60 ms frame timer and Display are all real) and drives it by its keys and form
 * commands, as a player would.
 */
class Phone {

	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT1 = -6, SOFT2 = -7;

	/**
	 * Starts the MIDlet with empty record stores.
	 */
	static KingdomofHell_N60 start() {
		if (MIDletBridge.getMicroEmulator() != null) {
			stop();
			MIDletBridge.getRecordStoreManager().deleteStores();
		}
		return restart();
	}

	/**
	 * Ends the MIDlet as the phone does when it is closed: destroyApp runs and its display stops.
	 */
	static void stop() {
		if (MIDletBridge.getCurrentMIDlet() instanceof KingdomofHell_N60) {
			((Common) MIDletBridge.getMicroEmulator()).notifyDestroyed(MIDletBridge.getMIDletContext());
		}
	}

	/**
	 * Starts the MIDlet again and keeps the record stores, as a second launch on the phone does.
	 */
	static KingdomofHell_N60 restart() {
		if (MIDletBridge.getMicroEmulator() == null) {
			Headless.main(new String[] {"--appclassloader", "system", "KingdomofHell_N60"});
		} else {
			stop();
			((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
		}
		return (KingdomofHell_N60) MIDletBridge.getCurrentMIDlet();
	}

	/**
	 * Starts the MIDlet and waits for the main menu (screen 2).
	 */
	static KingdomofHell_N60 toMenu() {
		return toMenu(start());
	}

	/**
	 * Waits for the splash, then FIRE, and waits for the main menu.
	 */
	static KingdomofHell_N60 toMenu(KingdomofHell_N60 midlet) {
		waitFor(() -> KingdomofHell_N60.screen == 1);
		press(FIRE);
		waitFor(() -> KingdomofHell_N60.screen == 2);
		return midlet;
	}

	static void pause(KingdomofHell_N60 midlet) {
		press(SOFT2);
		assertTrue(midlet.checkPause);
	}

	static void resume(KingdomofHell_N60 midlet) {
		press(SOFT2);
		assertFalse(midlet.checkPause);
	}

	/**
	 * While paused: moves both obstacles and the bonus far below the screen, as no kind that is
	 * drawn or collides, and puts the hero at x 60, y 50.
	 */
	static void clearField(KingdomofHell_N60 midlet) {
		KingdomofHell_N60.GameCanvas game = midlet.gameCanvas;
		KingdomofHell_N60.Obscales[] items = {game.obstacles[0], game.obstacles[1], game.bonus_Items};
		for (int i = 0; i < items.length; i++) {
			items[i].type = 10;
			items[i].y = 1000;
		}
		game.manx = 60;
		game.many = 50;
	}

	/**
	 * In play: lets the hero fall off the bottom with his last life, and waits for the game over.
	 */
	static void loseLastLife(KingdomofHell_N60 midlet) {
		pause(midlet);
		clearField(midlet);
		midlet.gameCanvas.many = 200;
		midlet.life1 = 1;
		resume(midlet);
		waitFor(() -> midlet.life1 == 0);
		frames(2);
	}

	/**
	 * After a game has ended: FIRE opens the submit prompt (screen 13) on the menu canvas.
	 */
	static void toSubmitPrompt(KingdomofHell_N60 midlet) {
		press(FIRE);
		assertEquals(13, KingdomofHell_N60.screen);
		assertSame(midlet.intro, display().getCurrent());
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	/**
	 * Presses and releases a key, then lets two frames pass.
	 */
	static void press(int key) {
		DisplayAccess display = display();
		display.keyPressed(key);
		display.keyReleased(key);
		frames(2);
	}

	static void frames(int n) {
		try {
			Thread.sleep(n * 60L + 20);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	static void waitFor(BooleanSupplier condition) {
		for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
			frames(1);
		}
		if (!condition.getAsBoolean()) {
			throw new AssertionError("timed out");
		}
	}

	/**
	 * The colour (0xRRGGBB) at x, y of what the screen shows now.
	 */
	static int pixel(int x, int y) {
		J2SEMutableImage screen = (J2SEMutableImage) DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage();
		return ((BufferedImage) screen.getImage()).getRGB(x, y) & 0xFFFFFF;
	}

	/**
	 * Whether any pixel of the screen in the box x, y, w, h has this colour.
	 */
	static boolean shows(int x, int y, int w, int h, int color) {
		for (int i = x; i < x + w; i++) {
			for (int j = y; j < y + h; j++) {
				if (pixel(i, j) == color) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Chooses the command with this label on the form in front, then lets two frames pass.
	 */
	static void command(String label) {
		Vector commands = display().getCurrentUI().getCommandsUI();
		for (int i = 0; i < commands.size(); i++) {
			Command c = ((CommandUI) commands.get(i)).getCommand();
			if (c.getLabel().equals(label)) {
				display().commandAction(c, display().getCurrent());
				frames(2);
				return;
			}
		}
		throw new AssertionError("no command " + label);
	}
}
