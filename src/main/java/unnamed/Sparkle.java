/*
 * Creates a sparkle effect at a given position. The constructor stores the coordinates and, for an
 * index of 0 to 4, loads the image at that slot and splits it into five equal-width frames in a
 * Sprite. All five path entries name the same file, so every valid index yields the same strip.
 * Any other index leaves the image and sprite null, as does an IOException, which is printed.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class Sparkle {

	private String sparkleFramePaths[] = { "/res/game/sparkled.png",
			"/res/game/sparkled.png", "/res/game/sparkled.png",
			"/res/game/sparkled.png", "/res/game/sparkled.png" };
	private Image sparkleImage;
	Sprite sparkleSprite;
	int frameIndex = 0;
	
	int posX;
	int posY;
	
	/**
	 * Parameter order is y then x.
	 */
	public Sparkle(int y, int x, int index) {
		posX = x;
		posY = y;
		if (index == 0) {
			
			try {
				sparkleImage = Image.createImage(sparkleFramePaths[index]);
				
				// Sprite requires the image width to be a whole multiple of the frame width. A 100
				// px strip, for example, gives five 20 px frames, while a width that is not a
				// multiple of 5 makes the Sprite constructor throw IllegalArgumentException.
				sparkleSprite = new Sprite(sparkleImage, sparkleImage
						.getWidth() / 5, sparkleImage.getHeight());
				
			} catch (IOException ie) {
				ie.printStackTrace();
			}

		} else if (index == 1) {
			try {
				sparkleImage = Image.createImage(sparkleFramePaths[index]);
				
				sparkleSprite = new Sprite(sparkleImage, sparkleImage
						.getWidth() / 5, sparkleImage.getHeight());
				
			} catch (IOException ie) {
				ie.printStackTrace();
			}

		} else if (index == 2) {
			try {
				sparkleImage = Image.createImage(sparkleFramePaths[index]);
				
				sparkleSprite = new Sprite(sparkleImage, sparkleImage
						.getWidth() / 5, sparkleImage.getHeight());
			} catch (IOException ie) {
				ie.printStackTrace();
			}

		} else if (index == 3) {
			try {
				sparkleImage = Image.createImage(sparkleFramePaths[index]);
				
				sparkleSprite = new Sprite(sparkleImage, sparkleImage
						.getWidth() / 5, sparkleImage.getHeight());
				
			} catch (IOException ie) {
				ie.printStackTrace();
			}

		} else if (index == 4) {
			try {
				sparkleImage = Image.createImage(sparkleFramePaths[index]);
				
				sparkleSprite = new Sprite(sparkleImage, sparkleImage
						.getWidth() / 5, sparkleImage.getHeight());

			} catch (IOException ie) {
				ie.printStackTrace();
			}
		}
	}

}
