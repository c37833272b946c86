/*
 * Tests the race's classes on a headless MicroEmulator device set up once for the class. Tests
 * build GameScreen objects themselves and call tick, keyPressed, pointerPressed and commandAction
 * directly instead of waiting for the timer. The pass helper places an obstacle so the next tick
 * scores it, and current waits for the display's queued changes before reading what it shows.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import com.dortavex.SuperBikeRace.GameText;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.DeviceFactory;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

/**
 * Runs the game's classes on MicroEmulator's J2SE device, headless.
 */
public class GameTest {

	static Display display;

	@BeforeClass
	public static void startDevice() {
		J2SEDevice device = new J2SEDevice();
		// The context gives the device a display component with no window, the J2SE input, display
		// and font parts, and resources from the test classpath.
		device.init(new EmulatorContext() {
			DisplayComponent displayComponent = new NoUiDisplayComponent();
			InputMethod inputMethod = new J2SEInputMethod();
			DeviceDisplay deviceDisplay = new J2SEDeviceDisplay(this);
			FontManager fontManager = new J2SEFontManager();

			public DisplayComponent getDisplayComponent() {
				return displayComponent;
			}

			public InputMethod getDeviceInputMethod() {
				return inputMethod;
			}

			public DeviceDisplay getDeviceDisplay() {
				return deviceDisplay;
			}

			public FontManager getDeviceFontManager() {
				return fontManager;
			}

			public InputStream getResourceAsStream(String name) {
				return GameTest.class.getResourceAsStream(name);
			}

			public boolean platformRequest(String url) {
				return false;
			}
		});
		// Registered before Display.getDisplay asks for this MIDlet's display; startApp is never
		// called, so nothing is shown at first.
		DeviceFactory.setDevice(device);
		MIDletBridge.setThreadMIDletContext(new MIDletContext());
		SuperBikeRace midlet = new SuperBikeRace();
		MIDletBridge.setCurrentMIDlet(midlet);
		display = Display.getDisplay(midlet);
	}

	// Puts the obstacle just behind the bike in its own lane, so the next tick scores it.
	private static void pass(GameScreen screen, Enemy enemy) {
		// The tick's move left by maxSpeed then takes the right edge strictly past the bike's x,
		// as the pass check needs, and keeps it clear of a hit.
		enemy.enemySprite.setPosition(screen.player.playerSprite.getX() - enemy.enemySprite.getWidth(),
				enemy.enemySprite.getY());
		screen.tick();
	}

	@Test
	public void bikeSpriteAndSizeClassesFollowTheWidth() {
		PlayerBike bike = new PlayerBike(240);
		assertEquals(79, bike.playerSprite.getWidth());
		assertEquals(55, bike.playerSprite.getHeight());
		assertEquals(2, bike.playerSprite.getRawFrameCount());
		assertEquals(134, bike.playerMediumImage.getWidth());
		assertEquals(45, bike.playerMediumImage.getHeight());
		assertEquals(108, bike.playerSmallImage.getWidth());
		assertEquals(24, bike.playerTinyImage.getHeight());
	}

	@Test
	public void obstacleSizeAndPointsFollowTheLevel() {
		// Index level - 1 holds that level's expectations on a 240-wide screen; the obstacle
		// frames are square.
		int[] widths = { 79, 103, 139, 184 };
		int[] points = { 5, 10, 15, 30 };
		int[] frames = { 19, 24, 28, 36 };
		for (int level = 1; level <= 4; level++) {
			Enemy enemy = new Enemy(240, 2, level, level);
			assertEquals(widths[level - 1], enemy.enemyWidth);
			assertEquals(points[level - 1], enemy.points);
			assertEquals(frames[level - 1], enemy.enemySprite.getWidth());
			assertEquals(frames[level - 1], enemy.enemySprite.getHeight());
			assertEquals(7, enemy.enemySprite.getRawFrameCount());
		}
		// Level 5 lies outside the four levels: full-width size, no points, no sprite.
		Enemy none = new Enemy(240, 2, 0, 5);
		assertEquals(240, none.enemyWidth);
		assertEquals(0, none.points);
		assertNull(none.enemySprite);
	}

	@Test
	public void sparkleHasFiveFramesAtItsPlace() {
		// Arguments are y then x, as the position checks show.
		Sparkle sparkle = new Sparkle(30, 12, 3);
		assertEquals(12, sparkle.posX);
		assertEquals(30, sparkle.posY);
		assertEquals(5, sparkle.sparkleSprite.getRawFrameCount());
		assertNull(new Sparkle(30, 12, 5).sparkleSprite);
	}

	@Test
	public void gameScreenMovesTheBikeBetweenLanes() {
		GameScreen screen = new GameScreen(display);
		int top = screen.player.playerSprite.getY();
		// The bike starts in lane 0, so Up is refused; the y after one Down means lanes are a
		// quarter of the height, and five more Downs stop at lane 3.
		screen.keyPressed(screen.getKeyCode(Canvas.UP));
		assertEquals(0, screen.player.currentLane);
		screen.keyPressed(screen.getKeyCode(Canvas.DOWN));
		assertEquals(1, screen.player.currentLane);
		assertEquals(top + screen.getHeight() / 4, screen.player.playerSprite.getY());
		for (int i = 0; i < 5; i++) {
			screen.keyPressed(screen.getKeyCode(Canvas.DOWN));
		}
		assertEquals(3, screen.player.currentLane);
	}

	@Test
	public void passedObstacleScoresAndSparklesButAHitOneDoesNot() {
		GameScreen screen = new GameScreen(display);
		Enemy passing = screen.enemies[1];
		// At level 1 the obstacle is worth 5, then it is sent back to the right edge.
		pass(screen, passing);
		assertEquals(5, screen.score);
		assertEquals(passing.enemySprite.getY(), screen.sparkle.posY);
		assertEquals(screen.getWidth(), passing.enemySprite.getX());

		// The sparkle is not advanced in the tick that made it, so four more ticks bring its
		// counter to 4.
		for (int i = 1; i < 5; i++) {
			screen.tick();
		}
		assertEquals(4, screen.sparkle.frameIndex);

		Enemy hitting = screen.enemies[0];
		// enemies[0] is in lane 0 with the bike; placed at the bike's x, it still overlaps after
		// moving, so the tick counts a hit.
		hitting.enemySprite.setPosition(screen.player.playerSprite.getX(), hitting.enemySprite.getY());
		screen.tick();
		assertEquals(screen.getWidth(), hitting.enemySprite.getX());
		assertEquals(5, screen.score);
		// The sparkle is gone because this fifth tick takes its counter to 5, not because of the
		// hit.
		assertNull(screen.sparkle);
	}

	@Test
	public void hundredPointsShowTheLevelMessageAndAKeyOrTouchStartsTheNextLevel() {
		GameScreen screen = new GameScreen(display);
		screen.score = 95;
		pass(screen, screen.enemies[2]);
		assertSame(GameText.levelCompleteMessages[0], screen.message);
		int x = screen.enemies[3].enemySprite.getX();
		screen.tick();
		assertEquals(x, screen.enemies[3].enemySprite.getX());

		screen.keyPressed(screen.getKeyCode(Canvas.FIRE));
		assertNull(screen.message);
		assertEquals(2, screen.level);
		assertEquals(0, screen.score);
		assertEquals(10, screen.enemies[3].points);
		// Level 2 obstacles are worth 10 and their sprites are a tenth of the width high.
		assertEquals(screen.getWidth() * 10 / 100, screen.enemies[3].enemySprite.getHeight());

		// Setting level alone keeps the level 2 obstacles, so a pass adds 10 to 90, and the
		// message is level 4's.
		screen.level = 4;
		screen.score = 90;
		pass(screen, screen.enemies[2]);
		assertSame(GameText.levelCompleteMessages[3], screen.message);
		screen.pointerPressed(5, 5);
		assertEquals(1, screen.level);
		assertEquals(5, screen.enemies[3].points);
	}

	@Test
	public void infoAndHelpShowTheirTextsAndBackGoesOnWithTheGame() throws InterruptedException {
		GameScreen screen = new GameScreen(display);
		// Each command sets a new form through the display; current() waits until it is shown.
		screen.commandAction(screen.info, screen);
		String info = texts((Form) current());
		assertTrue(info.indexOf(GameText.gameDescription) >= 0);
		assertTrue(info.indexOf(GameText.disclaimerText) >= 0);
		assertTrue(info.indexOf(GameText.privacyPolicyUrl) >= 0);
		screen.commandAction(screen.help, screen);
		assertEquals(GameText.controlsText, texts((Form) current()));
		screen.commandAction(screen.back, current());
		assertSame(screen, current());
	}

	// The display shows what it is given on its own thread: waits for what was asked before.
	private static Displayable current() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		// Waiting at most 5 seconds makes a stuck display fail the test instead of hanging it.
		display.callSerially(done::countDown);
		assertTrue(done.await(5, TimeUnit.SECONDS));
		return display.getCurrent();
	}

	private static String texts(Form form) {
		String texts = "";
		for (int i = 0; i < form.size(); i++) {
			// Form.append(String) adds a StringItem, so each item casts; their texts are joined
			// with nothing between.
			texts += ((StringItem) form.get(i)).getText();
		}
		return texts;
	}
}
