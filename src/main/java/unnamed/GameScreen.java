package unnamed;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * The race: the bike rides in one of its lanes while the obstacles come from the right.
 */
public final class GameScreen extends Canvas {

	PlayerBike player;
	Enemy[] enemies = new Enemy[5];
	Sparkle sparkle;
	int score;
	int level = 1;
	private Timer timer;

	public GameScreen() {
		player = new PlayerBike(getWidth());
		player.playerSprite.setPosition(getWidth() / 10, 0);
		moveToLane(player.playerSprite, player.currentLane);
		for (int i = 0; i < enemies.length; i++) {
			enemies[i] = new Enemy(getWidth(), i % player.laneCount, i, level);
			// spread over the screen's width so they come one after another
			enemies[i].enemySprite.setPosition(getWidth() + i * getWidth() / 5, 0);
			moveToLane(enemies[i].enemySprite, enemies[i].lane);
		}
	}

	// Centres the sprite vertically in the lane.
	private void moveToLane(Sprite sprite, int lane) {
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
		Sprite bike = player.playerSprite;
		bike.nextFrame();
		if (sparkle != null && ++sparkle.frameIndex < 5) {
			sparkle.sparkleSprite.setFrame(sparkle.frameIndex);
		} else {
			sparkle = null;
		}
		for (int i = 0; i < enemies.length; i++) {
			Sprite sprite = enemies[i].enemySprite;
			sprite.move(-player.maxSpeed, 0);
			sprite.nextFrame();
			if (sprite.collidesWith(bike, false)) {
				sprite.setPosition(getWidth(), sprite.getY());
			} else if (sprite.getX() + sprite.getWidth() < bike.getX()) {
				score += enemies[i].points;
				sparkle = new Sparkle(sprite.getY(), sprite.getX(), enemies[i].imageIndex);
				sparkle.sparkleSprite.setPosition(sparkle.posX, sparkle.posY);
				sprite.setPosition(getWidth(), sprite.getY());
			}
		}
		repaint();
	}

	protected void keyPressed(int keyCode) {
		int action = getGameAction(keyCode);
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
}
