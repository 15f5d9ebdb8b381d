import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URL;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The hall of fame and the score upload against the stand-in server on 127.0.0.1, and the local
 * top-score table that name entry keeps.
 */
public class OnlineScoreTest {

	ScoreServer server;
	String address;

	@Before
	public void startServer() throws Exception {
		server = new ScoreServer(0);
		address = "http://127.0.0.1:" + server.server.getAddress().getPort();
		System.setProperty("score.server", address);
	}

	@After
	public void stopServer() {
		server.server.stop(0);
	}

	void submit(String name, int score) throws Exception {
		InputStream in = new URL(address + "/wapsite/SubmitScore.asp?game=KingdomofHell_N60&name=" + name + "&score=" + score + "&series=60").openStream();
		in.close();
	}

	/**
	 * The texts on the form in front, one after another; empty while the timer is changing them.
	 */
	static String form() {
		String text = "";
		try {
			Form form = (Form) Phone.display().getCurrent();
			for (int i = 0; i < form.size(); i++) {
				text += ((StringItem) form.get(i)).getText();
			}
		} catch (RuntimeException e) {
			return "";
		}
		return text;
	}

	/**
	 * From the main menu, opens the hall of fame through its note page and waits for the list.
	 */
	static String hallOfFame(KingdomofHell_N60 midlet) throws Exception {
		KingdomofHell_N60.dn = 5;
		Phone.press(Phone.FIRE);
		assertEquals(7, KingdomofHell_N60.screen);
		KingdomofHell_N60.ShowScore last = midlet.shwScr;
		Phone.display().keyPressed(Phone.SOFT1);
		// the wait message shows for a frame, while the download starts
		boolean waited = false;
		for (int i = 0; i < 1000 && (midlet.shwScr == last || midlet.shwScr.cnt < 4); i++) {
			waited |= Phone.display().getCurrent() == midlet.shwScr && form().startsWith("Please wait");
			Thread.sleep(2);
		}
		assertTrue("wait message", waited);
		assertSame(midlet.shwScr, Phone.display().getCurrent());
		assertEquals("Hall of fame", midlet.shwScr.getTitle());
		return form();
	}

	/**
	 * Plays level 1 from a fresh start and loses it with this score, at the submit prompt.
	 */
	static KingdomofHell_N60 gameOver(KingdomofHell_N60 midlet, int score) {
		Phone.press(Phone.FIRE);
		Phone.press(Phone.FIRE);
		Phone.press(Phone.FIRE);
		midlet.score1 = score;
		Phone.loseLastLife(midlet);
		Phone.toSubmitPrompt(midlet);
		return midlet;
	}

	@Test
	public void hallOfFameListsTheServersBestScores() throws Exception {
		KingdomofHell_N60 midlet = Phone.toMenu();
		KingdomofHell_N60.dn = 5;
		Phone.press(Phone.FIRE);
		assertEquals(7, KingdomofHell_N60.screen);
		Phone.press(Phone.SOFT2);
		assertEquals(2, KingdomofHell_N60.screen);
		assertEquals("Top 10 scores\nNo Scores Submitted", hallOfFame(midlet));
		Phone.command("Back");
		assertEquals(2, KingdomofHell_N60.screen);
		assertSame(midlet.intro, Phone.display().getCurrent());
		// a single ~ stays inside a field
		submit("A~n", 40);
		submit("Bob", 90);
		assertEquals("Top 10 scores\n1. Bob - 90\n2. A~n - 40\n", hallOfFame(midlet));
		Phone.command("Back");
		assertEquals(0, midlet.shwScr.size());
	}

	@Test
	public void serverDownReturnsFromHallOfFameAndFailsUpload() throws Exception {
		System.setProperty("score.server", "http://127.0.0.1:1");
		try {
			KingdomofHell_N60 midlet = Phone.toMenu();
			KingdomofHell_N60.dn = 5;
			Phone.press(Phone.FIRE);
			Phone.press(Phone.FIRE);
			Phone.waitFor(() -> KingdomofHell_N60.screen == 2);
			Phone.frames(2);
			assertSame(midlet.intro, Phone.display().getCurrent());
			assertEquals(0, midlet.shwScr.size());
			// the upload says so and offers to try again, until Cancel
			KingdomofHell_N60.dn = 0;
			gameOver(midlet, 100);
			Phone.press(Phone.FIRE);
			midlet.name.setString("Zed");
			Phone.command("OK");
			Phone.command("OK");
			Phone.waitFor(() -> form().equals("Connection Failed\n"));
			Phone.command("Try Again");
			Phone.command("Cancel");
			assertEquals(2, KingdomofHell_N60.screen);
			assertSame(midlet.intro, Phone.display().getCurrent());
		} finally {
			System.setProperty("score.server", address);
		}
	}

	@Test
	public void submitSavesLocallyThenSendsOrCancels() throws Exception {
		KingdomofHell_N60 midlet = gameOver(Phone.toMenu(), 250);
		Phone.press(Phone.FIRE);
		assertSame(midlet.enterName, Phone.display().getCurrent());
		Phone.command("OK");
		assertSame(midlet.enterName, Phone.display().getCurrent());
		midlet.name.setString("Zed");
		Phone.command("OK");
		assertTrue(SaveGame.getGameData().startsWith("Zed@250/"));
		assertSame(midlet.subPts, Phone.display().getCurrent());
		assertEquals("Submit Points", midlet.subPts.getTitle());
		assertEquals("Name Zed\nScore 250\n", form());
		Phone.command("OK");
		Phone.waitFor(() -> KingdomofHell_N60.screen == 2);
		assertSame(midlet.intro, Phone.display().getCurrent());
		assertEquals("Top 10 scores\n1. Zed - 250\n", hallOfFame(midlet));
		Phone.command("Back");
		// Cancel sends nothing
		KingdomofHell_N60.dn = 0;
		gameOver(midlet, 300);
		Phone.press(Phone.SOFT1);
		midlet.name.setString("Yan");
		Phone.command("OK");
		Phone.command("Cancel");
		assertEquals(2, KingdomofHell_N60.screen);
		assertSame(midlet.intro, Phone.display().getCurrent());
		assertEquals("Top 10 scores\n1. Zed - 250\n", hallOfFame(midlet));
	}

	@Test
	public void scoreTableKeepsTheBestInOrderAndSurvivesABrokenRecord() {
		KingdomofHell_N60 midlet = Phone.start();
		midlet.loadScores("Ann@90/Bob*70~Cy^50(Di)30!Ed#10%F&0");
		// a new score goes to its rank, after the equal ones, and the last drops out of five
		midlet.scr[5] = 70;
		midlet.str[5] = "New";
		midlet.Sorting();
		assertEquals("Ann Bob New Cy Di Ed", String.join(" ", midlet.str));
		assertEquals(10, midlet.scr[5]);
		// a broken record changes only the slots read before the fault
		midlet.loadScores("Xa@5/Yb*bad~Zc^1(");
		assertEquals("Xa Yb New Cy Di Ed", String.join(" ", midlet.str));
		assertEquals(5, midlet.scr[0]);
		assertEquals(70, midlet.scr[1]);
	}

	@Test
	public void declineKeepsOnlyScoresThatBeatTheTable() throws Exception {
		KingdomofHell_N60 midlet = gameOver(Phone.toMenu(), 0);
		Phone.press(Phone.SOFT2);
		assertEquals(2, KingdomofHell_N60.screen);
		assertSame(midlet.intro, Phone.display().getCurrent());
		gameOver(midlet, 500);
		Phone.press(Phone.SOFT2);
		assertSame(midlet.enterName, Phone.display().getCurrent());
		midlet.name.setString("Max");
		Phone.command("OK");
		assertEquals(2, KingdomofHell_N60.screen);
		assertSame(midlet.intro, Phone.display().getCurrent());
		assertEquals("Max", midlet.str[0]);
		assertEquals(500, midlet.scr[0]);
		// still there after a restart, and the Top score page shows it
		midlet = Phone.toMenu(Phone.restart());
		assertEquals("Max", midlet.str[0]);
		assertEquals(500, midlet.scr[0]);
		KingdomofHell_N60.dn = 4;
		Phone.press(Phone.FIRE);
		assertEquals(6, KingdomofHell_N60.screen);
		assertTrue(Phone.shows(30, 86, 20, 10, 0x00fffc));
	}
}
