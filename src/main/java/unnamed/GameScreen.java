/*
 * Runs the race on a canvas. A 50 ms timer drives tick, which moves every obstacle left by the
 * bike's speed, sends hit or passed ones back to the right edge and scores passed ones with a
 * sparkle. Up and down move the bike between lanes. At 100 points message holds the level text:
 * ticks then do nothing, paint shows the text, and any key or touch calls nextLevel. Info and Help
 * swap in a form whose Back returns here.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

import com.dortavex.SuperBikeRace.GameText;

/**
 * The race: the bike rides in one of its lanes while the obstacles come from the right; 100 points
 * complete a level.
 */
public final class GameScreen extends Canvas implements CommandListener {

	PlayerBike player;
	Enemy[] enemies = new Enemy[5];
	Sparkle sparkle;
	int score;
	int level = 1;
	// the level screen's text; null while racing
	String message;
	/**
	 * Lives only while the canvas is shown: showNotify makes a new one and hideNotify cancels it,
	 * so the race pauses under the Info and Help forms.
	 */
	private Timer timer;
	private Display display;
	Command info = new Command("Info", Command.SCREEN, 1);
	Command help = new Command("Help", Command.SCREEN, 2);
	Command back = new Command("Back", Command.BACK, 1);

	public GameScreen(Display display) {
		this.display = display;
		addCommand(info);
		addCommand(help);
		setCommandListener(this);
		player = new PlayerBike(getWidth());
		player.playerSprite.setPosition(getWidth() / 10, 0);
		moveToLane(player.playerSprite, player.currentLane);
		startLevel();
	}

	private void startLevel() {
		message = null;
		score = 0;
		for (int i = 0; i < enemies.length; i++) {
			// Lane i % laneCount cycles the obstacles through the lanes. On a 240-wide screen they
			// start at x 240, 288, 336, 384 and 432.
			enemies[i] = new Enemy(getWidth(), i % player.laneCount, i, level);
			// spread over the screen's width so they come one after another
			enemies[i].enemySprite.setPosition(getWidth() + i * getWidth() / 5, 0);
			moveToLane(enemies[i].enemySprite, enemies[i].lane);
		}
	}

	// Centres the sprite vertically in the lane.
	private void moveToLane(Sprite sprite, int lane) {
		// Example: height 320 and four lanes give 80-high bands, and a 55-high sprite in lane 1
		// gets y = 80 + (80 - 55) / 2 = 92.
		int laneHeight = getHeight() / player.laneCount;
		sprite.setPosition(sprite.getX(), lane * laneHeight + (laneHeight - sprite.getHeight()) / 2);
	}

	protected void showNotify() {
		timer = new Timer();
		timer.schedule(new TimerTask() {
			public void run() {
				tick();
			}
		}, 50, 50);
	}

	protected void hideNotify() {
		timer.cancel();
	}

	void tick() {
		if (message != null) {
			return;
		}
		Sprite bike = player.playerSprite;
		bike.nextFrame();
		// Each tick advances the counter and shows that frame; at 5 the sparkle is dropped. One
		// created below is not advanced until the next tick.
		if (sparkle != null && ++sparkle.frameIndex < 5) {
			sparkle.sparkleSprite.setFrame(sparkle.frameIndex);
		} else {
			sparkle = null;
		}
		for (int i = 0; i < enemies.length; i++) {
			Sprite sprite = enemies[i].enemySprite;
			sprite.move(-player.maxSpeed, 0);
			sprite.nextFrame();
			// Rectangle test: a hit scores nothing and sends the obstacle back to the right edge
			// in its lane.
			if (sprite.collidesWith(bike, false)) {
				sprite.setPosition(getWidth(), sprite.getY());
			} else if (sprite.getX() + sprite.getWidth() < bike.getX()) {
				score += enemies[i].points;
				sparkle = new Sparkle(sprite.getY(), sprite.getX(), enemies[i].imageIndex);
				sparkle.sparkleSprite.setPosition(sparkle.posX, sparkle.posY);
				sprite.setPosition(getWidth(), sprite.getY());
			}
		}
		if (score >= 100) {
			message = GameText.levelCompleteMessages[level - 1];
		}
		repaint();
	}

	// Any key or touch on the level screen starts the next level; after level 4 comes level 1.
	private void nextLevel() {
		level = level % 4 + 1;
		startLevel();
		repaint();
	}

	protected void pointerPressed(int x, int y) {
		if (message != null) {
			nextLevel();
		}
	}

	protected void keyPressed(int keyCode) {
		if (message != null) {
			nextLevel();
			return;
		}
		int action = getGameAction(keyCode);
		// Moves stop at the outer lanes; other keys keep the lane but still re-place and repaint.
		if (action == UP && player.currentLane > 0) {
			player.currentLane--;
		} else if (action == DOWN && player.currentLane < player.laneCount - 1) {
			player.currentLane++;
		}
		moveToLane(player.playerSprite, player.currentLane);
		repaint();
	}

	protected void paint(Graphics g) {
		g.setColor(0x404040);
		g.fillRect(0, 0, getWidth(), getHeight());
		if (message != null) {
			g.setColor(0xFFFFFF);
			drawWrapped(g, message);
			return;
		}
		player.playerSprite.paint(g);
		for (int i = 0; i < enemies.length; i++) {
			enemies[i].enemySprite.paint(g);
		}
		if (sparkle != null) {
			sparkle.sparkleSprite.paint(g);
		}
		g.setColor(0xFFFFFF);
		g.drawString("Score " + score + "  Level " + level, 0, 0, Graphics.TOP | Graphics.LEFT);
	}

	// Draws the text word by word, starting a new line where the next word would pass the width.
	private void drawWrapped(Graphics g, String text) {
		Font font = g.getFont();
		int x = 0;
		int y = 0;
		int start = 0;
		while (start < text.length()) {
			int end = text.indexOf(' ', start);
			if (end < 0) {
				end = text.length();
			}
			String word = text.substring(start, end);
			int wordWidth = font.stringWidth(word);
			// x > 0 lets a word wider than the screen sit alone on a line instead of breaking
			// before every such word.
			if (x > 0 && x + wordWidth > getWidth()) {
				x = 0;
				y += font.getHeight();
			}
			g.drawString(word, x, y, Graphics.TOP | Graphics.LEFT);
			x += wordWidth + font.charWidth(' ');
			start = end + 1;
		}
	}

	public void commandAction(Command c, Displayable d) {
		if (c == back) {
			display.setCurrent(this);
			return;
		}
		Form form = new Form(c.getLabel());
		if (c == info) {
			form.append(GameText.gameDescription + "\n");
			form.append(GameText.disclaimerText + "\n");
			form.append(GameText.privacyPolicyUrl);
		} else {
			form.append(GameText.controlsText);
		}
		form.addCommand(back);
		form.setCommandListener(this);
		display.setCurrent(form);
	}
}
