/*
 * Builds one opponent for a lane. From the screen width and a difficulty level of 1 to 4, the
 * constructor picks a scaled width, a point value and a frame height. It then loads one of five
 * images, resizes it through ImageUtil.resizeImage into a strip of seven equal frames, and wraps
 * that strip in a Sprite. An IOException is only printed, which leaves the image and sprite null.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class Enemy {

	/**
	 * index selects one of these five paths. A value outside 0 to 4 throws
	 * ArrayIndexOutOfBoundsException once a level 1 to 4 branch runs.
	 */
	private String[] enemyImagePaths = { "/res/game/enemy1.png",
			"/res/game/enemy2.png", "/res/game/enemy3.png",
			"/res/game/enemy4.png", "/res/game/enemy5.png" };
	
	Image enemyImage;
	Sprite enemySprite;

	int lane;
	int imageIndex;
	int enemyWidth;
	int points;
	int level;
	
	/**
	 * width is the screen width used for scaling.
	 */
	public Enemy(int width, int lane, int index, int difficultyLevel) {

		enemyWidth = width;
		imageIndex = index;
		level = difficultyLevel;
		this.lane = lane;
		
		// For example, width 240 at level 2 gives 240*43/100 = 103 and 10 points. A level other
		// than 1 to 4 keeps the full width, leaves points at 0 and loads no image.
		if (level == 1) {

			enemyWidth = enemyWidth * 33 / 100;
			points = 5;

		} else if (level == 2) {

			enemyWidth = enemyWidth * 43 / 100;
			points = 10;

		} else if (level == 3) {

			enemyWidth = enemyWidth * 58 / 100;
			points = 15;

		} else if (level == 4) {

			enemyWidth = enemyWidth * 77 / 100;
			points = 30;

		}

		// frame size is derived from the original width, not the scaled one
		if (level == 1) {
			try {

				enemyImage = Image.createImage(enemyImagePaths[imageIndex]);
				
				// The strip is exactly seven frames wide, so getWidth()/7 below splits it evenly.
				// Width 240 gives 19 px frames in a 133 px strip.
				int frameHeight = width * 8 / 100;
				enemyImage = ImageUtil.resizeImage(enemyImage, frameHeight*7, frameHeight);
				
				enemySprite = new Sprite(enemyImage, enemyImage.getWidth()/7,
						enemyImage.getHeight());
				
			} catch (IOException ie) {
				ie.printStackTrace();
			}

		} else if (level == 2) {
			try {

				enemyImage = Image.createImage(enemyImagePaths[imageIndex]);
				
				int frameHeight = width * 10 / 100;
				enemyImage = ImageUtil.resizeImage(enemyImage, frameHeight*7, frameHeight);
				
				enemySprite = new Sprite(enemyImage, enemyImage.getWidth()/7,
						enemyImage.getHeight());
				
			} catch (IOException ie) {
				ie.printStackTrace();
			}
		} else if (level == 3) {
			try {

				enemyImage = Image.createImage(enemyImagePaths[imageIndex]);
				
				int frameHeight = width * 12 / 100;
				enemyImage = ImageUtil.resizeImage(enemyImage, frameHeight*7, frameHeight);
				
				enemySprite = new Sprite(enemyImage, enemyImage.getWidth()/7,
						enemyImage.getHeight());
				
			} catch (IOException ie) {
				ie.printStackTrace();
			}
		} else if (level == 4) {
			try {

				enemyImage = Image.createImage(enemyImagePaths[imageIndex]);
				
				// Level 4 uses 15 percent, so width 240 gives 36 px frames in a 252 px strip.
				int frameHeight = width * 15 / 100;
				enemyImage = ImageUtil.resizeImage(enemyImage, frameHeight*7, frameHeight);
				
				enemySprite = new Sprite(enemyImage, enemyImage.getWidth()/7,
						enemyImage.getHeight());
				
			} catch (IOException ie) {
				ie.printStackTrace();
			}
		}
	}
}
