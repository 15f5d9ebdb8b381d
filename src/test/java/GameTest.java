import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

/**
 * Level select, the three levels, their ends, pause and the in-game menu.
 */
public class GameTest {

	static final int WHITE = 0xffffff, CONTINUE = 0x80e080;

	KingdomofHell_N60 midlet;
	KingdomofHell_N60.GameCanvas game;

	/**
	 * Starts with this level saved as reached and plays the chosen one from Load Game; level 1
	 * is started past its story.
	 */
	void play(int saved, int level) throws Exception {
		Phone.start();
		Phone.stop();
		saveLevel(saved);
		midlet = Phone.toMenu(Phone.restart());
		game = midlet.gameCanvas;
		Phone.press(Phone.FIRE);
		assertEquals(17, KingdomofHell_N60.screen);
		for (int i = 1; i < level; i++) {
			Phone.press(Phone.DOWN);
		}
		Phone.press(Phone.FIRE);
		assertEquals(20, KingdomofHell_N60.screen);
		assertEquals(level, midlet.level);
		Phone.press(Phone.FIRE);
		assertTrue(game.start_Level);
	}

	static void saveLevel(int level) throws Exception {
		RecordStore.deleteRecordStore("spaceman");
		RecordStore spaceman = RecordStore.openRecordStore("spaceman", true);
		spaceman.addRecord(("" + level).getBytes(), 0, 1);
		spaceman.closeRecordStore();
	}

	static String savedLevel() throws Exception {
		RecordStore spaceman = RecordStore.openRecordStore("spaceman", false);
		String level = new String(spaceman.getRecord(1));
		spaceman.closeRecordStore();
		return level;
	}

	/**
	 * While paused: puts obstacle 0 of this kind under the hero's feet, then resumes and waits
	 * for him to stand on it.
	 */
	void landOn(int type) {
		Phone.clearField(midlet);
		game.obstacles[0].type = type;
		game.obstacles[0].x = 60;
		game.obstacles[0].y = 180;
		game.planeX = 60;
		Phone.resume(midlet);
		Phone.waitFor(() -> game.man_state == 1);
	}

	/**
	 * While paused: puts the bonus of this kind in the hero's way, then resumes and waits until
	 * it is taken, when it is rolled again far below.
	 */
	void take(int type) {
		Phone.clearField(midlet);
		game.obstacles[0].type = 5;
		game.obstacles[0].x = 60;
		game.obstacles[0].y = 100;
		game.bonus_Items.type = type;
		game.bonus_Items.x = 66;
		game.bonus_Items.y = 90;
		Phone.resume(midlet);
		Phone.waitFor(() -> game.bonus_Items.y > midlet.h);
		Phone.pause(midlet);
	}

	@Test
	public void loadGameChoosesAmongReachedLevels() throws Exception {
		Phone.start();
		Phone.stop();
		saveLevel(2);
		midlet = Phone.toMenu(Phone.restart());
		Phone.press(Phone.FIRE);
		assertEquals(17, KingdomofHell_N60.screen);
		assertEquals(1, midlet.lcol);
		Phone.press(Phone.DOWN);
		assertEquals(2, midlet.lcol);
		Phone.press(Phone.DOWN);
		assertEquals(1, midlet.lcol);
		Phone.press(Phone.UP);
		assertEquals(2, midlet.lcol);
		Phone.press(Phone.SOFT2);
		assertEquals(2, KingdomofHell_N60.screen);
		Phone.press(Phone.FIRE);
		Phone.press(Phone.FIRE);
		assertEquals(20, KingdomofHell_N60.screen);
		assertEquals(2, midlet.level);
		assertSame(midlet.gameCanvas, Phone.display().getCurrent());
	}

	@Test
	public void levelOneFallSteerRideAndBonuses() throws Exception {
		Phone.start();
		midlet = Phone.toMenu();
		game = midlet.gameCanvas;
		Phone.press(Phone.FIRE);
		Phone.press(Phone.FIRE);
		// the story shows until FIRE
		Phone.frames(3);
		assertFalse(game.start_Level);
		assertEquals(0, midlet.Distance);
		Phone.press(Phone.FIRE);
		assertTrue(game.start_Level);
		Phone.pause(midlet);
		Phone.clearField(midlet);
		Phone.resume(midlet);
		int many = game.many;
		Phone.display().keyPressed(Phone.RIGHT);
		Phone.frames(4);
		Phone.display().keyReleased(Phone.RIGHT);
		Phone.pause(midlet);
		assertTrue("falls", game.many > many);
		assertTrue("steers", game.manx > 60);
		// a cloud carries him up, 46 px above its top, and he walks on it
		landOn(0);
		Phone.frames(3);
		Phone.pause(midlet);
		assertEquals(game.obstacles[0].y + 3 - 46, game.many);
		Phone.resume(midlet);
		int manx = game.manx;
		Phone.display().keyPressed(Phone.LEFT);
		Phone.frames(3);
		Phone.display().keyReleased(Phone.LEFT);
		assertTrue("walks", game.manx < manx);
		// ice makes him slide
		Phone.pause(midlet);
		landOn(3);
		manx = game.manx;
		Phone.frames(4);
		assertTrue("slides", game.manx != manx);
		// the plane carries him along
		Phone.pause(midlet);
		landOn(2);
		Phone.frames(3);
		assertEquals(game.planeX, game.manx, 2);
		// the grey stone breaks under him and he falls
		Phone.pause(midlet);
		landOn(4);
		Phone.waitFor(() -> game.man_state == 0 && game.obstacles[0].type == 10);
		// devil +100, rockstar a life while fewer than 3, bottle empties the health bar
		Phone.pause(midlet);
		take(1);
		assertEquals(100, midlet.score1);
		midlet.life1 = 2;
		take(2);
		assertEquals(3, midlet.life1);
		game.health_Count = 20;
		take(0);
		assertEquals(0, game.health_Count);
		// falling off the bottom costs a life and he starts again at the top
		Phone.clearField(midlet);
		game.many = 200;
		Phone.resume(midlet);
		Phone.waitFor(() -> midlet.life1 == 2);
		assertTrue(game.many < 40);
	}

	@Test
	public void levelEndsWalkThroughTheDoorAndCarryOnToTheNextLevel() throws Exception {
		play(1, 1);
		for (int level = 1; level <= 2; level++) {
			Phone.pause(midlet);
			midlet.Distance = 300 * level - 1;
			Phone.resume(midlet);
			Phone.waitFor(() -> !game.start_Level);
			assertTrue(game.level_Complete);
			int door = midlet.c_manx;
			Phone.press(Phone.LEFT);
			Phone.press(Phone.LEFT);
			Phone.frames(3);
			assertTrue("door walk", midlet.c_manx < door);
			Phone.waitFor(() -> game.level_Change);
			// the success text, then the next level's story, which scrolls
			assertFalse(game.level_Complete);
			assertEquals(0, game.continue_next);
			Phone.press(Phone.FIRE);
			assertEquals(1, game.continue_next);
			midlet.line1 = 0;
			Phone.press(Phone.DOWN);
			assertEquals(1, midlet.line1);
			Phone.press(Phone.UP);
			assertEquals(0, midlet.line1);
			Phone.press(Phone.FIRE);
			Phone.frames(2);
			assertEquals(level + 1, midlet.level);
			assertTrue(game.start_Level);
			assertEquals("" + (level + 1), savedLevel());
		}
	}

	@Test
	public void levelThreeIsWonByFiveRings() throws Exception {
		play(3, 3);
		for (int ring = 1; ring <= 5; ring++) {
			Phone.pause(midlet);
			Phone.clearField(midlet);
			game.draw_Fire = true;
			game.fire_Count = 0;
			game.fireX = 150;
			game.fireY = 150;
			game.ringX = 62;
			game.ringY = 100;
			Phone.resume(midlet);
			final int passed = ring;
			Phone.waitFor(() -> midlet.ringsPassed == passed);
			// a ring counts once: it is taken away at once, and rolled again below the screen
			// while the level goes on
			Phone.frames(3);
			assertEquals(ring, midlet.ringsPassed);
			assertTrue(game.ringY > midlet.h || ring == 5 && game.ringY == -60);
		}
		Phone.frames(2);
		assertFalse(game.start_Level);
		assertEquals(1, KingdomofHell_N60.gameend);
		Phone.toSubmitPrompt(midlet);
	}

	@Test
	public void losingTheLastLifeEndsEachLevel() throws Exception {
		for (int level = 1; level <= 3; level++) {
			play(3, level);
			Phone.loseLastLife(midlet);
			assertEquals(0, KingdomofHell_N60.game);
			assertEquals(1, KingdomofHell_N60.gameend);
			Phone.toSubmitPrompt(midlet);
		}
	}

	@Test
	public void collisionCountsCornersAndCentreInsideButNotEdges() throws Exception {
		game = Phone.start().gameCanvas;
		Graphics g = Image.createImage(10, 10).getGraphics();
		// rect x 20..50, y 100..110
		assertTrue(game.chkrect(g, 20, 100, 25, 105, 30, 10, 2, 2));
		assertTrue("right corner", game.chkrect(g, 20, 100, 10, 105, 30, 10, 15, 2));
		assertTrue("lower corner", game.chkrect(g, 20, 100, 25, 95, 30, 10, 2, 7));
		assertTrue("centre only", game.chkrect(g, 20, 100, 10, 96, 30, 10, 50, 10));
		assertFalse("on the edge", game.chkrect(g, 20, 100, 50, 110, 30, 10, 2, 2));
		assertFalse("beside", game.chkrect(g, 20, 100, 51, 105, 30, 10, 2, 2));
	}

	@Test
	public void pauseStopsEverythingUntilPressedAgain() throws Exception {
		play(1, 1);
		Phone.pause(midlet);
		int many = game.many, distance = midlet.Distance;
		Phone.frames(5);
		assertEquals(many, game.many);
		assertEquals(distance, midlet.Distance);
		assertEquals(WHITE, Phone.pixel(5, midlet.h / 2 - 8));
		Phone.resume(midlet);
		Phone.frames(3);
		assertTrue(midlet.Distance > distance);
		// The phone pausing and resuming the MIDlet, as when its window is minimised, keeps the game
		MIDletAccess phone = MIDletBridge.getMIDletAccess(midlet);
		phone.pauseApp();
		phone.startApp();
		distance = midlet.Distance;
		Phone.frames(3);
		assertEquals(20, KingdomofHell_N60.screen);
		assertSame(game, Phone.display().getCurrent());
		assertTrue(midlet.Distance > distance);
	}

	@Test
	public void inGameMenu() throws Exception {
		play(1, 1);
		Phone.frames(5);
		// Continue
		Phone.press(Phone.SOFT1);
		assertEquals(15, KingdomofHell_N60.screen);
		assertSame(midlet.intro, Phone.display().getCurrent());
		Phone.press(Phone.FIRE);
		assertEquals(20, KingdomofHell_N60.screen);
		assertSame(game, Phone.display().getCurrent());
		// Main menu shows Continue on row 0, which resumes the same game
		midlet.score1 = 300;
		Phone.press(Phone.SOFT1);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		assertEquals(2, KingdomofHell_N60.screen);
		assertEquals(CONTINUE, Phone.pixel(88, 40));
		int distance = midlet.Distance;
		Phone.press(Phone.FIRE);
		assertEquals(20, KingdomofHell_N60.screen);
		assertSame(game, Phone.display().getCurrent());
		assertEquals(300, midlet.score1);
		assertTrue(midlet.Distance >= distance);
		// New game goes to Load Game with a fresh game
		Phone.press(Phone.SOFT1);
		Phone.press(Phone.UP);
		Phone.press(Phone.FIRE);
		assertEquals(17, KingdomofHell_N60.screen);
		assertEquals(0, midlet.score1);
		assertEquals(0, midlet.Distance);
		assertEquals(3, midlet.life1);
		// Exit saves the level and ends the MIDlet
		Phone.press(Phone.FIRE);
		Phone.press(Phone.FIRE);
		midlet.level = 2;
		Phone.press(Phone.SOFT1);
		Phone.press(Phone.UP);
		Phone.press(Phone.FIRE);
		Phone.waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet);
		assertEquals("2", savedLevel());
	}
}
