/*
 * Drives the MIDlet through Phone, pressing keys as a player would, then checks the static screen
 * number and sampled screen colours. Phone.start wipes the record stores while Phone.restart keeps
 * them, so each test picks which one to use by whether saved data must survive a launch. The
 * screen number and the chosen menu row dn are static, so the tests read them on the class.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * The start, the main menu, its text pages, the sound switch and exit.
 */
public class MenuTest {

	/**
	 * STRIP is the highlight behind the chosen menu row, and SOUND_OFF is the grey the sound row
	 * shows while sound is 1.
	 */
	static final int YELLOW = 0xffff00, STRIP = 0x4a71e3, RED = 0xff0000, CYAN = 0x00fffc, SOUND_OFF = 0x808080;

	@Test
	public void startShowsLoadingBarThenSplashThenMenu() {
		KingdomofHell_N60 midlet = Phone.start();
		// Screen 0 is the loading screen, set as soon as the MIDlet starts.
		assertEquals(0, KingdomofHell_N60.screen);
		Phone.frames(3);
		// The box is one pixel high and 106 wide, so any yellow along that line passes.
		assertTrue("loading bar frame", Phone.shows(37, 195, 106, 1, YELLOW));
		Phone.waitFor(() -> KingdomofHell_N60.screen == 1);
		// the joystick hint blinks: shown on most frames, hidden on every fifth
		Phone.waitFor(() -> Phone.pixel(80, 198) == YELLOW);
		// Waiting for yellow and then for its absence is what proves the blink, since either wait
		// alone would pass on a steady picture.
		Phone.waitFor(() -> Phone.pixel(80, 198) != YELLOW);
		assertEquals(Player.STARTED, midlet.intros.getState());
		Phone.press(Phone.FIRE);
		Phone.waitFor(() -> KingdomofHell_N60.screen == 2);
	}

	@Test
	public void menuWrapsOverEightRowsWithStripBehindChosenOne() {
		Phone.toMenu();
		Phone.frames(2);
		// Rows begin at y 34 and are 18 pixels high, so row n's strip is at 34 + n * 18; row 0 is
		// chosen at start.
		assertTrue(Phone.shows(26, 34, 1, 18, STRIP));
		Phone.press(Phone.UP);
		// UP from row 0 wraps to row 7, the last of eight.
		assertEquals(7, KingdomofHell_N60.dn);
		assertTrue(Phone.shows(26, 34 + 7 * 18, 1, 18, STRIP));
		assertFalse(Phone.shows(26, 34, 1, 18, STRIP));
		Phone.press(Phone.DOWN);
		Phone.press(Phone.DOWN);
		// From row 7, the first DOWN wraps to 0 and the second goes to 1.
		assertEquals(1, KingdomofHell_N60.dn);
	}

	@Test
	public void textPagesScrollAndReturnToMenu() throws Exception {
		Phone.start();
		// The string is written after the first launch wipes the stores, so the restart below
		// reads it.
		SaveGame.saveGame("Ann@90/Bob*70~Cy^50(Di)30!Ed#10%F&0");
		KingdomofHell_N60 midlet = Phone.toMenu(Phone.restart());
		// Game2play scrolls down to its end and back, with arrows where there is more
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		assertEquals(3, KingdomofHell_N60.screen);
		assertFalse(Phone.shows(83, 73, 11, 8, RED));
		assertTrue(Phone.shows(83, midlet.h - 32, 11, 8, RED));
		// Twenty presses run past the text, and line stops at game2play.length - 6 however many
		// more come.
		for (int i = 0; i < 20; i++) {
			Phone.display().keyPressed(Phone.DOWN);
		}
		Phone.frames(3);
		assertEquals(midlet.game2play.length - 6, midlet.line);
		assertTrue(Phone.shows(83, 73, 11, 8, RED));
		assertFalse(Phone.shows(83, midlet.h - 32, 11, 8, RED));
		Phone.press(Phone.UP);
		assertEquals(midlet.game2play.length - 7, midlet.line);
		Phone.press(Phone.FIRE);
		assertEquals(2, KingdomofHell_N60.screen);
		assertEquals(0, midlet.line);
		// How2play
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		assertEquals(4, KingdomofHell_N60.screen);
		assertTrue(Phone.shows(20, 84, 136, 12, CYAN));
		Phone.press(Phone.FIRE);
		// Top score lists the five saved names and scores, one row each
		Phone.press(Phone.DOWN);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		assertEquals(6, KingdomofHell_N60.screen);
		assertEquals("Ann", midlet.str[0]);
		assertEquals(10, midlet.scr[4]);
		for (int i = 0; i < 5; i++) {
			assertTrue("row " + i, Phone.shows(30, 86 + i * 15, 20, 10, CYAN));
		}
		// The sixth row at y 161 stays empty because only five scores are listed.
		assertFalse(Phone.shows(30, 86 + 5 * 15, 20, 10, CYAN));
		Phone.press(Phone.FIRE);
		// About scrolls
		Phone.press(Phone.DOWN);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		assertEquals(8, KingdomofHell_N60.screen);
		Phone.press(Phone.DOWN);
		assertEquals(1, midlet.line);
		assertTrue(Phone.shows(83, 73, 11, 8, RED));
		Phone.press(Phone.FIRE);
		assertEquals(2, KingdomofHell_N60.screen);
	}

	@Test
	public void soundRowSwitchesSoundAndSplashPlaysOnlyWithSound() {
		KingdomofHell_N60 midlet = Phone.start();
		// Set before reaching the splash, so the music never starts.
		midlet.sound = 1;
		Phone.toMenu(midlet);
		assertTrue(midlet.intros.getState() != Player.STARTED);
		assertTrue(Phone.shows(40, 88, 96, 14, SOUND_OFF));
		Phone.press(Phone.DOWN);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.DOWN);
		// The sound row is row 3, three DOWNs from row 0.
		Phone.press(Phone.FIRE);
		assertEquals(0, midlet.sound);
		assertFalse(Phone.shows(40, 88, 96, 14, SOUND_OFF));
		Phone.press(Phone.FIRE);
		assertEquals(1, midlet.sound);
		assertTrue(Phone.shows(40, 88, 96, 14, SOUND_OFF));
	}

	@Test
	public void exitWritesLevelAndSecondStartReadsIt() throws Exception {
		KingdomofHell_N60 midlet = Phone.toMenu();
		midlet.level = 2;
		Phone.press(Phone.UP);
		Phone.press(Phone.FIRE);
		Phone.waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet);
		RecordStore spaceman = RecordStore.openRecordStore("spaceman", false);
		assertEquals("2", new String(spaceman.getRecord(1)));
		spaceman.closeRecordStore();
		KingdomofHell_N60 again = Phone.restart();
		assertNotSame(midlet, again);
		// The new launch reads the saved level 2 into currlevel.
		assertEquals(2, again.currlevel);
	}
}
