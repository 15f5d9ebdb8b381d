/*
 * Runs a falling-platform game as a MIDlet: a Timer fires FieldMover every 60 ms, and FieldMover
 * repaints whichever screen the static screen value selects (GameCanvas at 20, the submit form at
 * 11, the online score form at 12, Intro otherwise). Intro paints the loading bar, splash, menus,
 * text pages, level select and submit prompt, and its key handlers change screen and swap the
 * Display's current displayable. GameCanvas.paint both draws and advances the game each frame: it
 * scrolls the background, raises obstacles and bonus items, tests landings with chkrect, counts
 * Distance and moves between level story, play and result screens. The local top-score table is
 * one marker-delimited string kept through SaveGame (parsed by loadScores, rebuilt in Entername),
 * and the highest unlocked level is one decimal record in the "spaceman" record store. All classes
 * share state through the MIDlet's fields and the static screen, game, gameend and count.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

//This midlet is for nokia s60 devices

public class KingdomofHell_N60 extends MIDlet {

	Display display;
	Intro intro;
	GameCanvas gameCanvas;
	/**
	 * Built just as screen is switched to 11 or 12, in Entername and Intro's key handling;
	 * FieldMover calls scroll on them only while screen holds those values.
	 */
	SubmitPoints subPts;
	ShowScore shwScr;
	
	/**
	 * The single TimerTask that drives every animation; startApp schedules it on timer, so all
	 * movement speeds are per 60 ms tick.
	 */
	FieldMover mover = new FieldMover(this);
	Timer timer = new Timer();
	
	/**
	 * Scroll offsets, each the index of the first visible text line: line1 for the next-level
	 * story in GameCanvas, line for the story and about pages in Intro, hline for the controls
	 * page.
	 */
	public int line1 = 0, line = 0, hline = 0;
	public int gameover;
	/**
	 * Rings passed on level 3; reaching 5 ends the level as won, checked in GameCanvas.paint and
	 * its FIRE handling.
	 */
	public int ringsPassed;

	/**
	 * Incremented once per frame while a level runs and reset only by PlayAgain or startApp, so it
	 * counts the whole game: 300 ends level 1 and 600 ends level 2; 0 means the current level has
	 * not been started yet.
	 */
	public int Distance;
	
    /**
     * Toggled by the game's pause key; while true GameCanvas.paint shows only the PAUSED bar and
     * its key handlers ignore movement keys.
     */
    public boolean checkPause;
    /**
     * True after the player answers Yes on the submit prompt; Entername reads it to decide whether
     * to go on to the upload form.
     */
    public boolean submitOnline;
	
	/**
	 * Created in startApp from MIDI resources; intros is the menu music that GameCanvas stops on
	 * each frame, the other two are swapped by soundPlay and soundPlay1. A failed creation leaves
	 * them null, and every use is inside a try that catches Exception.
	 */
	Player intros;
    Player scollec;
    Player desSound;
   
	/**
	 * count is a frame counter shared by the loading bar, the splash blink and the angel
	 * animation. game and gameend together mark the run: game 1 with gameend 0 is a game in
	 * progress, gameend 1 with game 0 a finished one, both 0 no game yet; Intro's menu picks its
	 * first item from this pair.
	 */
	public static byte count, gameend, game;
	// current screen of the state machine
	public static int screen, dn, dn1;
	Image ssoundoff,soundoff ,c2p ,pa , strip;
	/**
	 * Parallel to imgname: KeyFire treats index 3 as the sound toggle and the last index as exit,
	 * and maps other items to screen dn + 2, so item 1 opens screen 3 and item 6 opens screen 8.
	 */
	Image[] menuimg = new Image[8];	
	String[] imgname = {"/Start2play.png", "/Game2play.png", "/How2play.png", "/Sound(on).png", "/top-score.png", "/hall-of-fame.png", "/About.png", "/Exit.png"};

	Image[] gmenuimg=new Image[4];
	String[] gimgname = {"/continue-2-play.png","/new-game.png", "/main-menu.png", "/Exit.png"};
	
	/**
	 * Indexes read by GameCanvas.paint: 0 side wall tile, 1 and 2 level-1 blocks, 3 plane, 4 icy
	 * stone, 5 grey stone, 6 brown block, 7 to 10 crumbling grey frames, 11 top strip, 12 to 21
	 * angel and harp frames, 22 to 24 music notes, 25 leaves.
	 */
	Image[] level1=new Image[26];
	String[] level1Images={"/bg1ageh.png","/level1Obs1.png","/level1Obs2.png","/plane.png","/icy.png","/grey.png","/brown.png","/grey1.png","/grey2.png","/grey3.png","/grey4.png","/bg1age.png","/angle.png","/harp.png","/harp1.png","/harp2.png","/angleh1.png","/angleh2.png","/anglew1.png","/anglew2.png","/anglew3.png","/anglew4.png","/music1.png","/music2.png","/music3.png","/leaves.png"};
	Image[] level2=new Image[7];
	String[] level2Images={"/rock.png","/root1.png","/root2.png","/root3.png","/root4.png","/root5.png","/root6.png"};
	/**
	 * Ring[0] is the level-3 wall and top tile; each ring kind t in 0..6 uses the pair Ring[2t +
	 * 1] and Ring[2t + 2] as its upper and lower half.
	 */
	Image[] Ring=new Image[15];
	String[] level3Image = {"/olbg3.png", "/ring1a.png", "/ring1b.png", "/ring2a.png", "/ring2b.png", "/ring3a.png", "/ring3b.png", "/ring4a.png", "/ring4b.png", "/ring5a.png", "/ring5b.png", "/ring6a.png", "/ring6b.png", "/ring7a.png", "/ring7b.png"};
	
	/**
	 * Shown six lines at a time on screen 3; with 19 lines the scroll offset line stops at 13.
	 */
	public String[] game2play = {"You wanna be bad! ","Sin is your middle ","name and you've ","committed all seven ","of them time and ","again. But how the","hell did you land up ","in heaven? You've got","to escape or you'll ","have to obey the Lord ","for the rest of your ","afterlife! Make your ","way to the nether","world, but watch out ","for some deadly ","obstacles, not to ","mention God himself,","who is going to try ","his best to stop you!"};
	public String[] how2play = {"Left key or 4-left", "Right key or 6-right"};
	public String[] about = {"  Soccer Bar", "  ", "Midlet Name: SoccerBar", "Midlet Version: 1.0", "Support & Information:", "games@studio.example", "www.studio.example", "Copyright: © Example Games Ltd.", "Credits:", "Creative Team", "Creative Head: Jordan Reed", "Art Director: Casey Moore", "Group Leader: Morgan Lee", "Concept Writer: Riley", "Graphics: Taylor Brooks", "Programming: Sam Carter", "Game Design: Example Games "};
	/**
	 * w and h are copied from Intro's canvas size in its constructor; level is the level being
	 * played (1 to 3); c_manx and c_many place the hero in the door-entry scene.
	 */
	public int w, h, level, c_manx, c_many;
	public Image panal, bgMenu1 , lavelchange, loading, splash, joystick, level1_Bg, level2_Bg, level3_Bg, Walk1, Walk2, Walk3, Walk1L, Walk2L, Walk3L;
	public Image stand1, stand11,stand2, stand22, man_jump_R1, man_jump_R2, man_jump_R2A, man_jump_R2B, man_jump_R3;
	public Image man_jump_L1, man_jump_L2, man_jump_L3, health, life, Bottle, devil,gitar,rockstar,trident, fire1, fire2,fire3,fire4,fire5,fire6,man_Complete1,man_Complete2, door;
	public static int
		TC = Graphics.TOP | Graphics.HCENTER, TL = Graphics.TOP | Graphics.LEFT, TR = Graphics.TOP | Graphics.RIGHT;
	/**
	 * sound 0 means music on, 1 off; score1 is the current game's score, raised only by bonus
	 * pickups.
	 */
	int sound = 0, cint1 = 0,
		score1 = 0;
	boolean mes = false;
	/**
	 * Lives, kept in 0..3: pickups add up to 3, falls and fire take one while above 0.
	 */
	public byte life1 = 3;
	String store;
	String temp1, name1;
	/**
	 * Six name/score slots: slots 0 to 4 are the kept table that screen 6 lists, slot 5 receives a
	 * new score before Sorting, so after sorting the lowest of the six falls to slot 5.
	 */
	String str[] = {"A", "B", "C", "D", "E", "F"};
	int scr[] = {0, 0, 0, 0, 0, 0};
	public int temp, xch;
	/**
	 * Built during field initialisation, which also sets name; Intro replaces it with a fresh form
	 * each time a name is asked.
	 */
	public Entername enterName = new Entername(this);
	public TextField name;
	int introcnt, j ;
	/**
	 * Opened and closed around each read or write rather than held open.
	 */
	RecordStore spaceman;
	/**
	 * rms lets setDataRms run once, it clears the flag itself; saveLevel is set on a level switch
	 * and makes the same frame call setDataBase, which clears it.
	 */
	boolean rms = true, saveLevel;
	/**
	 * currlevel is the highest unlocked level, at least 1; lcol is the level-select cursor, kept
	 * in 1..currlevel by the up and down handlers.
	 */
	int currlevel = 1, lcol = 1;
	/**
	 * record[i - 1] holds record i of the store as text; only record[0] is read back, as the saved
	 * level.
	 */
	String record[] = new String[2];
	// One generator for every gen_Rand: generators made in the same millisecond draw alike.
	Random ran = new Random();
	// Base address of the online score server; the system property score.server overrides it.
	String server = System.getProperty("score.server") == null ? "http://203.0.113.10" : System.getProperty("score.server");

	/**
	 * intro must be built before gameCanvas: Intro's constructor sets w and h, and GameCanvas
	 * builds Obscales objects whose constructor reads h.
	 */
	public KingdomofHell_N60() {
		intro = new Intro(this);
		gameCanvas = new GameCanvas(this);
		display = Display.getDisplay(this);
	}

	/**
	 * Bubble sort into descending score order, swapping names with their scores and stopping after
	 * a pass with no swaps. Example: scores 50,40,30,20,10 with a new 45 in slot 5; each pass
	 * moves 45 one place left, giving 50,45,40,30,20,10 after four passes, and the fifth pass
	 * swaps nothing and ends the loop.
	 */
	public void Sorting() {
		for (int i = 0; i < scr.length; i++) {
			xch = 0;
			for (int j = 0; j < scr.length - i - 1; j++) {
				if (scr[j] < scr[j + 1]) {
					temp = scr[j];
					temp1 = str[j];
					scr[j] = scr[j + 1];
					str[j] = str[j + 1];
					scr[j + 1] = temp;
					str[j + 1] = temp1;
					xch++;
				}
			}
			if (xch == 0) {
				break;
			}
		}
	}

	/**
	 * Expects name@score/name*score~name^score(name)score!name#score%name&score_ and cuts each
	 * field by the first occurrence of its marker. An exception, such as from a null or short
	 * string, stops parsing; slots filled before it keep their new values and the rest keep their
	 * old ones.
	 */
	void loadScores(String store) {
		try {
			str[0] = store.substring(0, store.indexOf('@'));
			scr[0] = Integer.parseInt(store.substring(store.indexOf('@') + 1,store.indexOf('/')));
			str[1] = store.substring(store.indexOf('/') + 1, store.indexOf('*'));
			scr[1] = Integer.parseInt(store.substring(store.indexOf('*') + 1, store.indexOf('~')));
			str[2] = store.substring(store.indexOf('~') + 1, store.indexOf('^'));
			scr[2] = Integer.parseInt(store.substring(store.indexOf('^') + 1, store.indexOf('(')));
			str[3] = store.substring(store.indexOf('(') + 1, store.indexOf(')'));
			scr[3] = Integer.parseInt(store.substring(store.indexOf(')') + 1, store.indexOf('!')));
			str[4] = store.substring(store.indexOf('!') + 1, store.indexOf('#'));
			scr[4] = Integer.parseInt(store.substring(store.indexOf('#') + 1,store.indexOf('%')));
			str[5] = store.substring(store.indexOf('%') + 1, store.indexOf('&'));
			scr[5] = Integer.parseInt(store.substring(store.indexOf('&') + 1,store.indexOf('_')));
		} catch (Exception e) {
		}
	}

	/**
	 * Loads the score table and sounds, reads the saved level into level and currlevel, resets
	 * menu state, then starts the tick and shows Intro at the loading screen.
	 */
	public void startApp() {
		// startApp runs again when the phone resumes the MIDlet after pauseApp; the game then
		// goes on where it was, with its one timer.
		if (display.getCurrent() != null) {
			return;
		}
		//Reads the Save Game DataBase To Check Previous Scores
				store = SaveGame.getGameData();
				loadScores(store);
				// Each player is prefetched now so starting it later from paint or a key handler
				// does not have to load the resource first.
				try {
		      intros=Manager.createPlayer(getClass().getResourceAsStream("/1intro.mid"),"audio/midi");
		      intros.prefetch();
		      intros.realize();
		    
		  	  scollec=Manager.createPlayer(getClass().getResourceAsStream("/fire.mid"),"audio/midi");
		  	  scollec.prefetch();
		  	  scollec.realize();
		  		
			  desSound=Manager.createPlayer(getClass().getResourceAsStream("/collect.mid"),"audio/midi");
			  desSound.prefetch();
			  desSound.realize(); 
		  } 
		  catch (IOException e) 
		  {
			  System.out.println(""+e);
		  }
		  catch (MediaException e)
			{
		      System.out.println(""+e);
			} 	
		try {
			    	try {
			 			// Opened with create true, so a first run gets an empty store and record[]
			 			// stays null. The buffer grows to the largest record; getRecord returns
			 			// the byte count so shorter records are not padded. Example: a record
			 			// holding "2" makes record[0] "2".
			 			spaceman = RecordStore.openRecordStore("spaceman",true);
			 			
						byte[] raw = new byte[1];
						
						for (int i = 1; i <= spaceman.getNumRecords(); i++)
						{
							int size = spaceman.getRecordSize(i);
							
							if (size > raw.length)
							{
								raw = new byte[size];
							}
							
							int len = spaceman.getRecord(i,raw,0);
							
							record[i - 1] = new String(raw, 0, len);
						}
						
						spaceman.closeRecordStore();										
							
					}
			 		
					catch (Exception ex)
					{
				 		ex.printStackTrace();
					}
					
					try
					{
						// The saved record holds the level reached; without one both level and
						// currlevel are 1.
						if(record[0] != null)
						{
							level = Integer.parseInt(record[0]);
						}
						else
						{
							level = 1;
						}
							
						// currlevel limits the level-select cursor; a stored 0 is raised to 1 so
						// level 1 is always selectable.
						currlevel = level;
						
						if(currlevel == 0)
						{			
						     currlevel = 1;
						}
					}
					catch(Exception ex)
					{
						System.out.println("exception is here");
					}
					}
				 catch (Exception e) 
				{
					e.printStackTrace();
				}
		// Each start of the MIDlet resets the static menu and game state.
		game = 0; gameend = 0; screen = 0;
		count = 0; sound = 0; dn = 0; dn1 = 0;
		Distance = 0;  ringsPassed = 0; life1 = 3;
		
		store = SaveGame.getGameData();
		loadScores(store);
		

		// Delay 0, period 60 ms: every movement step in GameCanvas is per tick, so changing the
		// period changes game speed.
		timer.schedule(mover, 0, 60);
		display.setCurrent(intro);
	
	}

	public void pauseApp() {
	}

	/**
	 * Writes the reached level on every destroy, whether from the exit menu items or from the
	 * platform.
	 */
	public void destroyApp(boolean unconditional) {
		gameCanvas.setDataBase();
	}

	/**
	 * Static so it holds the MIDlet explicitly; it runs on the Timer's thread and only requests
	 * repaints or network steps.
	 */
	static class FieldMover extends TimerTask {

		private final KingdomofHell_N60 midlet;

		FieldMover(KingdomofHell_N60 midlet) {
			this.midlet = midlet;
		}

		/**
		 * Any screen other than 11, 12 and 20 goes to Intro, which covers the loading, menu and
		 * text screens.
		 */
		public void run() {
			if (KingdomofHell_N60.screen == 20) {
				midlet.gameCanvas.scroll();
			} else if (KingdomofHell_N60.screen == 11) {
				midlet.subPts.scroll();
			} else if (KingdomofHell_N60.screen == 12) {
				midlet.shwScr.scroll();
			} else {
				midlet.intro.scroll1();
			}
		}

	}

	/**
	 * Form that downloads and lists the online top ten. Timer ticks drive it through cnt: Intro
	 * sets cnt to 1, the next tick shows a wait message, the following tick runs getScore, and cnt
	 * stops at 4 so the download happens once per form.
	 */
	static class ShowScore extends Form implements CommandListener {

		/**
		 * Rows of name and score, TOP + 1 rows so the parser has room for the empty row it opens
		 * after the last pair.
		 */
		private String score[][];
		private String str; // For storing Reads
		private Command cmBack; // Back command
		private Alert altErr; // For showing error messages
		int cnt;
		HttpConnection c;
		public static final int TOP = 10;
		public static final int ROW = 10;
		public static final int COL = 2;
		private final KingdomofHell_N60 midlet;
		

		ShowScore(KingdomofHell_N60 midlet) {
			super("Hall of fame");

			this.midlet = midlet;

			cmBack = new Command("Back", Command.BACK, 1); // added once the scores are shown
			setCommandListener(this); // Setting command Listner to the form        
		}

		/**
		 * cnt goes 1, 2, 3, 4 and stays at 4, so the wait message and the fetch each happen on one
		 * tick only.
		 */
		public void scroll() {
			if (cnt == 1) {
				append("Please wait while retrieving online scores...");
			}
			if (cnt == 2) {
				getScore();
			}
			if (cnt <= 3) {
				cnt++;
			}
		}

		/**
		 * Runs on the Timer thread, so no other tick is handled until the request returns. Reads
		 * the reply body into str and hands it to formatScore; any exception returns to the main
		 * menu.
		 */
		public void getScore() {
			InputStream in = null; // input Stream for Reading
			try {
				// Declarearions
				int ch; // For storing Readed Char.
				int len; // Set total bytes to be read
				            														
				score = null;
				score = new String[TOP + 1][COL]; // Creating an array

				str = ""; // String for storing scores

				// The query names the game, series 60 and the count of rows wanted, matching TOP.
				c = (HttpConnection) Connector.open(midlet.server + "/wapsite/ShowScore.asp?game=KingdomofHell_N60&series=60&top=10");
				
				/* open the InputStream & Read from it */
				in = c.openInputStream(); // Creating an input stream              
				// The return values are not used; these calls only read the reply headers before
				// the body.
				c.getType(); // Reading the content type
				len = (int) c.getLength(); // Setting total bytes to be read
				c.getResponseCode(); // If got any error while connecting

				// With a known length the whole body is read at once; without one (length -1) it is
				// read byte by byte until end of stream. Each byte is taken as one character, so
				// only single-byte text comes through intact.
				if (len > 0) // If bytes are returned get them all
				{
					byte[] raw = new byte[len]; // Raw word to contain all len
					new DataInputStream(in).readFully(raw); // Reading the stream
					for (int u = 0; u < raw.length; u++) // Parse All charactes
					{
						str = str + (char) raw[u]; // add the chanracter one by one.
					}
				} else // else try to read all
				{
					// Used when getLength reports no length (-1) or zero.
					while ((ch = in.read()) != -1) // Read the characters
					{
						str = str + (char) ch; // Store those read char.
					}
				}
				formatScore(); // Format the score.
			} // if exception occoured send control to the main menu            
			catch (Exception e) {
				// screen 2 before setCurrent, so the next tick repaints the main menu rather than
				// calling this form again.
				screen = 2; // set screen
				while (size() > 0) {
					delete(size() - 1);
				}

				midlet.display.setCurrent(altErr);
				midlet.display.setCurrent(midlet.intro);
				e.printStackTrace();
			}
			finally {
				// close the connection
				try {
					c.close();
					c = null;
					in.close();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}

		/**
		 * Splits str on the two-character separator "~~", alternating name and score per row.
		 * Example: "AAA~~500~~BBB~~300~~" gives rows {AAA,500} and {BBB,300}, and leaves row 2
		 * with an empty name, which the display loop skips.
		 */
		private void formatScore() {
			try {
				delete(0); //delete please wait... message

				//Parsing the score

				int k = 0;
				int f = 0;
				score[k][f] = "";
				// On a separator, f 0 moves to the score column and f 1 moves to the next row; g++
				// skips the second '~'.
				for (int g = 0; g < str.length(); g++) {
					if (str.charAt(g) == '~' && str.charAt(g + 1) == '~') {
						if (f == 1) {
							k++;
							f = 0;
						} else {
							f++;
						}
						score[k][f] = "";
						g++;
					} else {
						score[k][f] = score[k][f] + str.charAt(g);
					}
				}

				// Dis playing the scores
				try {
					while (size() > 0) {
						delete(size() - 1);
					}
					append("Top " + TOP + " scores\n");

					// A first name of literally "null" or empty counts as no scores at all.
					if (!score[0][0].equals("null") && score[0][0].length() != 0) {
						for (int i = 0; i < TOP; i++) {
							// Rows without a name or with a score of "null" are left out, but
							// numbering still follows the row index.
							if (score[i][0] != null && score[i][0].length() != 0 && !score[i][1].equals("null")) {
								append("" + (i + 1) + ". " + score[i][0] + " - " + score[i][1] + "\n");
							}
						}
					} else {
						append("No Scores Submitted");
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				// Back is offered only once the list has been shown.
				addCommand(cmBack);	// adding back command to form
			} catch (Exception e) {
			}
		}

		/**
		 * Empties the form and returns to the main menu; the connection close is tried again here
		 * and any error is only printed.
		 */
		public void commandAction(Command c, Displayable s) {
			if (c == cmBack) { // When back command is pressed

				// Delete the form 

				while (size() > 0) {
					delete(size() - 1);
				}
				try {
					this.c.close();
					this.c = null;
					System.gc();
				} catch (Exception e) {
					e.printStackTrace();
				}
				screen = 2; // setting screen
				midlet.display.setCurrent(midlet.intro); // Setting current screen to Main menu
				removeCommand(cmBack);
			}
		}
	}

	/**
	 * Form that uploads one name and score. setData fills it and sets cnt to 0, so nothing is sent
	 * until OK sets cnt to 1; the next timer tick then calls subPoints. checkSub counts OK and Try
	 * Again presses so only the first one re-arms a send.
	 */
	static class SubmitPoints extends Form implements CommandListener {

		Command cmCancel, cmOK, cmTry;
		TextField txtName;
		String strName;
		int checkSub, cnt, points;
		HttpConnection conn = null; // Connection for submitting points
		private final KingdomofHell_N60 midlet;

		SubmitPoints(KingdomofHell_N60 midlet) {
			super("Submit Points");

			this.midlet = midlet;

			cmOK = new Command("OK", Command.SCREEN, 1);
			cmTry = new Command("Try Again", Command.SCREEN, 1);
			cmCancel = new Command("Cancel", Command.CANCEL, 1);

			addCommand(cmCancel);
			setCommandListener(this);
			cnt = 1;
		}

		/**
		 * Called on every tick while screen is 11; sends only when cnt is 1.
		 */
		public void scroll() {
			if (cnt == 1) {
				subPoints();
			}
		}

		/**
		 * On success returns to the main menu; on failure offers Try Again and shows "Connection
		 * Failed".
		 */
		public void subPoints() {
			try {
				// Spaces in the name become '_' before it goes into the query string.
				conn = (HttpConnection) Connector.open(midlet.server + "/wapsite/SubmitScore.asp?game=KingdomofHell_N60&name=" + strName.replace(' ', '_') + "&score=" + points + "&series=60");
				// Reading the response code makes the request go out; any status counts as
				// success, only a thrown exception counts as failure.
				conn.getResponseCode();
				conn.close();
				while (size() > 0) {
					delete(size() - 1);
				}
				removeCommand(cmOK);
				removeCommand(cmTry);
				screen = 2;
				midlet.display.setCurrent(midlet.intro);
			} catch (Exception e) {
				e.printStackTrace();
				removeCommand(cmOK);
				addCommand(cmTry);
				while (size() >= 1) {
					delete(size() - 1);
				}
				// Reset so the next Try Again press passes the checkSub == 1 test.
				checkSub = 0;
				append("Connection Failed\n");
			}
		}

		public void commandAction(Command c, Displayable s) {
			// Cancel always returns to the main menu; closing a connection that is already closed
			// or null only prints an error.
			if (c == cmCancel) {
				while (size() > 0) {
					delete(size() - 1);
				}
				removeCommand(cmOK);
				removeCommand(cmTry);
				try {
					conn.close();
					conn = null;
					System.gc();
				} catch (Exception e) {
					e.printStackTrace();
				}
				screen = 2;
				midlet.display.setCurrent(midlet.intro);
				checkSub = 0;
			} else if (c == cmOK) {
				// Every press appends the wait message, but only the first press after setData or
				// a failure re-arms the send.
				checkSub++;
				append("Submiting your score please wait...");
				if (checkSub == 1) {
					// the next timer tick sends it, once
					cnt = 1;
				}
			} else if (c == cmTry) {
				checkSub++;
				if (checkSub == 1) {
					cnt = 1;
					// Keeps the first item, the "Connection Failed" line, and replaces any older
					// wait message.
					while (size() > 1) {
						delete(size() - 1);
					}
					append("Submiting your score please wait...");
				}
			}
		}

		/**
		 * Must be called after construction: it sets cnt to 0, overriding the constructor's 1, so
		 * the form waits for OK.
		 */
		public void setData(int points, String name) {
			this.points = points;
			cnt = 0;
			checkSub = 0;
			strName = name;
			append("Name " + name + "\n" + "Score " + points + "\n");
			addCommand(cmOK);
		}

		public int getData() {
			return points;
		}
	}

	/**
	 * Name form with a 7-character field. The constructor replaces the MIDlet's name field, so
	 * commandAction reads the field of the most recently built form.
	 */
	static class Entername extends Form implements CommandListener {

		private Command cmCancel;
		private Command cmOK;
		private final KingdomofHell_N60 midlet;

		Entername(KingdomofHell_N60 midlet) {
			super("Enter Your Name");
			
			this.midlet = midlet;

			cmOK = new Command("OK", Command.SCREEN, 1);
			cmCancel = new Command("Cancel", Command.CANCEL, 1);
			midlet.name = new TextField("Your name:", "", 7, TextField.ANY);
			addCommand(cmOK);
			addCommand(cmCancel);
			append(midlet.name);
			setCommandListener(this);
		}

		public void commandAction(Command c, Displayable s) {
			// An empty name is ignored and the form stays up. Otherwise the score goes into slot
			// 5, the six slots are sorted and the top table is saved.
			if (c == cmOK) {
				if (midlet.name.getString().length() != 0) {
					midlet.name1 = midlet.name.getString();
					midlet.scr[5] = midlet.score1;
					midlet.str[5] = midlet.name1;
					midlet.Sorting();
					// Same marker layout that loadScores parses.
					midlet.store = midlet.str[0] + "@" + midlet.scr[0] + "/" + midlet.str[1] + "*" + midlet.scr[1] + "~" + midlet.str[2] + "^" + midlet.scr[2] + "(" + midlet.str[3] + ")" + midlet.scr[3] + "!" + midlet.str[4] + "#" + midlet.scr[4] + "%" + midlet.str[5] + "&" + midlet.scr[5];
					SaveGame.saveGame(midlet.store);
					gameend = 1;
					// Only a player who chose to submit online goes on to the upload; otherwise the
					// score is kept locally and the menu returns.
					if (midlet.submitOnline == true) {
						screen = 11;
						midlet.subPts = new SubmitPoints(midlet);
						midlet.subPts.setData(midlet.score1, midlet.name1);
						midlet.display.setCurrent(midlet.subPts);
					} else {
						screen = 2;
						midlet.display.setCurrent(midlet.intro);
					}
				}
			} else if (c == cmCancel) {
				screen = 2;
				midlet.display.setCurrent(midlet.intro);
			}
		}
	}
	
	/**
	 * Inner class so it reads the MIDlet's h and shared ran. Used for the two obstacles, the bonus
	 * item and the level-3 ring; each starts at y = h, just below the screen.
	 */
	class Obscales {

		public int type = 0;
		public int pos = 0;
		public int x = 0, y;

		public Obscales() {
			y = h ;
		}
		/**
		 * Picks type in 0..obscales-1 and one of three lanes. Math.abs of the remainder keeps the
		 * value in range: nextInt() -7 with obscales 6 gives -1, so type 1.
		 */
		public void gen_Rand(int obscales) {
			type = Math.abs(ran.nextInt() % obscales);
			// Lanes 0, 1, 2 become x 20, 60, 100.
			pos = Math.abs(ran.nextInt() % 3);
			if (pos == 0) {
				x = 20;
			} else if (pos == 1) {
				x = 60;
			} else if (pos == 2) {
				x = 100;
			}
		}
	}

	/**
	 * The play screen. Each paint draws one frame and also moves everything: background,
	 * obstacles, bonus, ring and fire all rise, the hero falls unless a collision test has put him
	 * on something. Key handlers only set flags and directions that the next paint acts on.
	 */
	public static class GameCanvas extends FullCanvas {

		/**
		 * bgy scrolls the background; manx and many are the hero's position; miles and miles1 are
		 * added to the y of obstacles 0 and 1; grayX and grayY place the crumbling stone; the fire
		 * fields place the level-3 fires.
		 */
		int bgx, bgy, manx, many, rtmp, z, planeX, grayX, grayY, ringX, ringY, fireX,fireY,f_fireY,f_fireX,ff_fireX,ff_fireY, miles,miles1,c_miles;
		int musicX,musicY,s_Count;
		/**
		 * man_state 1 means the hero stands on something, 0 that he falls; dir 1 or 2 walks left
		 * or right on a platform; motion 1 or 2 drifts left or right while falling; health_Count
		 * runs 0..36; continue_next counts FIRE presses on the level-end screens.
		 */
		byte cntman, dir, man_state, motion,gray_Count, status, Obj_type,jump_count,jump_count1,health_Count,continue_next,root_count,leavesX,count1,VibrateX,fire_Count;
		boolean Draw_music,second_Hit,first_Hit,forth_Hit,forthHit1,right_move,left_move,man_slip_start,man_slip_start1,Immunity;
		boolean start_Level,level_Change,jump_Flag,Vibrate_man,Vibrate_man1,draw_Rings,level_Complete,Enter_Door,draw_Fire,draw_folling_Fire;
		private Random rand;
		public Obscales obstacles[];
		public Obscales bonus_Items;
		Obscales ring_Items;
		public DirectGraphics dg;
		String[] level1Text, level2Text, level3Text,level_Unsuccessful,level_Successful;
		private final KingdomofHell_N60 midlet;
		
		/**
		 * Sets the starting layout: obstacles staggered at y 216 and 300, hero at x 60, plane
		 * off-screen at -50, door scene hero at (120, 4). level_Complete starts true so the first
		 * level end plays the door scene.
		 */
		public GameCanvas(KingdomofHell_N60 midlet) {
			this.midlet = midlet;
			rand = new Random();
			obstacles = new Obscales[]{this.midlet.new Obscales(), this.midlet.new Obscales()};
			bonus_Items = this.midlet.new Obscales();
			ring_Items = this.midlet.new Obscales();
			level1Text = new String[] {"It's way too insane ","out here dudes! Get ","the hell out of ","Heaven! Reach the","ground and get as ","far down as possible, ","before the angels find ","out you're gone. And ", "watch your step!"};
			level2Text = new String[] {"You're full of the","devil aren't you? I","like that! The angels", "have realized that","you've escaped and","are out in force to ","bring you back.","Continue your journey","towards the Gates of","Hell and beware of ","their musical notes...","or there'll be hell ","to pay!"};
			level3Text = new String[] {"I'm impressed! You ","have what it takes to","be the big daddy of","the bad boys! Proceed","toward the gates of","Hell, where Satan","himself awaits you.","But to enter the land","of the Partying Dead,","you need to pass","through at least 5","Rings of Sin to prove","yourself worthy of","dancing with the Devil! "};
			level_Unsuccessful = new String[] {"You aint bad ","enough Daddy-O!"};
			level_Successful = new String[] {"Say hello girls, ","to the newest ","member of Hell's",  "Angels!"};
	   
		    bgx = 0; bgy =0; dir = 0; manx = 60; man_state = 0;
			motion = 0; planeX = -50; gray_Count = 0; right_move = true;
			midlet.life1 = 3; obstacles[0].y = 216; obstacles[1].y = 300; leavesX = 15; VibrateX = 46;
			ringX =40; ringY = ring_Items.y; draw_Rings = true; level_Complete = true;
			midlet.c_manx = 120; midlet.c_many = 4; draw_Fire = true; 
			fireX = 50;  fireY  = 240; f_fireX = 34;
		}

		public void paint(Graphics g) {
			
			// Paused frames skip the whole update, so nothing moves until pause is toggled off.
			if (!midlet.checkPause) {
				try {
                  // Stops the menu music on every frame; errors, including a missing player, are
                  // swallowed.
                  midlet.intros.stop();
				} 				
				catch (Exception ex1) {						
				}
				
				// Fetched again each paint because the Graphics passed in may change; used for
				// flipped and rotated images.
				dg = DirectUtils.getDirectGraphics(g);
				
				 // Only the current level's background is kept: CreateImages nulls the others, so
				 // a null background for the current level means it was just entered. Bonus draws
				 // differ per level: 2 kinds on level 1, 5 on level 2, 4 on level 3, plus a ring
				 // kind.
				 if (start_Level) {
					 try {
					if (midlet.level1_Bg == null && midlet.level == 1) {
						bonus_Items.gen_Rand(2);
						CreateImages(midlet.level);
					} else if (midlet.level2_Bg == null && midlet.level == 2) {
						bonus_Items.gen_Rand(5);
						CreateImages(midlet.level);
					} else if (midlet.level3_Bg == null && midlet.level == 3) {
						bonus_Items.gen_Rand(4);
						ring_Items.gen_Rand(6);
						CreateImages(midlet.level);
					} 				
				} catch (Exception e) {
				}
				// At one paint per 60 ms tick, level 1's 300 frames take about 18 seconds.
				midlet.Distance++;
				// The background is drawn twice, at bgy and bgy + h, so rising 2 px a frame leaves
				// no gap; at -h it jumps back to -2. With h 208: 0, -2, ..., -208, then -2.
				if (bgy > -midlet.h) {
					bgy -= 2;
				} else if (bgy <= -midlet.h) {
					bgy = -2;
				}
				if (midlet.level == 1) {
					g.drawImage(midlet.level1_Bg, bgx, bgy + midlet.h, TL);
					g.drawImage(midlet.level1_Bg, bgx, bgy, TL);
				} else if (midlet.level == 2) {
					g.drawImage(midlet.level2_Bg, bgx, bgy + midlet.h, TL);
					g.drawImage(midlet.level2_Bg, bgx, bgy, TL);
				} else if (midlet.level == 3) {
					g.drawImage(midlet.level3_Bg, bgx, bgy + midlet.h, TL);
					g.drawImage(midlet.level3_Bg, bgx, bgy, TL);
				}
				// THis is for musician.
				if (Draw_music) {
					if (count1 <= 6) {
						g.drawImage(midlet.level1[22], musicX -= 2, musicY, TL);
					} else if (count1 >= 6 && count1 <= 12) {
						g.drawImage(midlet.level1[23], musicX += 2, musicY, TL);
					} else if (count1 >= 12 && count1 <= 24) {
						g.drawImage(midlet.level1[24], musicX -= 2, musicY, TL);
					}
					if (count1 < 24) {
						count1++;
						musicY -= 8;
					} else if (count1 >= 24) {
						count1 = 0;
					}
					if (musicY < 10) {
						Draw_music = false;
					}
				}
				// Obstacles drawn before the hero: on level 2 and up type 0 is the brown block and
				// types 1 and 2 are leaves at leavesX; on level 1 type 2 is the plane. Level-1
				// types 0 and 1 are drawn after the hero further down, so they overlap him.
				if (obstacles[0].type == 0) {
					if(midlet.level >= 2)
					{
						g.drawImage(midlet.level1[6], obstacles[0].x, obstacles[0].y + miles, TL);
						
					}
				}
				else if (obstacles[0].type == 1) {
					if (midlet.level >= 2) {
						g.drawImage(midlet.level1[25], leavesX, obstacles[0].y + miles, TL);
						
					}
				} 
				else if (obstacles[0].type == 2) {
					if (midlet.level == 1) {
						// planeX is shared by both obstacles and advances 2 px in each branch that
						// draws it; it wraps at 240 back to -38.
						g.drawImage(midlet.level1[3], planeX += 2, obstacles[0].y + miles, TL);
						
					} else if(midlet.level >= 2) {
						g.drawImage(midlet.level1[25], leavesX, obstacles[0].y + miles, TL);
					}
				}
				else if (obstacles[0].type == 3) {
					g.drawImage(midlet.level1[4], obstacles[0].x, obstacles[0].y + miles, TL);
					
				}
				else if (obstacles[0].type == 4) {
					g.drawImage(midlet.level1[5], obstacles[0].x, obstacles[0].y + miles, TL);
					
				}
				else if (obstacles[0].type == 5) {
					g.drawImage(midlet.level1[6], obstacles[0].x, obstacles[0].y + miles, TL);
					
				}
				//IMAGE FOR THE 2ND FALLING OBSTICLE..! =>
				if (obstacles[1].type == 0) {
					if(midlet.level >= 2) {
						count++;
							
							// A note starts from the angel's position only when none is in flight.
							if (!Draw_music) {
								musicX = obstacles[1].x;
								musicY = obstacles[1].y;
								Draw_music = true;
							}
						if(obstacles[1].pos == 0){
							obstacles[1].x=  60;
						}
						g.drawImage(midlet.level1[13], obstacles[1].x-5, obstacles[1].y + miles1-12, TL);
						if (count < 6) {
							g.drawImage(midlet.level1[15], obstacles[1].x -5, obstacles[1].y + miles1-12, TL);
							g.drawImage(midlet.level1[18], obstacles[1].x + 10, obstacles[1].y + miles1, TL);
							g.drawImage(midlet.level1[20], obstacles[1].x + 10, obstacles[1].y + miles1, TL);
							g.drawImage(midlet.level1[17], obstacles[1].x, obstacles[1].y + miles1+5, TL);
						} 
						else if(count >= 6 && count <= 12) {
							g.drawImage(midlet.level1[14], obstacles[1].x-5, obstacles[1].y + miles1-12, TL);
							g.drawImage(midlet.level1[19], obstacles[1].x + 10, obstacles[1].y + miles1, TL);
							g.drawImage(midlet.level1[21], obstacles[1].x + 10, obstacles[1].y + miles1, TL);
							g.drawImage(midlet.level1[16], obstacles[1].x, obstacles[1].y + miles1+5, TL);
						}
						g.drawImage(midlet.level1[12], obstacles[1].x, obstacles[1].y + miles1, TL);
						if(count >= 12) {
							count = 0;
						}
					}
				}
				else if (obstacles[1].type == 1) {
					if (midlet.level == 1) {
						g.drawImage(midlet.level1[2], obstacles[1].x, obstacles[1].y + miles1, TL);
						
					} else if(midlet.level >= 2) {
						dg.drawImage(midlet.level1[25], leavesX + 100, obstacles[1].y + miles1, TL,DirectGraphics.FLIP_HORIZONTAL);
					}
				}
				else if (obstacles[1].type == 2) {
					if (midlet.level == 1) {
						g.drawImage(midlet.level1[3], planeX += 2, obstacles[1].y + miles1, TL);
						
					} else if(midlet.level >= 2) {
						dg.drawImage(midlet.level1[25], leavesX + 100, obstacles[1].y + miles1, TL,DirectGraphics.FLIP_HORIZONTAL);
					}
				}
				else if (obstacles[1].type == 3) {
					g.drawImage(midlet.level1[4], obstacles[1].x, obstacles[1].y + miles1, TL);
					
				}
				else if (obstacles[1].type == 4) {
					g.drawImage(midlet.level1[5], obstacles[1].x, obstacles[1].y + miles1, TL);
					
				}
				else if (obstacles[1].type == 5) {
					g.drawImage(midlet.level1[6], obstacles[1].x, obstacles[1].y + miles1, TL);
					
				}
				// Standing on a grey stone of obstacle 0 starts a 20-frame break: up to frame 7
				// the hero stands; at frame 8 the stone becomes type 10, which no draw or test
				// handles, so it vanishes; frames 8 to 20 draw pieces falling 4 to 6 px a frame.
				if (forth_Hit) {
					gray_Count++;
					if (gray_Count < 8) {
						man_state = 1;
					} else if (gray_Count == 8) {
						man_state = 0;
						if (obstacles[0].type == 4) {
							obstacles[0].type = 10;
						}
					}
					if (gray_Count >= 8 && gray_Count <= 10) {
						g.drawImage(midlet.level1[7], grayX, grayY, TL);
					} else if (gray_Count >= 11 && gray_Count < 14) {
						g.drawImage(midlet.level1[8], grayX, grayY += 4, TL);
					} else if (gray_Count >= 14 && gray_Count < 17) {
						g.drawImage(midlet.level1[9], grayX, grayY += 6, TL);
					} else if (gray_Count >= 18 && gray_Count <= 20) {
						g.drawImage(midlet.level1[10], grayX, grayY += 6, TL);
					}
					// forth_Hit is cleared here because the collision test stops running once the
					// stone is type 10.
					if (gray_Count >= 20) {
						man_state = 0;
						if (forth_Hit) {
							forth_Hit = false;
						}
						gray_Count = 0;
						grayX = 0;
						grayY = 0;
					}
				}//ON THE GRAY STONE THE HOLE IMAGE SHOWS ON THE GREY STONE AND ITS ANIMATED.
				else if(forthHit1) {
					gray_Count++;
					if(gray_Count < 8) {
						man_state = 1;
					}
					else if(gray_Count == 8) {
						man_state = 0;
						if(obstacles[1].type == 4) {
							obstacles[1].type = 10;
						}
					}
					if(gray_Count >= 8 && gray_Count <= 10) {
						g.drawImage(midlet.level1[7], grayX, grayY, TL);
						
					}
					else if(gray_Count >= 11 && gray_Count < 14) {
						g.drawImage(midlet.level1[8], grayX, grayY+=4, TL);
					}
					else if(gray_Count >= 14 && gray_Count < 17) {
						g.drawImage(midlet.level1[9], grayX, grayY+=6, TL);
					}
					else if(gray_Count >= 18 && gray_Count <= 20) {
						g.drawImage(midlet.level1[10], grayX, grayY+=6, TL);
					}
					if(gray_Count >= 20) {
						man_state = 0;
						if(forthHit1) {
							forthHit1 = false;
						}
						gray_Count = 0;
						grayX = 0;
						grayY = 0;
					}
				}
				// Images for the bonus items
				if (bonus_Items.type == 0) {
					g.drawImage(midlet.Bottle, bonus_Items.x, bonus_Items.y + 10, TL);
					
				} 
				else if (bonus_Items.type == 1) {
					g.drawImage(midlet.devil, bonus_Items.x, bonus_Items.y + 10, TL);
					
				} else if (bonus_Items.type == 2) {
					g.drawImage(midlet.rockstar, bonus_Items.x, bonus_Items.y + 10, TL);
				} else if(bonus_Items.type == 3) {
					g.drawImage(midlet.gitar, bonus_Items.x, bonus_Items.y + 10, TL);
				} else if(bonus_Items.type == 4) {
					g.drawImage(midlet.trident, bonus_Items.x, bonus_Items.y + 10, TL);
				}
				// The item rises 6 px a frame; once above the top it is re-rolled and restarts at
				// h + 40. On level 1 with one life the draw widens to 3 kinds so the extra-life
				// item can appear.
				if (bonus_Items.y < 0) {
					if (midlet.life1 == 1 && midlet.level == 1) {
						bonus_Items.gen_Rand(3);
						bonus_Items.y = midlet.h + 40;
					} else if(midlet.life1 == 1 && midlet.level >= 2) {
						bonus_Items.gen_Rand(5);
						bonus_Items.y = midlet.h + 40;
						}
					else {
						 if (midlet.level == 1) {
							bonus_Items.gen_Rand(2);
						} else if(midlet.level >= 2) {
							bonus_Items.gen_Rand(5);
						}
						bonus_Items.y = midlet.h + 40;
						}
				} 
				else {
					bonus_Items.y -= 6;
				}
				// Health bar: a red fill health_Count / 2 px wide over the health icon, so the cap
				// of 36 gives 18 px.
				g.drawImage(midlet.health, manx + 5, many - 5, TL);
				g.setColor(255, 0, 0);
				g.fillRect(manx + 5, many - 5, (health_Count/2), midlet.health.getHeight());
				
				// Walking frames by cntman 0..7: 0-2, 3-4 and 5-7 pick the three walk images.
				if (dir == 1 && man_state == 1) {
					if (cntman < 3) {
						g.drawImage(midlet.Walk1L, manx, many + 5, TL);
					} else if (cntman < 5) {
						g.drawImage(midlet.Walk2L, manx, many + 5, TL);
					} else if (cntman < 8) {
						g.drawImage(midlet.Walk3L, manx, many + 5, TL);
					}
					cntman++;
					if (cntman >= 8) {
						cntman = 0;
					}
				} else if (dir == 2 && man_state == 1) {
					if (cntman < 3) {
						g.drawImage(midlet.Walk1, manx, many + 5, TL);
					} else if (cntman < 5) {
						g.drawImage(midlet.Walk2, manx, many + 5, TL);
					} else if (cntman < 8) {
						g.drawImage(midlet.Walk3, manx, many + 5, TL);
					}
					cntman++;
					if (cntman >= 8) {
						cntman = 0;
					}
				}
				else if(dir == 0 && man_state == 1) {
					if((many <= 34 || manx > midlet.w - 30 || manx < 10 || Immunity) && health_Count < 36) {
						health_Count++;
					}
					if(jump_count <= 2) {
						if(right_move) {
							g.drawImage(midlet.man_jump_R3, manx, many+5, TL);
							
						}
						else if(left_move) {
							g.drawImage(midlet.man_jump_L3, manx, many+5, TL);
						}
					}
					else if(jump_count >= 3 && jump_count <= 5) {
						if(many > 32 && manx < midlet.w - 30 && manx > 10 && !Immunity) {
						g.drawImage(midlet.stand11, manx, many+5, TL);
						}else if(jump_count % 2 == 0) {
							g.drawImage(midlet.stand11, manx, many+5, TL);
						}
					}
					else if(jump_count >= 6 && jump_count <= 10) {
						if(many > 32 && manx < midlet.w - 30 && manx > 10 && !Immunity) {
						g.drawImage(midlet.stand22, manx, many+5, TL);
						}else if(jump_count % 2 == 0) {
							g.drawImage(midlet.stand22, manx, many+5, TL);
						}
					}
					if(right_move && jump_count > 2){
						if(many > 32 && manx < midlet.w - 30 && manx > 10 && !Immunity) {
							g.drawImage(midlet.stand1, manx, many+5, TL);
						} else if(jump_count % 2 == 0) {
							g.drawImage(midlet.stand1, manx, many+5, TL);
						}
					}
					else if(left_move && jump_count > 2){
						if(many > 32 && manx < midlet.w - 30 && manx > 10 && !Immunity) {
						g.drawImage(midlet.stand2, manx, many+5, TL);
						} else if(jump_count % 2 == 0) {
							g.drawImage(midlet.stand2, manx, many+5, TL);
						}
					}
					// jump_count counts 0..10 once, then loops 3..10, so the landing frames show
					// only right after a landing.
					if(jump_count < 10) {
						jump_count++;
					}
					else if(jump_count >= 10) {
						jump_count = 3;
					}
				}
				// Icy stone: compares manx with half of each obstacle's x. Obstacles at x 20 and
				// 100 give 10 and 50; manx 8 slides left 3 px a frame, manx 60 slides right.
				if((man_slip_start || man_slip_start1) && dir == 0 && man_state == 1) {
					if(manx <= obstacles[0].x/2 && manx <= obstacles[1].x/2) {
						manx-=3;
					}
					else {
						manx+=3;
					}
				}
				
				// Falling facing right: jump_count1 runs 1..8 through three frames; under Immunity
				// health rises and the sprite blinks. The count resets at 8 and Immunity ends with
				// it.
				if (right_move && dir == 0 && man_state == 0) {
					jump_count = 0;
					jump_count1++;
					if(jump_count1 <= 2) {
						if(Immunity) {
							if(health_Count < 36) {
								health_Count++;
							}
							if(jump_count1 % 2 == 0) {
							g.drawImage(midlet.man_jump_R2, manx, many, TL);
							}
						}
						else if(jump_Flag) {
							g.drawImage(midlet.man_jump_R2, manx, many - 50, TL);
						}
						else {
							g.drawImage(midlet.man_jump_R2, manx, many, TL);
						} 
					}
					else if(jump_count1 >= 3 && jump_count1 <= 5) {
						if(Immunity) {
							if(health_Count < 36) {
								health_Count++;
							}
							if(jump_count1 % 2 == 0) {
							g.drawImage(midlet.man_jump_R2A, manx, many, TL);
							}
						}
						else if(jump_Flag) {
							g.drawImage(midlet.man_jump_R2, manx, many - 50, TL);
						}
						else {
							g.drawImage(midlet.man_jump_R2A, manx, many, TL);
						}
					}
					else if(jump_count1 >= 6 && jump_count1 <= 8) {
						if(Immunity) {
							if(health_Count < 36) {
								health_Count++;
							}
							if(jump_count1 % 2 == 0) {
							g.drawImage(midlet.man_jump_R2B, manx, many, TL);
							}
						}
						else if(jump_Flag) {
							g.drawImage(midlet.man_jump_R2, manx, many - 50, TL);
							jump_Flag = false;
						}
						else {
							g.drawImage(midlet.man_jump_R2B, manx, many, TL);
						}
					}
					if(jump_count1 >= 8) {
						jump_count1 = 0;
						Immunity = false;
					}
					
				} else if (left_move && dir == 0 && man_state == 0) {
					jump_count = 0;
                    jump_count1++;
					if(jump_count1 <= 2) {
						if(Immunity) {
							if(health_Count < 36) {
								health_Count++;
							}
							if(jump_count1 % 2 == 0) {
							dg.drawImage(midlet.man_jump_R2, manx, many, TL, DirectGraphics.FLIP_HORIZONTAL);
							}
						}
						else if (jump_Flag) {
							dg.drawImage(midlet.man_jump_R2, manx, many - 50, TL, DirectGraphics.FLIP_HORIZONTAL);
						}
						else {
							dg.drawImage(midlet.man_jump_R2, manx, many, TL, DirectGraphics.FLIP_HORIZONTAL);
						}
					}
					else if(jump_count1 >= 3 && jump_count1 <= 5) {
						if(Immunity) {
							if(health_Count < 36) {
								health_Count++;
							}
							if(jump_count1 % 2 == 0) {
							dg.drawImage(midlet.man_jump_R2A, manx, many, TL, DirectGraphics.FLIP_HORIZONTAL);
							}
						}
						else if(jump_Flag) {
							dg.drawImage(midlet.man_jump_R2, manx, many - 50, TL, DirectGraphics.FLIP_HORIZONTAL);
						}
						else {
							dg.drawImage(midlet.man_jump_R2A, manx, many, TL, DirectGraphics.FLIP_HORIZONTAL);
						}
					}
					else if(jump_count1 >= 6 && jump_count1 <= 8) {
						if(Immunity) {
							if(health_Count < 36) {
								health_Count++;
							}
							if(jump_count1 % 2 == 0) {
							dg.drawImage(midlet.man_jump_R2B, manx, many, TL, DirectGraphics.FLIP_HORIZONTAL);
							}
						}
						else if(jump_Flag) {
							dg.drawImage(midlet.man_jump_R2, manx, many - 50, TL, DirectGraphics.FLIP_HORIZONTAL);
							jump_Flag = false;
						}
						else {
							dg.drawImage(midlet.man_jump_R2B, manx, many, TL, DirectGraphics.FLIP_HORIZONTAL);
						}
					}
					if(jump_count1 >= 8) {
						jump_count1 = 0;
						Immunity =false;
					}
				}
				if (obstacles[0].type == 0) {
					if (midlet.level == 1) {
						g.drawImage(midlet.level1[1], obstacles[0].x, obstacles[0].y + miles, TL);
					}
					
				} 
				else if (obstacles[0].type == 1) {
					if (midlet.level == 1) {
						g.drawImage(midlet.level1[2], obstacles[0].x, obstacles[0].y + miles, TL);
					}
				}
				if (obstacles[1].type == 0) {
					if (midlet.level == 1) {
						g.drawImage(midlet.level1[1], obstacles[1].x, obstacles[1].y + miles1, TL);
					}
				} else if (obstacles[1].type == 1) {
					if (midlet.level ==1) {
						g.drawImage(midlet.level1[2], obstacles[1].x, obstacles[1].y + miles1, TL);
					}
				}
				// Level-1 walls: 8 tiles 26 px tall on each side, the right one rotated at x 166,
				// scrolling with bgy plus a copy h lower; the top strip repeats every 26 px at y
				// 27.
				if (midlet.level == 1) {
					for (int j = 0; j < 8; j++) {
						g.drawImage(midlet.level1[0], 0, bgy + 26 * j, TL);
						dg.drawImage(midlet.level1[0], 166, bgy + 26 * j, TL, DirectGraphics.ROTATE_180);
						g.drawImage(midlet.level1[0], 0, bgy + midlet.h + 26 * j, TL);
						dg.drawImage(midlet.level1[0], 166, bgy + midlet.h + 26 * j, TL, DirectGraphics.ROTATE_180);
						g.drawImage(midlet.level1[11], j * 26 -2, 27,TL);
					}
				}
				else if(midlet.level == 2) {
					// Level-2 walls: 24 rows 9 px apart per side, with a rock strip across the top
					// every 21 px.
					for(int i = 0; i < 24; i++) {
						// root_count cycles 0..28 each frame: 9-12 and 21-24 draw root image 2
						// (with image 6 on the top 8 rows), 13-20 draw image 3, and 0-8 and 25-28
						// draw images 1, 4, 5 by row band.
						if(root_count > 8 && (!(root_count > 24) || root_count > 28)) {
							if((root_count > 8 && root_count <= 12) || (root_count > 20 && root_count <= 24)) {
							g.drawImage(midlet.level2[2], 0, bgy + 9 * i, TL);
							dg.drawImage(midlet.level2[2], 164, bgy + 9 * i, TL, DirectGraphics.FLIP_HORIZONTAL);
							g.drawImage(midlet.level2[2], 0, bgy + midlet.h + 9 * i, TL);
							dg.drawImage(midlet.level2[2], 164, bgy + midlet.h + 9 * i, TL, DirectGraphics.FLIP_HORIZONTAL);
							if(i < 8) {
								g.drawImage(midlet.level2[6], 0, bgy + 9 * i, TL);
								dg.drawImage(midlet.level2[6], 164, bgy + 9 * i, TL, DirectGraphics.FLIP_HORIZONTAL);
								g.drawImage(midlet.level2[6], 0, bgy + midlet.h + 9 * i, TL);
								dg.drawImage(midlet.level2[6], 164, bgy + midlet.h + 9 * i, TL, DirectGraphics.FLIP_HORIZONTAL);
							}
							}
							else if((root_count > 12 && root_count <= 16) || (root_count > 16 && root_count <= 20)) {
							g.drawImage(midlet.level2[3], 0, bgy + 9 * i, TL);
							dg.drawImage(midlet.level2[3], 164, bgy + 9 * i, TL, DirectGraphics.FLIP_HORIZONTAL);
							g.drawImage(midlet.level2[3], 0, bgy + midlet.h + 9 * i, TL);
							dg.drawImage(midlet.level2[3], 164, bgy + midlet.h + 9 * i, TL, DirectGraphics.FLIP_HORIZONTAL);
							}
						}
						else {
						if(i < 8) {
							g.drawImage(midlet.level2[1], 0, bgy + 9 * i, TL);
							dg.drawImage(midlet.level2[1], 164, bgy + 9 * i, TL, DirectGraphics.FLIP_HORIZONTAL);
							g.drawImage(midlet.level2[1], 0, bgy + midlet.h + 9 * i, TL);
							dg.drawImage(midlet.level2[1], 164, bgy + midlet.h + 9 * i, TL, DirectGraphics.FLIP_HORIZONTAL);
						}
						else if(i >= 8 && i <= 16) {
							g.drawImage(midlet.level2[4], 0, bgy + 9 * i, TL);
							dg.drawImage(midlet.level2[4], 164, bgy + 9 * i, TL, DirectGraphics.FLIP_HORIZONTAL);
							g.drawImage(midlet.level2[4], 0, bgy + midlet.h + 9 * i, TL);
							dg.drawImage(midlet.level2[4], 164, bgy + midlet.h + 9 * i, TL, DirectGraphics.FLIP_HORIZONTAL);
						}
						else if(i > 16 && i <= 24) {
							g.drawImage(midlet.level2[5], 0, bgy + 9 * i, TL);
							dg.drawImage(midlet.level2[5], 164, bgy + 9 * i, TL, DirectGraphics.FLIP_HORIZONTAL);
							g.drawImage(midlet.level2[5], 0, bgy + midlet.h + 9 * i, TL);
							dg.drawImage(midlet.level2[5], 164, bgy + midlet.h + 9 * i, TL, DirectGraphics.FLIP_HORIZONTAL);
						}
						}
						g.drawImage(midlet.level2[0], i * 21 -2, 20, TL);
					}
					root_count++;
					if(root_count > 28) {
						root_count = 0;
					}
				}
				else if(midlet.level == 3) {
					// A ring is two halves side by side, the right one mirrored 19 px over; ring
					// kind 3, for example, uses Ring[7] and Ring[8].
					if(draw_Rings) {
						if(ring_Items.type == 0) {
							g.drawImage(midlet.Ring[1], ringX, ringY, TL);
							g.drawImage(midlet.Ring[2], ringX, ringY+5, TL);
							dg.drawImage(midlet.Ring[1], ringX+19, ringY, TL, DirectGraphics.FLIP_HORIZONTAL);
							dg.drawImage(midlet.Ring[2], ringX+19, ringY+5, TL, DirectGraphics.FLIP_HORIZONTAL);
						}
						else if(ring_Items.type == 1) {
							g.drawImage(midlet.Ring[3], ringX, ringY, TL);
							g.drawImage(midlet.Ring[4], ringX, ringY+5, TL);
							dg.drawImage(midlet.Ring[3], ringX+19, ringY, TL, DirectGraphics.FLIP_HORIZONTAL);
							dg.drawImage(midlet.Ring[4], ringX+19, ringY+5, TL, DirectGraphics.FLIP_HORIZONTAL);
						}
						else if(ring_Items.type == 2) {
							g.drawImage(midlet.Ring[5], ringX, ringY, TL);
							g.drawImage(midlet.Ring[6], ringX, ringY+5, TL);
							dg.drawImage(midlet.Ring[5], ringX+19, ringY, TL, DirectGraphics.FLIP_HORIZONTAL);
							dg.drawImage(midlet.Ring[6], ringX+19, ringY+5, TL, DirectGraphics.FLIP_HORIZONTAL);
						}
						else if(ring_Items.type == 3) {
							g.drawImage(midlet.Ring[7], ringX, ringY, TL);
							g.drawImage(midlet.Ring[8], ringX, ringY+5, TL);
							dg.drawImage(midlet.Ring[7], ringX+19, ringY, TL, DirectGraphics.FLIP_HORIZONTAL);
							dg.drawImage(midlet.Ring[8], ringX+19, ringY+5, TL, DirectGraphics.FLIP_HORIZONTAL);
						}
						else if(ring_Items.type == 4) {
							g.drawImage(midlet.Ring[9], ringX, ringY, TL);
							g.drawImage(midlet.Ring[10], ringX, ringY+5, TL);
							dg.drawImage(midlet.Ring[9], ringX+19, ringY, TL, DirectGraphics.FLIP_HORIZONTAL);
							dg.drawImage(midlet.Ring[10], ringX+19, ringY+5, TL, DirectGraphics.FLIP_HORIZONTAL);
						}
						else if(ring_Items.type == 5) {
							g.drawImage(midlet.Ring[11], ringX, ringY, TL);
							g.drawImage(midlet.Ring[12], ringX, ringY+5, TL);
							dg.drawImage(midlet.Ring[11], ringX+19, ringY, TL, DirectGraphics.FLIP_HORIZONTAL);
							dg.drawImage(midlet.Ring[12], ringX+19, ringY+5, TL, DirectGraphics.FLIP_HORIZONTAL);
						}
						else if(ring_Items.type == 6) {
							g.drawImage(midlet.Ring[13], ringX, ringY, TL);
							g.drawImage(midlet.Ring[14], ringX, ringY+5, TL);
							dg.drawImage(midlet.Ring[13], ringX+19, ringY, TL, DirectGraphics.FLIP_HORIZONTAL);
							dg.drawImage(midlet.Ring[14], ringX+19, ringY+5, TL, DirectGraphics.FLIP_HORIZONTAL);
						}
					}
					// fire_Count 0..24 steps through six flame images; at 24 the flame goes out
					// and, if draw_folling_Fire is set, a single flame drops 4 px a frame from
					// f_fireY.
					if(draw_Fire) {
						
							if(fire_Count <= 6) {
								g.drawImage(midlet.fire1, fireX, fireY, TL);
							}																
							else if(fire_Count >= 6 && fire_Count <= 11) {
								g.drawImage(midlet.fire2, fireX, fireY, TL);	
							}
							else if(fire_Count >= 11 && fire_Count <= 17) {
								g.drawImage(midlet.fire3, fireX, fireY, TL);
								
							}
							
							else if(fire_Count >= 17 && fire_Count <= 20) {
								g.drawImage(midlet.fire4, fireX, fireY, TL);	
							}
							
							else if(fire_Count >= 20 && fire_Count <= 23) {
								g.drawImage(midlet.fire5, fireX, fireY, TL);
							}
							
							else if(fire_Count >= 23 && fire_Count <= 24) {
								g.drawImage(midlet.fire6, fireX, fireY, TL);
							}
						}	
				else if(draw_folling_Fire) {						
							g.drawImage(midlet.fire6, f_fireX, f_fireY, TL);
						}	
				if(draw_folling_Fire && !draw_Fire) {
					f_fireY += 4;
				}	
				// A second falling flame drops 4 px a frame from y 10 to 210 and then restarts in
				// one of lanes 30, 80, 130.
				g.drawImage(midlet.fire6, ff_fireX, ff_fireY, TL);
				if(ff_fireY >= 210) {
					ff_fireY = 10;
					int r_val = Math.abs(rand.nextInt() % 3);
					if(r_val == 0) {
						ff_fireX = 30;
					}
					else if(r_val == 1) {
						ff_fireX = 80;
					}
					else if(r_val == 2) {
						ff_fireX = 130;
					}
				}
				else if(ff_fireY < 210) {
					ff_fireY += 4;
				}	
				if(fire_Count >= 24) {
					fire_Count = 0;
					draw_Fire = false;
				}
				else if(draw_Fire) {
					fire_Count++;
				}							
						// The flame source rises 2 px a frame; above y 50 it respawns at one of
						// three fixed spots and re-arms both the flame and the falling flame.
						if(fireY < 50) {
							int r_val = Math.abs(rand.nextInt() % 3);
							if(r_val == 0) {
								fireX = 40;
								fireY = 80;
							}
							else if(r_val == 1) {
								fireX = 90;
								fireY = 120;
							}
							else if(r_val == 2) {
								fireX = 130;
								fireY = 50;
							}
							f_fireY = 50;
							draw_Fire = true;
							draw_folling_Fire = true;
						}
						else {
							fireY -= 2;
						}											
						for(int j = 0; j < 10; j++) {
							dg.drawImage(midlet.Ring[0], -8, bgy + 21 * j, TL, DirectGraphics.ROTATE_90);
							dg.drawImage(midlet.Ring[0], 164, bgy + 21 * j, TL, DirectGraphics.ROTATE_270);
							dg.drawImage(midlet.Ring[0], -8, bgy + midlet.h + 21 * j, TL, DirectGraphics.ROTATE_90);
							dg.drawImage(midlet.Ring[0], 164, bgy + midlet.h + 21 * j, TL, DirectGraphics.ROTATE_270);
						}
						for(int j = 0; j < 6; j ++) {
							g.drawImage(midlet.Ring[0], j *34 -2, 20, TL);
						}																
				}
				// Walking on a platform moves 3 px sideways; the vertical change is then
				// overridden by the snap that keeps the hero on the obstacle.
				if (!forth_Hit && !forthHit1) {
					if (man_state == 1 && manx < midlet.w - 30 && dir == 2 && many >= 32) {
						manx += 3;
						if (many < midlet.h / 2) {
							many -= 4;
						} else {
							many -= 8;
						}
					} else if (man_state == 1 && manx > 10 && dir == 1 && many >= 32) {
						manx -= 3;
						if (many < midlet.h / 2) {
							many -= 4;
						} else {
							many -= 8;
						}
					}
				}
				if (planeX >= 240) {
					planeX = -38;
				}
				// A standing hero is placed 46 px above the top of the obstacle he stands on, so
				// he rides up with it.
				if (man_state == 1 && many > 32 && second_Hit) {
					many = obstacles[1].y + miles1 - 46;
				} else if (man_state == 1 && many > 32 && first_Hit) {
					many = obstacles[0].y + miles - 46;
				} else if (man_state == 1 && many > 32 && forth_Hit) {
					many = obstacles[0].y + miles - 46;
				} else if (man_state == 1 && many > 32 && forthHit1) {
					many = obstacles[1].y + miles1 - 46;
				} 
				// On leaves VibrateX steps 46, 42, 38, 42, 38 and the hero is placed at that
				// height above the leaves only on 46 or 42, so he bounces.
				if(man_state == 1 && many > 32 && Vibrate_man) {
					if(VibrateX >= 42) {
						many = obstacles[0].y + miles - VibrateX;								
					}
					if(VibrateX >= 42) {
						VibrateX -= 4;
					}
					else if(VibrateX <= 46){
						VibrateX += 4;
					}
				}	
				else if(man_state == 1 && many > 32 && Vibrate_man1) {
					if(VibrateX >= 42) {
						many = obstacles[1].y + miles - VibrateX;
					}
					if(VibrateX >= 42) {
						VibrateX -= 4;
					}
					else if(VibrateX < 46) {
						VibrateX += 4;
					}
				}
				else if (!first_Hit && !second_Hit && !forth_Hit && !forthHit1) {
					man_state = 0;
					dir = 0;
				}
				// Falling speed is 6 px a frame near the top and 8 below it, with 4 px of sideways
				// drift; off the bottom the hero respawns at (60, -5) and loses a life.
				if (dir == 0 && many < midlet.h && man_state == 0) {
					if (many <= 32) {
						many += 6;
					} else {
						many += 8;
					}
					if (motion == 1 && manx > 10) {
						manx -= 4;
					} else if (motion == 2 && manx < midlet.w - 40) {
						manx += 4;
					}
				} else if (dir == 0 && many >= midlet.h) {
					many = -5;
					manx = 60;
					if (midlet.life1 > 0) {
						midlet.life1--;
					}
				}
				// The ring rises 2 px a frame; past -60 it is re-rolled into a new lane and
				// restarts at h + 60.
				if(ringY > -60) {
					ringY -= 2;
				}
				else if(ringY <= -60) {
					ring_Items.gen_Rand(6);
					ringY = ring_Items.y + 60;
					ringX = ring_Items.x;
				}
							// Obstacles rise 3 px a frame and, on reaching y 20, are re-rolled and
							// restarted at 212.
							if (obstacles[0].y <= 20) {
					obstacles[0].gen_Rand(6);
					obstacles[0].y = 212;
				} else {
					obstacles[0].y -= 3;
				}
				if (obstacles[1].y <= 20) {
					obstacles[1].gen_Rand(6);
					obstacles[1].y = 212;
				} else {
					obstacles[1].y -= 3;
				}
			} 
			// Score and life icons are drawn over the panel while a level runs and during the door
			// scene.
			if ((level_Complete)||(start_Level)) 
			{
				g.drawImage(midlet.panal, 0, 0, TL);
				g.setColor(242, 242, 49);
				g.drawString("" + midlet.score1, 120, 5, TL);
				if (midlet.life1 > 0) 
				{
					drawLife(g, midlet.life1);
				}
			}
			// Obstacle tests use only a 5 px strip at the hero's feet (many + 40), so only landing
			// on top counts.
			if(midlet.level >= 1 && start_Level) { // level > 0
				//this is for the collision detection for Graystone obscales
				if(obstacles[0].type == 4) {
					if(chkrect(g,obstacles[0].x + 5, obstacles[0].y + miles, manx + 5, many + 40, midlet.level1[5].getWidth() - 10 , midlet.level1[5].getHeight(), midlet.stand1.getWidth() - 5, 5)) {
						forth_Hit = true;
						grayY = obstacles[0].y + miles;
						grayX = obstacles[0].x;
					}
					else {
						forth_Hit = false;
					}
				}
				if(obstacles[1].type == 4) {
					if(chkrect(g,obstacles[1].x + 5, obstacles[1].y + miles1, manx + 5, many + 40, midlet.level1[5].getWidth() - 10, midlet.level1[5].getHeight(), midlet.stand1.getWidth() - 5, 5)) {
						forthHit1 = true;
						grayY = obstacles[1].y + miles1;
						grayX = obstacles[1].x;
					}
					else {
						forthHit1 = false;
					}
				}
				if(obstacles[0].type == 0) {
					if(midlet.level == 1) {
								if(chkrect(g,obstacles[0].x + 5, obstacles[0].y + miles, manx + 5, many + 40, midlet.level1[1].getWidth() - 10, midlet.level1[1].getHeight() - 5, midlet.stand1.getWidth() - 5, 5)) {
									man_state = 1;
									first_Hit = true;
								}
								else {
									first_Hit = false;
								}
							}
							else if(midlet.level >= 2) {
								if(chkrect(g,obstacles[0].x + 5, obstacles[0].y + miles, manx + 5, many + 40, midlet.level1[6].getWidth() - 10, midlet.level1[6].getHeight(), midlet.stand1.getWidth() - 5, 5)) {
									man_state = 1;
									first_Hit = true;
								}
								else {
									first_Hit = false;
								}																			
							}
								}//For 2nd falling Mucical artist
								if(obstacles[1].type == 0) {
									if(midlet.level == 1) {
										if(chkrect(g,obstacles[1].x + 5, obstacles[1].y + miles1, manx + 5, many + 40, midlet.level1[1].getWidth()-10, midlet.level1[1].getHeight() - 5, midlet.stand1.getWidth() - 5, 5)) {
											man_state = 1;
											second_Hit = true;
										}
										else {
											second_Hit = false;
										}
									}
									else if(midlet.level >= 2) {						
										if(chkrect(g,obstacles[1].x + 5, obstacles[1].y + miles1, manx + 5, many + 40, midlet.level1[12].getWidth() - 10, midlet.level1[12].getHeight() - 5, midlet.stand1.getWidth() - 5, 5)) {
											// Touching the angel on level 2 and up sets Immunity;
											// the note tests below use the angel's position, not
											// the note's.
											Immunity = true;
										}
										else {
											Immunity = false;
										}
										if(Draw_music) { // checks each of the music note frames
											if(chkrect(g,obstacles[1].x + 5, obstacles[1].y + miles1, manx + 5, many + 40, midlet.level1[22].getWidth() - 10, midlet.level1[22].getHeight() - 5, midlet.stand1.getWidth() - 5, 5)) {
												Immunity = true;
											}
											if(chkrect(g,obstacles[1].x + 5, obstacles[1].y + miles1, manx + 5, many + 40, midlet.level1[23].getWidth() - 10, midlet.level1[23].getHeight() - 5, midlet.stand1.getWidth() - 5, 5)) {
												Immunity = true;
											}
											if(chkrect(g,obstacles[1].x + 5, obstacles[1].y + miles1, manx + 5, many + 40, midlet.level1[24].getWidth() - 10, midlet.level1[24].getHeight() - 5, midlet.stand1.getWidth() - 5, 5)) {
												Immunity = true;
											}
											else {
												Immunity = false;
											}																												
										}
									}																				
								}
								if(obstacles[0].type == 1) {
									if(midlet.level == 1) {
										if(chkrect(g,obstacles[0].x + 5, obstacles[0].y + miles, manx + 5, many + 40, midlet.level1[2].getWidth() - 10, midlet.level1[2].getHeight() - 5, midlet.stand1.getWidth() - 5, 5)) {
											man_state = 1;
											first_Hit = true;
										}
										else {
											first_Hit = false;
										}
									}
									else if(midlet.level >= 2) { // for the 1st leaves
										if(chkrect(g,leavesX + 5, obstacles[0].y + miles, manx + 5, many + 40, midlet.level1[25].getWidth() - 10, midlet.level1[25].getHeight() - 5, midlet.stand1.getWidth() - 5, 5)) {
											man_state = 1;
											Vibrate_man = true;
											first_Hit = true;
										}
										else {
											first_Hit = false;
											Vibrate_man = false;
										}																			
									}																				
								}
								if(obstacles[1].type == 1) {
									if(midlet.level == 1) {
										if(chkrect(g,obstacles[1].x + 5, obstacles[1].y + miles1, manx + 5, many + 40, midlet.level1[2].getWidth() - 10, midlet.level1[2].getHeight() - 5, midlet.stand1.getWidth() - 5, 5)) {
											man_state = 1;
											second_Hit = true;
										}
										else {
											second_Hit = false;
										}
									} 
									else if(midlet.level >= 2) { // for the 2nd leaves
										if(chkrect(g,leavesX + 105, obstacles[1].y + miles1, manx + 5, many + 40, midlet.level1[25].getWidth() - 10, midlet.level1[25].getHeight() - 5, midlet.stand1.getWidth() - 5, 5)) {
											man_state = 1;
											Vibrate_man1 = true;
										}
										else {
											Vibrate_man1 = false;
										}																			
									}
								  }//for 1st ICY stone
									if(obstacles[0].type == 3) {									
										if(chkrect(g,obstacles[0].x + 5, obstacles[0].y + miles, manx + 5, many + 40, midlet.level1[4].getWidth() - 10, midlet.level1[4].getHeight(), midlet.stand1.getWidth() - 5, 5)) {
											man_state = 1;
											first_Hit = true;
											man_slip_start = true;
										}
										else {
											first_Hit = false;
											man_slip_start = false;
										}
									}//for 2nd ICY stone
									if(obstacles[1].type == 3) {
										if(chkrect(g,obstacles[1].x + 5, obstacles[1].y + miles1, manx + 5, many + 40, midlet.level1[4].getWidth() - 10, midlet.level1[4].getHeight(), midlet.stand1.getWidth() - 5, 5)) {
											man_state = 1;
											second_Hit = true;
											man_slip_start1 = true;
										}
										else {
											second_Hit = false;
											man_slip_start1 = false;
										}
									}//for 1st plane
									if(obstacles[0].type == 2) {
										if(midlet.level == 1) {
											// On the plane the standing hero is carried along, put
											// at planeX while left of x 144.
											if(chkrect(g,planeX, obstacles[0].y + miles, manx + 5, many + 40, midlet.level1[3].getWidth() - 10, midlet.level1[3].getHeight(),midlet.stand1.getWidth() - 5, 5)) {
												man_state = 1;
												first_Hit = true;
												if(manx < 144 && dir == 0) {
													manx = planeX;
												}
											}
											else {
												first_Hit = false;
											}
										}
										else if(midlet.level >= 2) { //for the 1st leaves
											if(chkrect(g,leavesX + 5, obstacles[0].y + miles, manx + 5, many + 40, midlet.level1[25].getWidth() - 10, midlet.level1[25].getHeight() - 5, midlet.stand1.getWidth() - 5, 5)) {
												man_state = 1;
												Vibrate_man = true;
											}
											else {
												Vibrate_man = false;
											}																				
										}																				
									}//for 2nd plane
									if(obstacles[1].type == 2) {
										if(midlet.level == 1) {
											if(chkrect(g,planeX, obstacles[1].y + miles1, manx + 5, many + 40, midlet.level1[3].getWidth() - 10, midlet.level1[3].getHeight(), midlet.stand1.getWidth() - 5, 5)) {
												man_state = 1;
												second_Hit = true;
												if(manx < 144 && dir == 0) {
													manx = planeX;
												}
											}
											else {
												second_Hit = false;
											}
										}
										else if(midlet.level >= 2) {//for the 2nd leaves
											if(chkrect(g,leavesX + 105, obstacles[1].y + miles1, manx + 5, many + 40, midlet.level1[25].getWidth() - 10, midlet.level1[25].getHeight() - 5, midlet.stand1.getWidth() - 5, 5)) {
												man_state = 1;
												Vibrate_man1 = true;
											}
											else {
												Vibrate_man1 = false;
											}																			
										}																				
									}
									if(obstacles[0].type == 5) {
										if(chkrect(g,obstacles[0].x + 5, obstacles[0].y + miles, manx + 5, many + 40, midlet.level1[6].getWidth() - 10, midlet.level1[6].getHeight(), midlet.stand1.getWidth() - 5, 5)) {
											man_state = 1;
											first_Hit = true;
										}
										else {
											first_Hit = false;
										}
									}
									if(obstacles[1].type == 5) {
										if(chkrect(g,obstacles[1].x + 5, obstacles[1].y + miles1, manx + 5, many + 40, midlet.level1[6].getWidth() - 10, midlet.level1[6].getHeight(), midlet.stand1.getWidth() - 5, 5)) {
											man_state = 1;
											second_Hit = true;
										}
										else {
											second_Hit = false;
										}
									}

								
								// fire collision detection on level 3
									if(midlet.level == 3 && draw_Fire) {
										if(chkrect(g,fireX, fireY, manx + 5, many + 40, midlet.fire3.getWidth() - 10, midlet.fire3.getHeight(), midlet.stand1.getWidth() - 5, 5)) {
											
											if(midlet.life1 > 0) {
												midlet.life1--;
											}
											draw_Fire = false;
										}
										else if(chkrect(g,fireX, fireY, manx + 5, many + 40, midlet.fire3.getWidth() - 10, midlet.fire3.getHeight(), midlet.stand1.getWidth() - 5, 5)) {
											
											if(midlet.life1 > 0) {
												midlet.life1--;
											}
											draw_Fire = false;
										}
										else {
											draw_Fire = true;
										}
										if(chkrect(g,ringX, ringY, manx + 5, many + 40,midlet.Ring[1].getWidth(), midlet.Ring[1].getHeight(), midlet.stand1.getWidth() - 5, 5)) {
											// A ring passed counts once: it is re-rolled on the next frame.
											midlet.ringsPassed++;
											ringY = -60;
										}
									}
										}
									
			// Pickups test the hero's full standing box: the bottle clears health, the devil adds
			// 100, the rockstar adds a life up to 3, the guitar only re-rolls. A taken item
			// restarts at h + 20.
			if(start_Level) { 
					if(bonus_Items.type == 0) {
						if (chkrect(g,bonus_Items.x + 5, bonus_Items.y + 10, manx + 5, many, midlet.Bottle.getWidth(), midlet.Bottle.getHeight(), midlet.stand1.getWidth() - 5, midlet.stand1.getHeight())) {
							if(midlet.level == 1) {
								health_Count = 0;
								bonus_Items.gen_Rand(2);
							}
							else if(midlet.level >= 2) {
								health_Count = 0;
								bonus_Items.gen_Rand(5);
							}
							bonus_Items.y = midlet.h + 20;
						}
					}
					else if (bonus_Items.type == 1) {
						if (chkrect(g,bonus_Items.x + 5, bonus_Items.y + 10, manx + 5,many, midlet.devil.getWidth() - 10, midlet.devil.getHeight(), midlet.stand1.getWidth() - 5, midlet.stand1.getHeight())) {
							midlet.score1 += 100;
							if(midlet.level == 1) {
								bonus_Items.gen_Rand(2);
							}
							else if(midlet.level >= 2)
							{
								bonus_Items.gen_Rand(5);
							}
							bonus_Items.y = midlet.h + 20;
						}
					} 
					else if(bonus_Items.type == 2) {
						if(chkrect(g,bonus_Items.x + 5, bonus_Items.y + 10, manx + 5, many, midlet.rockstar.getWidth() - 10, midlet.rockstar.getHeight(), midlet.stand1.getWidth() - 5, midlet.stand1.getHeight())){
							if(midlet.life1 < 3) {
								midlet.life1++;
							}
							if(midlet.level == 1) {
								bonus_Items.gen_Rand(2);
							}
							else if(midlet.level >= 2) {
								bonus_Items.gen_Rand(5);
							}
							bonus_Items.y = midlet.h + 20;
						}
					}
					else if(bonus_Items.type == 3) {
						if(chkrect(g, bonus_Items.x + 5, bonus_Items.y + 10, manx + 5, many,midlet.gitar.getWidth() - 10, midlet.gitar.getHeight(), midlet.stand1.getWidth() - 5, midlet.stand1.getHeight())) {
							bonus_Items.gen_Rand(5);
							bonus_Items.y = midlet.h + 20;
						}
					}
					else if(bonus_Items.type == 4) { // trident adds 200 to the score
						if(chkrect(g, bonus_Items.x + 5, bonus_Items.y + 10, manx + 5, many, midlet.trident.getWidth() - 10, midlet.trident.getHeight(), midlet.stand1.getWidth() - 5, midlet.stand1.getHeight())) {
								midlet.score1 += 200;
								bonus_Items.gen_Rand(5);
								bonus_Items.y = midlet.h + 20;														
						}
					}
			  }
				
				// Before level 1 starts its story is shown; FIRE then sets start_Level.
				if (!start_Level && midlet.level == 1 && midlet.life1 >0 && midlet.Distance == 0) 
				{
					gameend = 0;
					game = 1 ;
					continue_next = 0;
					level_Complete = true;
					levelOver(g, level1Text);
					
				} else if (level_Change && midlet.level == 1 && midlet.life1 > 0 && continue_next == 2) 
				{
					midlet.saveLevel = true;
					midlet.level = 2;
					gameend = 0;
					game = 1;
					continue_next = 0;
					dir = 0;
					manx = 60;
					man_state = 0;
					motion = 0;
					start_Level = true;
					level_Change = false;
					level_Complete = true;
					
				} 
				else if (level_Change && midlet.level == 2 && midlet.life1 > 0 && continue_next == 2)
				{
					midlet.saveLevel = true;
					midlet.level = 3;
					gameend = 0;
					game = 1;
					continue_next = 0;
					dir = 0;
					manx = 60;
					man_state = 0;
					motion = 0;
					start_Level = true;
					level_Change = false;
				}	
				// Level results: out of lives before the distance ends the game, reaching it plays
				// the door scene, then the success text, then the next story.
				if (midlet.level == 1 && midlet.life1 <= 0 && midlet.Distance < 300) {
					start_Level = false;
					gameend = 1;
					game = 0;
					levelOver(g, level_Unsuccessful);
				} else if (midlet.Distance >= 300 && midlet.life1 > 0 && midlet.level == 1) {
					// level_Complete stays true until doorEntry finishes its walk and clears it.
					if (level_Complete) {
						start_Level = false;
						doorEntry(g,level2Text);
					} else {
						if (continue_next == 0) {
							start_Level = false;
							level_Change = true;
							levelOver(g, level_Successful);
						} else if (continue_next == 1) {
							// The second screen refills lives to 3 before the next level starts.
							midlet.life1 = 3;
							start_Level = false;
							level_Change = true;
							levelChage(g, level2Text);
						}
					}
				} else if (midlet.level == 2 && midlet.life1 <= 0 && midlet.Distance < 600) {
					start_Level = false;
					gameend = 1;
					game = 0;
					levelOver(g, level_Unsuccessful);
				} else if (midlet.Distance >= 600 && midlet.life1 > 0 && midlet.level == 2) {
					if (level_Complete) {
						g.drawImage(midlet.level2_Bg, 0, 0, TL);
						g.drawImage(midlet.door, 0, 160, TL);
						start_Level = false;
						doorEntry(g, level3Text);
					} else {
						if (continue_next == 0) {
							start_Level = false;
							level_Change = true;
							levelOver(g, level_Successful);

						} else if (continue_next == 1) {
							midlet.life1 = 3;
							start_Level = false;
							level_Change = true;
							levelChage(g, level3Text);
						}
					}
				} else if (midlet.level == 3 && (midlet.life1 <= 0 || midlet.ringsPassed >= 5)) {
					// Level 3 is won by passing 5 rings and lost with the last life.
					start_Level = false;
					gameend = 1;
					game = 0;
					levelOver(g, midlet.life1 > 0 ? level_Successful : level_Unsuccessful);
				}					
				// Writes the reached level on the same frame the level switch happens.
				if (midlet.saveLevel) {
					setDataBase();
				}
			} else { // for paused game 
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
				g.setColor(255, 255, 255);
				
				g.fillRect(0, midlet.h /2-10, midlet.w, 20);
				g.setColor(242, 242, 49);
				g.drawString("PAUSED", midlet.w / 2, midlet.h / 2 -5, TC);
			}
		}	
					
		
		/**
		 * Called from the Timer thread; the paint itself happens when the system services the
		 * repaint.
		 */
		public void scroll() {
			repaint();
		}

		/**
		 * Replaces the "spaceman" store with a single record holding the higher of level and
		 * currlevel as decimal text, if that is below 4. The store is deleted first whenever any
		 * record store exists, so only one record remains. saveLevel is cleared in every case.
		 */
		public void setDataBase() {
			try {
				if (RecordStore.listRecordStores() != null) {
					RecordStore.deleteRecordStore("spaceman");
				}
				midlet.spaceman = RecordStore.openRecordStore("spaceman", true);
				// Keeps the higher of the two, so replaying a lower level never lowers the saved
				// unlock: level 1 with currlevel 3 still writes 3.
				if (midlet.level > midlet.currlevel) {
					if (midlet.level < 4) {
						byte b[] = Integer.toString(midlet.level).getBytes();
						midlet.spaceman.addRecord(b, 0, b.length);
						System.out.println("level into RMS: " + midlet.level);
					}
				} else if (midlet.level <= midlet.currlevel) {
					if (midlet.currlevel < 4) {
						byte b[] = Integer.toString(midlet.currlevel).getBytes();
						midlet.spaceman.addRecord(b, 0, b.length);
						System.out.println("Curr levl into RMS: " + midlet.currlevel);
					}
				}
				midlet.spaceman.closeRecordStore();
			}
			 catch (RecordStoreException e) {
				e.printStackTrace();
			}
			midlet.saveLevel = false;
		}
		/**
		 * With sound on, stops the second clip and starts the first; soundPlay1 does the reverse.
		 */
		public void soundPlay(){
			
			 if (midlet.sound == 0)
			 {
				 try
				 {
		       midlet.desSound.stop();
		       midlet.scollec.start();
				 } 
				 catch (Exception ex1) 
				 {
      	}
			 }
		}
		public void soundPlay1(){
					
					 if (midlet.sound == 0)
					 {
						 try
						 {
                midlet.scollec.stop();
                midlet.desSound.start();
						  } 
						 catch (Exception ex1)
			       {
			        
			  	   }
					 }
		 }
		
		/**
		 * Marks the game finished and moves Intro to the submit prompt.
		 */
		public void End() {
			game = 0;
			gameend = 1;
			screen = 13;
		}
		
		/**
		 * Left and right set dir only when standing, so they walk on a platform and otherwise only
		 * drift through motion; left_move and right_move choose the falling sprite's facing.
		 */
		public void keyPressed(int k) {
			switch (k) {
			case KEY_NUM4:
			case -3:
				
				if (!midlet.checkPause)
				{
				if (man_state == 1) {
					dir = 1;
				} else {
					dir = 0;
				}
				if (manx > -10) {
					motion = 1;
				}
				if (!left_move) {
					left_move = true;
					right_move = false;
				}
			  	
				else if(!Enter_Door && !start_Level) {
					Enter_Door = true;
				}	
				}
				break;
			case KEY_NUM6:
			case -4:
				if (!midlet.checkPause) 
				{
				if (man_state == 1)
				{
					dir = 2;
				}
				else
				{
					dir = 0;
				}
				if (manx < midlet.w - 40)
				{
					motion = 2;
				}
				if (!right_move)
				{
					
					right_move = true;
					left_move = false;
				}	
			}
				break;
			// Up and down step the level choice lcol through 1..currlevel with wrap-around, and
			// scroll the next-level story while it shows (door walk and level change). Six lines
			// are visible (a 90 px clip at 15 px a line), so line1 stops at length - 6.
			case KEY_NUM2:
			case -1:
				if (!midlet.checkPause)
				{
					if (midlet.lcol <= midlet.currlevel) 
					{
						midlet.lcol--;
					}
					if (midlet.lcol < 1) 
					{
						midlet.lcol = midlet.currlevel;
					}
					//Text Scrolling
					if (level_Complete || level_Change)
					{
						if(midlet.level == 1)
						{
							if (midlet.line1 > 0)
							{
								midlet.line1--;
							}
						} 
						else if(midlet.level == 2)
						{
							if (midlet.line1 > 0) 
							{
								midlet.line1--;
							}
						}
				  }
				}
				break;
			case KEY_NUM8:
			case -2:
				if (!midlet.checkPause) 
				{
					if (midlet.currlevel >= midlet.lcol)
					{
						midlet.lcol++;
					}
					if (midlet.lcol > midlet.currlevel)
					{
						midlet.lcol = 1;
					}
					//Text Scroling
					if (level_Complete || level_Change) 
					{
						if(midlet.level == 1) 
						{
							// level2Text has 13 lines and level3Text 14, so line1 stops at 7 or 8.
							if (midlet.line1 < level2Text.length - 6) 
							{
								midlet.line1++;
							}
						}
						else if(midlet.level == 2) 
						{
							if (midlet.line1 < level3Text.length - 6)
							{ 
								midlet.line1++;
							}
						}
					}
				}
				break;
			// FIRE starts level 1 from its intro, advances the level-end screens, or after game
			// over or the won level 3 goes to the submit prompt.
			case KEY_NUM5:
			case -5:
				if (!midlet.checkPause) {
				if (!start_Level && midlet.life1 > 0 && midlet.Distance == 0) 
				{
					start_Level = true;
				}
				else if(continue_next < 2 && level_Change && !start_Level) 
				{
					continue_next++;
				}
				// After a lost game or five rings, FIRE ends the run and shows the submit prompt.
				if (game == 0 && gameend == 1 && (midlet.life1 <= 0 || midlet.ringsPassed >= 5)) 
				{
					End();
					midlet.display.setCurrent(midlet.intro);
				}
				}
				break;
			// Opens the in-game menu only while a game is in progress.
			case -6:
				
				if (!midlet.checkPause && game == 1) {
					screen = 15;
					midlet.display.setCurrent(midlet.intro);
				}
				break;
			case -7: // right soft key toggles pause
			
				midlet.checkPause = !midlet.checkPause;
				  repaint();
				break;			
			}
		}

		/**
		 * A held key sets dir to 0, so walking lasts only until the first repeat; after that only
		 * falling drift applies.
		 */
		public void keyRepeated(int k) {
			switch (k) {
				case KEY_NUM4:
				case -3:
					if (!midlet.checkPause)
					{
						dir = 0;
						if (manx > -10)
						{
							motion = 1;
						}
					}
					break;
				case KEY_NUM6:
				case -4:
					if (!midlet.checkPause) 
					{
						dir = 0;
						if (manx < midlet.w - 30)
						{
							motion = 2;
						}
					}
					break;
				case KEY_NUM5:
				case -5:
					if (!midlet.checkPause) 
					{
						
					}
					break;
			}
		}
	

		/**
		 * Releasing left or right stops both walking and drift.
		 */
		public void keyReleased(int k) {
			switch (k) {
			case KEY_NUM4:
			case -3:
				if (!midlet.checkPause) 
				{
					dir = 0;
					motion = 0;
				}
				break;
			case KEY_NUM6:
			case -4:
				if (!midlet.checkPause) {
					dir = 0;
					motion = 0;
				}
				break;
			case KEY_NUM5:
			case -5:
				if (!midlet.checkPause) 
				{
					
				}
			break;
			}
		}

		// true if a corner or the centre of the hero box (hx, hy, hw, hh) lies inside the rect (rx, ry, rw, rh)
		public boolean chkrect(Graphics g, int rx, int ry, int hx, int hy,
				int rw, int rh, int hw, int hh)
			{
			// Edges are strict: rect (20, 100, 30, 10) and hero (25, 105, 20, 5) hit through the
			// first corner, but hy 110 exactly on the bottom edge does not.
			boolean flag = false;
			// Leaves the colour black for the rest of the frame.
			g.setColor(0, 0, 0);
			if (hx > rx && hx < rx + rw && hy > ry && hy < ry + rh) {
				flag = true;
			} else if (hx + hw > rx && hx + hw < rx + rw && hy > ry
					&& hy < ry + rh) {
				flag = true;
			} else if (hx + hw > rx && hx + hw < rx + rw && hy + hh > ry
					&& hy + hh < ry + rh) {
				flag = true;
			} else if (hx > rx && hx < rx + rw && hy + hh > ry && hy + hh < ry
					+ rh) {
				flag = true;
			} else if (hx + hw / 2 > rx && hx + hw / 2 < rx + rw && hy + hh
					/ 2 > ry && hy + hh / 2 < ry + rh) {
				flag = true;
			} else {
				flag = false;
			}

			return flag;
		}

		/**
		 * Only one background stays loaded; the others are dropped before the new one is read, and
		 * a failed load leaves it null.
		 */
		void CreateImages(int lev) {

			if (lev == 1) {

				midlet.level2_Bg = null;
				midlet.level3_Bg = null;
				try {

					midlet.level1_Bg = Image.createImage("/BG1.png");

				} catch (Exception ex1) {
				}
			} else if (lev == 2) {
				midlet.level1_Bg = null;
				midlet.level3_Bg = null;
				try {

					midlet.level2_Bg = Image.createImage("/BG2.png");

				} catch (Exception ex1) {
				}
			} else if (lev == 3) {
				midlet.level1_Bg = null;
				midlet.level2_Bg = null;
				try {

					midlet.level3_Bg = Image.createImage("/BG3.png");

				} catch (Exception ex1) {
				}
			}
		}
		
		/**
		 * Two phases: before the door walk the hero idles at (c_manx, c_many) swapping two frames
		 * over 9 counts; once Enter_Door is set he walks left 2 px a frame. The story text is
		 * drawn over both.
		 */
		public void doorEntry(Graphics g, String[] level){
			
			g.drawImage(midlet.lavelchange,0,0,TL);
			if (!Enter_Door)
			{
				man_state = 1;
				if(s_Count <= 4) {
				g.drawImage(midlet.man_Complete1, midlet.c_manx ,midlet.c_many - 2, TL);
				} else if(s_Count >= 4 && s_Count <= 8) {
					g.drawImage(midlet.man_Complete2, midlet.c_manx,midlet.c_many -2  , TL);
				}
				if(s_Count >= 8) {
					s_Count = 0;
				} else {
					s_Count++;
					}
			} 
			else if (Enter_Door) 
			{
				if (man_state == 1) 
				{
					if (cntman < 3) 
					{
						dg.drawImage(midlet.Walk1, midlet.c_manx, midlet.c_many + 2, TL, DirectGraphics.FLIP_HORIZONTAL);
					} 
					else if (cntman < 5) 
					{
						dg.drawImage(midlet.Walk2, midlet.c_manx, midlet.c_many + 2, TL, DirectGraphics.FLIP_HORIZONTAL);
					} 
					else if (cntman < 8) 
					{
						dg.drawImage(midlet.Walk3, midlet.c_manx, midlet.c_many + 2, TL, DirectGraphics.FLIP_HORIZONTAL);
					}
					cntman++;
					if (cntman >= 8) 
					{
						cntman = 0;
					}
				}
				if (midlet.c_manx > 20) 
				{
					midlet.c_manx -= 2;
				} 
				else if (midlet.c_manx <= 20 && midlet.c_many >= 142) 
				{
					continue_next = 0;
					Enter_Door = false;
					level_Complete = false;
					midlet.c_manx = 120;
					midlet.c_many = 4;
				} 
				else if (midlet.c_manx <= 20) 
				{
					level_Complete = true;
					Enter_Door = true;
					midlet.c_manx = 142;
					midlet.c_many = 160;
				}
			}
			
			g.setColor(186, 0, 255);
			g.setClip(0, 0, midlet.w, midlet.h);
			// The up arrow shows when scrolled down, the down arrow while more lines remain below.
			if (midlet.line1 != 0)
				dg.fillTriangle(midlet.w /2 -5, 40, midlet.w /2 + 5, 40, midlet.w /2, 33, -65536);
			if (midlet.line1 != level.length -6)
				dg.fillTriangle(midlet.w /2 - 5, midlet.h - 52, midlet.w /2 + 5, midlet.h - 52, midlet.w /2, midlet.h -45, -65536);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			g.drawString("Press Joystick/FIRE", 30, 180, TL);
			g.setColor(0, 255, 252);
			// The text window is 90 px tall, six 15 px lines.
			g.setClip(0, 50, midlet.w, 90);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
			for (int i = midlet.line1; i < level.length; i++)
				g.drawString("" + level[i], 22, 54 + (i-midlet.line1)*15 , TL);
		}
	
		/**
		 * Draws a result or story text centred on the menu background; the clip shows up to 140 px
		 * of text.
		 */
		void levelOver(Graphics g, String text[]) {
			g.setColor(186, 0, 255);
			g.drawImage(midlet.bgMenu1, midlet.w / 2, 0, TC);
			g.setClip(0, 0, midlet.w, midlet.h);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			g.drawString("Press Joystick/FIRE",30, 180, TL);
			g.setColor(0, 255, 252);
			g.setClip(0, 30, midlet.w, 140);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
			for (int i = midlet.line; i < text.length; i++)
				g.drawString("" + text[i], midlet.w / 2, 34 + i*15, TC);
		}

		/**
		 * Same story layout as doorEntry's text part, on the level-change picture.
		 */
		public void levelChage(Graphics g, String[] text) {
			g.setColor(186, 0, 255);
			g.drawImage(midlet.lavelchange, 0, 0, TL);
			g.setClip(0, 0, midlet.w, midlet.h);
			if (midlet.line1 != 0)
				dg.fillTriangle(midlet.w /2 -5, 40, midlet.w /2 + 5, 40, midlet.w /2, 33, -65536);
			if (midlet.line1 != text.length -6)
				dg.fillTriangle(midlet.w /2 - 5, midlet.h -52, midlet.w /2 + 5, midlet.h -52, midlet.w /2, midlet.h -45, -65536);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			g.drawString("Press Joystick/FIRE", 30, 180, TL);
			g.setColor(0, 255, 252);
			g.setClip(0, 50, midlet.w, 90);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
			for (int i = midlet.line1; i < text.length; i++)
				g.drawString("" + text[i], 22, 54 + (i-midlet.line1)*15, TL);
		}
		
		/**
		 * One icon per life, 10 px apart from x 21.
		 */
		void drawLife(Graphics g, byte life1){
			//Draw Life on Top of Canvas
				for(int i =0; i<life1; i++)
					g.drawImage(midlet.life,i*10 +21,5,TL);
		}
		
	}

	/**
	 * Menu canvas: every non-game screen except the forms is one case of its paint, selected by
	 * the static screen.
	 */
	public static class Intro extends FullCanvas {

		private final KingdomofHell_N60 midlet;

		public Intro(KingdomofHell_N60 midlet) {
			this.midlet = midlet;
			try {
				midlet.loading = Image.createImage("/loading.gif");
			} catch (Exception ex1) {
			}
			// Used everywhere as the screen size, including by Obscales created later.
			midlet.w = getWidth();
			midlet.h = getHeight();

		}

		public void paint(Graphics g) {
			DirectGraphics dg = DirectUtils.getDirectGraphics(g);
			switch (screen) {
			case 0:
				// One step per tick: the bar grows 5 px per count, so count 21 fills the 105 px
				// frame and the splash follows.
				count++;
				if (midlet.loading != null) {
					g.drawImage(midlet.loading, 0, 0, TL);
				}

				g.setColor(0, 0, 0);
				g.fillRect(38,196, (count*5), 8);
				g.setColor(255, 255, 0);
				g.drawRect(37,195, 105, 9);

				// Resources load at set counts to spread the work over frames; one try covers a
				// case, so a failing image skips only the rest of that case.
				try {
					switch (count) {
					case 2:
						midlet.bgMenu1 = Image.createImage("/menu.png");
						break;
					case 5:
						midlet.Walk1 = Image.createImage("/Walk1.png");
						midlet.Walk2 = Image.createImage("/Walk2.png");
						midlet.Walk3 = Image.createImage("/Walk3.png");
						
						midlet.Walk1L = Image.createImage("/Walk1L.png");
						midlet.Walk2L = Image.createImage("/Walk2L.png");
						midlet.Walk3L = Image.createImage("/Walk3L.png");

						midlet.stand1 = Image.createImage("/stand1.png");
						midlet.stand11 = Image.createImage("/stand11.png");

						midlet.stand2 = Image.createImage("/stand2.png");
						midlet.stand22 = Image.createImage("/stand22.png");
						break;
					case 7:
						for (int i = 0; i < midlet.level1Images.length; i++) 
						{
							midlet.level1[i] = Image
									.createImage(midlet.level1Images[i]);
						}
						for (int i = 0; i < midlet.level2Images.length; i++) {
							midlet.level2[i] = Image
									.createImage(midlet.level2Images[i]);
						}
						break;
					case 8:
						for (int i = 0; i < midlet.level3Image.length; i++) {
							midlet.Ring[i] = Image
									.createImage(midlet.level3Image[i]);
						}
						break;
					case 10:
						midlet.panal = Image.createImage("/panal.png");
						midlet.man_jump_R1 = Image.createImage("/mj1.png");
						midlet.man_jump_R2 = Image.createImage("/mj2.png");
						midlet.man_jump_R2A = Image.createImage("/mj2a.png");
						midlet.man_jump_R2B = Image.createImage("/mj2b.png");
						midlet.man_jump_R3 = Image.createImage("/mj3.png");
						
						midlet.man_jump_L1 = Image.createImage("/mj1l.png");
						midlet.man_jump_L2 = Image.createImage("/mj2l.png");
						midlet.man_jump_L3 = Image.createImage("/mj3l.png");
						break;
					case 12:
						midlet.health = Image.createImage("/health.png");
						midlet.life = Image.createImage("/life.png");
						midlet.Bottle = Image.createImage("/Bottle.png");
						midlet.devil = Image.createImage("/devil.png");
						midlet.gitar = Image.createImage("/gitar.png");
						midlet.rockstar = Image.createImage("/rockstar.png");
						midlet.lavelchange = Image.createImage("/lavelchange.png");
						midlet.trident = Image.createImage("/trident.png");
						midlet.door = Image.createImage("/door.png");
						break;
					case 16:
						midlet.soundoff = Image.createImage("/Sound(off).png");
						midlet.strip = Image.createImage("/strip.png");
												
						for (int i = 0; i < midlet.imgname.length; i++) 
						{
							midlet.menuimg[i] = Image.createImage(midlet.imgname[i]);
						}
						
						for (int i = 0; i < midlet.gimgname.length; i++)
						{
							midlet.gmenuimg[i] = Image.createImage(midlet.gimgname[i]);
						}
						midlet.c2p = Image.createImage("/continue-2-play.png");
						midlet.pa = Image.createImage("/play-again.png");
						break;
					case 18:	
						midlet.fire1 = Image.createImage("/fx1.png");
						midlet.fire2 = Image.createImage("/fx2.png");
						midlet.fire3 = Image.createImage("/fx3.png");
						midlet.fire4 = Image.createImage("/fx4.png");
						midlet.fire5 = Image.createImage("/fx5.png");
						midlet.fire6 = Image.createImage("/fx6.png");
						midlet.man_Complete1 = Image.createImage("/md1.png");
						midlet.man_Complete2 = Image.createImage("/md2.png");						
					}
				} catch (Exception ex1) {
				}
				if (count > 20) {
					screen = 1;
					count = 0;
				}
				break;
			// Starts the menu music once when sound is on.
			case 1:

				count++;
				if (midlet.sound == 0) {
					try {
						if (midlet.intros.getState() != Player.STARTED) {
							midlet.intros.start();
						}
					} catch (Exception ex1) {
					}
				}

				// First splash frame drops the loading image, the next loads the splash, later
				// frames draw it.
				if (midlet.loading != null) {
					midlet.loading = null;
				} else if (midlet.splash == null && midlet.loading == null) {
					try {
						midlet.joystick = Image.createImage("/joystick.png");
						midlet.splash = Image.createImage("/splash.png");
					} catch (Exception ex1) {
					}
				} else if (midlet.splash != null) {
					g.drawImage(midlet.splash, 0, 0, TL);
					// count cycles 1..10, so the joystick hint is hidden at counts 5 and 10.
					if (count % 5 != 0) {
						g.drawImage(midlet.joystick, 39,194, TL);
					}
					if (count >= 10) {
						count = 0;
					}
					midlet.j = 5;
				}
				break;
			// Menu items 1 to 7 are drawn 18 px apart from y 34, so item 3, the sound item, sits
			// at y 88; item 0 is replaced by continue, play again or start.
			case 2:
				if (midlet.bgMenu1 != null) {
					g.drawImage(midlet.bgMenu1, 0, 0, TL);
					g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD, Font.SIZE_SMALL));	
                    
					if (dn == 0) 
					{
						g.setColor(74,113,227);
						g.drawImage(midlet.strip,24,34, TL);	
					}	
					
					for (int i = 1; i < midlet.menuimg.length; i++) 
					{
						// With sound off the sound item is left out here and drawn as the off
						// image below.
						if (i == 3 && midlet.sound != 0) 
						{
						} 
						else 
						{
							if (i == dn)
							{
								g.setColor(74,113,227);
								g.drawImage(midlet.strip,24,(34+(i* 18)),TL);								
							}
							
							g.drawImage(midlet.menuimg[i],88,(34+ (i * 18)), TC);
							
						}
					}
					if (game == 1 && gameend == 0)
					{
						g.drawImage(midlet.c2p,88,34,TC);
					} 
					else if (gameend == 1 && game == 0) 
					{
						g.drawImage(midlet.pa,88,34,TC);
					} 
				else if (game == 0 && gameend == 0) 
					{
						g.drawImage(midlet.menuimg[0],88,34,TC);
					}
					if (midlet.sound == 1 && dn == 3) 
					{
						
						g.setColor(74,113,227);
						g.drawImage(midlet.strip,24,88,TL);													
						g.drawImage(midlet.soundoff,88,88, TC);
					} 
					else if (midlet.sound == 1) 
					{
														
						g.drawImage(midlet.soundoff,88,88,TC);
					}
				}
				break;
			case 3:
				g.setColor(186, 0, 255);
				g.drawImage(midlet.bgMenu1, midlet.w / 2, 0, TC);
				g.setClip(0, 0, midlet.w, midlet.h);
				if (midlet.line != 0) {
					dg.fillTriangle(midlet.w / 2 - 5, 80, midlet.w / 2 + 5, 80, midlet.w / 2, 73, -65536);
				}
				if (midlet.line != midlet.game2play.length - 6) {
					dg.fillTriangle(midlet.w / 2 - 5, midlet.h - 32, midlet.w / 2 + 5, midlet.h - 32, midlet.w / 2, midlet.h - 25, -65536);
				}
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
				g.drawString("Game2play", midlet.w / 2, 45, TC);
				g.setClip(0, 40, midlet.w, 130);
				g.setColor(0, 255, 252);
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
				for (int i = midlet.line; i < midlet.game2play.length; i++) {
					g.drawString("" + midlet.game2play[i], midlet.w / 2, 84+ (i - midlet.line) * 15, TC);
				}

				break;
			case 4:
				g.drawImage(midlet.bgMenu1, midlet.w / 2, 0, TC);
				g.setClip(0, 0, midlet.w, midlet.h);
				g.setColor(186, 0, 255);
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
				
				g.drawString("How2play", midlet.w / 2, 55, TC);
				g.setColor(0, 255, 252);
				g.setClip(0, 40, midlet.w, 130);
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
				for (int i = midlet.hline; i < midlet.how2play.length; i++) 
				{	
					g.drawString("" + midlet.how2play[i], midlet.w / 2, 84+ (i - midlet.hline) * 15, TC);
				}
	
				break;
			case 6:
				g.setColor(186, 0, 255);
				g.drawImage(midlet.bgMenu1, midlet.w / 2, 0, TC);	

				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
				g.drawString("Top Score", midlet.w / 2, 55, TC);
				g.drawString("Name", 45, 70, TC);
				g.drawString("Score", 124, 70, TC);
				g.setColor(0, 255, 252);
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
				// Only slots 0 to 4 are listed; slot 5 is the discarded lowest score.
				for (int i = 0; i < midlet.scr.length - 1; i++) {
					g.drawString("" + midlet.str[i], 30, 85+(i * 15), TL);
					g.drawString("" + midlet.scr[i], 100, 85+(i * 15), TL);
				}

				break;
			case 7:
				g.setColor(186, 0, 255);
				g.drawImage(midlet.bgMenu1, midlet.w / 2, 0, TC);
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
				g.drawString("Hall of Fame", midlet.w / 2, 55, TC);
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
				g.setColor(0, 255, 252);
				g.drawString(" List of top 10 players", midlet.w / 2, 75,TC);
				g.drawString(" and their score.", midlet.w / 2, 90,TC);
				g.drawString("( Note:- This functionality", midlet.w / 2, 105,TC);
				g.drawString(" works only with compatible", midlet.w / 2, 120,TC);
				g.drawString(" handsets & mobile operator", midlet.w / 2, 135,TC);
				g.drawString(" networks. )", midlet.w / 2, 150, TC);

				g.drawString("Back", midlet.w - 30, midlet.h - 40, TR);
				g.drawString("Continue", 20, midlet.h - 40, TL);
				break;
			case 8:
				g.setColor(186, 0, 255);
				g.drawImage(midlet.bgMenu1, midlet.w / 2, 0, TC);
				g.setClip(0, 0, midlet.w, midlet.h);
				if (midlet.line != 0) {
					dg.fillTriangle(midlet.w / 2 - 5, 80, midlet.w / 2 + 5, 80,midlet.w / 2, 73, -65536);
				}
				if (midlet.line != midlet.about.length - 6) {
					dg.fillTriangle(midlet.w / 2 - 5, midlet.h - 32,midlet.w / 2 + 5, midlet.h - 32, midlet.w / 2,midlet.h - 25, -65536);
				}
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
				g.drawString("About", midlet.w / 2, 55, TC);
				g.setClip(0, 40, midlet.w, 130);
				g.setColor(0, 255, 252);
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
				
				for (int i = midlet.line; i < midlet.about.length; i++) {
					g.drawString("" + midlet.about[i], midlet.w / 2, 84+ (i - midlet.line) * 15, TC);
				}

				break;
			// Marks the game finished and writes the reached level once.
			case 10:
				g.setColor(0, 0, 0);
				gameend = 1;
				game = 0;
				if (midlet.rms) {
					setDataRms();
				}
				break;
			// Yes is FIRE or -6, No is -7 in keyPressed.
			case 13:
				g.setColor(0, 255, 252);
				g.drawImage(midlet.bgMenu1, midlet.w / 2, 0, TC);

				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
				g.drawString(" Wanna compete with ", midlet.w / 2,55, TC);
				g.drawString(" other gamers?? Submit ", midlet.w / 2, 70,TC);
				g.drawString(" your score now...", midlet.w / 2, 85,TC);
				g.drawString(" (Note:- This functionality", midlet.w / 2, 100,TC);
				g.drawString(" works only with compatible", midlet.w / 2, 115,TC);
				g.drawString(" handsets & mobile operator", midlet.w / 2, 130,TC);
				g.drawString(" networks.)",midlet.w / 2, 145, TC);
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
				g.drawString("Yes", 25, midlet.h - 30,TL);
				g.drawString("No", midlet.w - 20, midlet.h - 30,TR);
				break;
			case 15:
				g.setColor(242, 242, 49);
				g.drawImage(midlet.bgMenu1, 0, 0, TL);
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
				g.setColor(255, 0, 0);				
									
				for (int i = 0; i < midlet.gmenuimg.length; i++) 
				{
					if (i == dn1) 
					{
						g.setColor(74,113,227);
						g.drawImage(midlet.strip,24,(34+(i *18)),TL);
					}
					
					g.drawImage(midlet.gmenuimg[i],88,(34+(i * 18)), TC);
				}							
				break;
				// Lists levels 1 to 3 at y 85, 100, 115, marking lcol in red.
				case 17:
          g.setColor(186, 0, 255);
					g.drawImage(midlet.bgMenu1, 0, 0, TL);
					
          g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
					g.drawString("Load Game", midlet.w / 2, 55, TC);						
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
					
					for(int i = 1; i <= 3; i++) 
					{
						g.setColor(0, 255, 252);
						g.drawString("Level " +i, midlet.w / 2 -1,55 + (i + 1 )*15, TC);
					
						if(i == midlet.lcol) 
						{
							g.setColor(255, 0, 0);
							g.drawString("Load", midlet.w /2 - 45 , 55 + (i +1)*15,TC);
							g.drawString("Level " +i, midlet.w / 2-1 ,55 + (i + 1)*15, TC);
						}
					}							
					g.drawString("Back", midlet.w - 20,midlet.h - 40, TR);				
					break;									
			}
		}
		
		public void scroll1() {
			
			repaint();
		}

		/**
		 * Same write as GameCanvas.setDataBase, but clears rms first so it runs once.
		 */
		public void setDataRms() {
			midlet.rms = false;
			try {
				if (RecordStore.listRecordStores() != null) 
				{
					RecordStore.deleteRecordStore("spaceman");
				}
				midlet.spaceman = RecordStore.openRecordStore("spaceman", true);
				if (midlet.level > midlet.currlevel) {
					if (midlet.level < 4) {
						byte b[] = Integer.toString(midlet.level).getBytes();
						midlet.spaceman.addRecord(b, 0, b.length);
					}
				} else if (midlet.level <= midlet.currlevel) {
					if (midlet.currlevel < 4) {
						byte b[] = Integer.toString(midlet.currlevel).getBytes();
						midlet.spaceman.addRecord(b, 0, b.length);
					}
				}
				midlet.spaceman.closeRecordStore();
			}
			 catch (RecordStoreException e) 
				{
					e.printStackTrace();
				}

		}

		public void keyPressed(int k) {
			
			switch (k) {

			case KEY_NUM6:
			case -4:
			case KEY_NUM4:
			case -3:
				break;

			// Down moves the menu cursor with wrap, scrolls text pages, and steps the level
			// cursor: with currlevel 2 it goes 1, 2, 1.
			case KEY_NUM8:
			case -2:
				if (screen == 2) 
				{
					dn++;
					if (dn > midlet.imgname.length - 1)
					{
						dn = 0;
					}
						
				}
				else if (screen == 15) 
				{
					dn1++;
					if (dn1 > midlet.gimgname.length - 1) 
					{
						dn1 = 0;
					}
				}
			
				if (screen == 3) 
				{
					if (midlet.line < midlet.game2play.length - 6) 
					{
						midlet.line++;
					}
				} 
				else if (screen == 8) 
				{
					if (midlet.line < midlet.about.length - 6) 
					{
						midlet.line++;
					}
				} 
				
				else if (screen == 17) 
				{
					if (midlet.currlevel >= midlet.lcol) 
					{
						midlet.lcol++;
					}
					if (midlet.lcol > midlet.currlevel) 
					{
						midlet.lcol = 1;
					}
				}
				break;
			// Up mirrors down: with currlevel 2, lcol 1 wraps to 2.
			case KEY_NUM2:
			case -1:
	  	  if (screen == 2) 
				{
					dn--;
					if (dn < 0)
					{
						dn = midlet.imgname.length - 1;
					}	
				} 
	  	  else if (screen == 15) 
				{
					dn1--;
					if (dn1 < 0) {
						dn1 = midlet.gimgname.length - 1;
					}	
				}
				
				if (screen == 3) {
					if (midlet.line > 0) {
						midlet.line--;
					}
				} 
				else if (screen == 8) {
					if (midlet.line > 0) {
						midlet.line--;
					}
				}
				
				else if (screen == 17) 
				{
					if (midlet.lcol <= midlet.currlevel)
					{
						midlet.lcol--;
					}
					if (midlet.lcol < 1)
					{
						midlet.lcol = midlet.currlevel;
					}
				}
				break;
			case KEY_NUM5:
			case -5:
				// Screens 7, 13 and 10 are handled here; others go to KeyFire.
				if (screen == 10 || screen == 7 || screen == 13 ) 
				{		
					if (screen == 7) 
					{
						
						// A new form each visit; cnt 1 makes the next tick show the wait message.
						midlet.shwScr = new ShowScore(midlet);
						screen = 12;
						midlet.shwScr.cnt = 1;
						midlet.display.setCurrent(midlet.shwScr);
					}
					else if (screen == 13) 
					{
						
						midlet.submitOnline = true;
						midlet.enterName = new Entername(midlet);
						midlet.display.setCurrent(midlet.enterName);
					}
				 else if ( screen == 10)
					{
						screen = 13;
					}
				}
				else 
				{
					KeyFire();
				}
        break;			
			case -6:
			  if (screen == 10 || screen == 7 || screen == 13 ) 
				{		
					if (screen == 7) 
					{
						midlet.shwScr = new ShowScore(midlet);
						screen = 12;
						midlet.shwScr.cnt = 1;
						midlet.display.setCurrent(midlet.shwScr);
					}
					else if (screen == 13) 
					{
						midlet.submitOnline = true;
						midlet.enterName = new Entername(midlet);
						midlet.display.setCurrent(midlet.enterName);
					}
				 else if ( screen == 10)
					{
						 screen = 13;
						 
					}
				}
				else 
				{
					KeyFire();
				}
				break;
				
			// -7 backs out of the hall-of-fame, submit prompt and level select screens.
			case -7:		
			  if (screen == 7) 
				{
					screen = 2;
				} 
				else if (screen == 13) 
				{
					midlet.submitOnline = false;
					midlet.scr[5] = midlet.score1;
					// Without a score above every kept one no name is asked: table 500, 400, 300,
					// 200, 100 with score 150 asks, since 150 exceeds 100.
					if (midlet.scr[5] <= midlet.scr[0]
							&& midlet.scr[5] <= midlet.scr[1]
							&& midlet.scr[5] <= midlet.scr[2]
							&& midlet.scr[5] <= midlet.scr[3]
							&& midlet.scr[5] <= midlet.scr[4]) 
					{
						
						screen = 2;
					} 
					else 
					{
						
						midlet.enterName = new Entername(midlet);
						midlet.display.setCurrent(midlet.enterName);
					}
				}
				else if (screen == 17) {
					screen = 2;
				}
				break;
			}
		}
		
		public void KeyFire() {

			if (screen == 1) 
			{
				screen = 2;
			} 
			else if (screen == 2)
			{
				// Item 0 continues a running game, or goes to level select to start one.
				if (dn == 0) 
				{
					
					try 
					{
		        midlet.intros.stop();
					} 
					catch (Exception e)
					{
						System.out.println("Exception  in intros.stop() .....");
					}
					if (gameend == 0 && game == 1)
					{
						screen = 20;
						midlet.display.setCurrent(midlet.gameCanvas);
					} 
					else if (gameend == 1 && game == 0)
					{
						screen = 17;
						PlayAgain();
					} 
					else 
					{
						screen = 17;
						gameend = 0;
						game = 1;
					}
				} 
				else if (dn == 3)
				{
					midlet.imgname[3] = midlet.imgname[3] == "/Sound(on)" ? "/Sound(off)" : "/Sound(on)";
					midlet.sound = midlet.sound == 0 ? 1 : 0;
					screen = 2;
				} 
				else if (dn == midlet.imgname.length - 1) 
				{
					// Saves a pending level before exit, then destroyApp saves again.
					if(midlet.saveLevel) 
					{
						midlet.gameCanvas.setDataBase();
					}
					midlet.destroyApp(false);
					midlet.notifyDestroyed();
				}
				else 
				{
					screen = dn + 2;
				}
			} 
			else if (screen == 15) 
			{
				// With lives left play resumes; with none the game resets.
				if (dn1 == 0) 
				{
					if (midlet.life1 > 0) 
					{
						screen = 20;
						midlet.display.setCurrent(midlet.gameCanvas);
					} 
					else if (midlet.life1 == 0) 
					{
						game = 0;
						gameend = 1;
						PlayAgain();
					}
				} 
				else if (dn1 == 1) 
				{
					screen = 17;
					PlayAgain();
				} 
				else if (dn1 == 2)
				{
					screen = 2;
					game = 1;
					gameend = 0;
				} 
				else if (dn1 == 3) {
					if (midlet.rms) 
					{
						setDataRms();
					}
					midlet.destroyApp(false);
					midlet.notifyDestroyed();
				}
			} 
			else if (screen == 17) 
			{
				// The chosen level is played; PlayAgain reapplies lcol after reloading currlevel.
				midlet.level = midlet.lcol; 
				screen = 20;
				PlayAgain();
				if (gameend == 1)
				{
					PlayAgain();
					gameend = 0;
					midlet.display.setCurrent(midlet.gameCanvas);
				} 
				else 
				{
					midlet.display.setCurrent(midlet.gameCanvas);
				}
			}
			else if (screen == 3 || screen == 4 || screen == 6 || screen == 8) 
			{
				screen = 2;
				midlet.line = 0; 
				midlet.hline = 0;
			}
		}

		/**
		 * Resets the game to a fresh start at level lcol. currlevel is first recomputed from the
		 * store (the saved level, else 1), so level selection stays limited to it. Both
		 * obstacles and the bonus are re-rolled; the bonus draw of 3 types includes the extra
		 * life.
		 */
		public void PlayAgain() {

			try 
			{
				// Reads the saved level again so currlevel reflects any level saved in this
				// session.
				midlet.spaceman = RecordStore.openRecordStore("spaceman", true);
				byte[] raw = new byte[1];
				for (int i = 1; i <= midlet.spaceman.getNumRecords(); i++) 
				{
					int size = midlet.spaceman.getRecordSize(i);
					if (size > raw.length) {
						raw = new byte[size];
					}
					int len = midlet.spaceman.getRecord(i, raw, 0);
					midlet.record[i - 1] = new String(raw, 0, len);
				}
				midlet.spaceman.closeRecordStore();
			} 
			catch (Exception ex) 
			{
				ex.printStackTrace();
			}
			
			try
			{
				if(midlet.record[0] != null)
				{
					midlet.level = Integer.parseInt(midlet.record[0]);
				}
				else
				{
					midlet.level = 1;
				}
				midlet.currlevel = midlet.level;
				if (midlet.currlevel == 0) { // Force Change: 0 to 1
					midlet.currlevel = 1;
				}
			}
			catch(Exception ex)
			{
				System.out.println("exception is here");
			}			
			// The chosen level overrides the stored one; currlevel keeps the unlock limit.
			midlet.level = midlet.lcol; 
			gameend = 0;
			game = 1;
			count = 0;
			midlet.score1 = 0;
			dn = 0;
			dn1 = 0;
			midlet.Distance = 0; 
			// Set so the level's end plays the door scene.
			midlet.gameCanvas.level_Complete = true;
			midlet.ringsPassed = 0;
			midlet.life1 = 3;

			midlet.gameCanvas.bgx = 0; 
			midlet.gameCanvas.bgy = 0; 
			midlet.gameCanvas.dir = 0; 
			midlet.gameCanvas.manx = 60;
			midlet.gameCanvas.man_state = 0;
			midlet.gameCanvas.motion = 0;

			// New obstacle kinds for the fresh run; their y positions carry over.
			midlet.gameCanvas.obstacles[0].gen_Rand(6); 
			midlet.gameCanvas.obstacles[1].gen_Rand(6); 

			midlet.gameCanvas.start_Level = false;
			midlet.gameCanvas.bonus_Items.gen_Rand(3); 
		}
	}

}
