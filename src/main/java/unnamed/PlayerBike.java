/*
 * Prepares the rider's graphics. A normal image and a jump image are loaded and scaled to
 * two-frame strips sized from the screen width. Three smaller copies of each are then resized from
 * those strips, at heights of 19, 15 and 10 percent of the width. Only the full-size normal image
 * feeds the Sprite. On IOException the error is printed, and every image not yet built, along with
 * the sprite, stays null.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class PlayerBike {

	Image playerImage ;
	private Image jumpImage;
	Image playerTinyImage ;
	private Image jumpTinyImage;
	Image playerSmallImage ;
	private Image jumpSmallImage;
	Image playerMediumImage ;
	private Image jumpMediumImage;
	
	Sprite playerSprite;
	
	
	int laneCount = 4;
	int currentLane;
	int initialWidth;
	int screenWidth;
	
	int maxSpeed = 5;
	
	boolean jumping;
	int jumpHeight;
	
	public PlayerBike(int width) {
		
		this.screenWidth = width;
		this.initialWidth = screenWidth;
		
		// The full-size frame is 33 by 23 percent of the screen width, and <<1 doubles the width
		// for two side-by-side frames. Width 240 gives a 158 by 55 strip.
		int tempWidth = screenWidth*33/100;
		int tempHeight = screenWidth*23/100;
		try{
			// player image , sprite and its initialization
			playerImage = Image.createImage("/res/game/player.png");
			playerImage = ImageUtil.resizeImage(playerImage, tempWidth<<1, tempHeight);
			jumpImage = Image.createImage("/res/game/jumpbike.png");
			jumpImage = ImageUtil.resizeImage(jumpImage, tempWidth<<1, tempHeight);
			
			// Each size class keeps a 3:2 frame ratio: width 240 gives height 45, frame width 67,
			// strip width 134.
			tempWidth = screenWidth*19/100+((screenWidth*19/100)/2);
			tempHeight = screenWidth*19/100;
			playerMediumImage = ImageUtil.resizeImage(playerImage, tempWidth<<1, tempHeight);
			jumpMediumImage = ImageUtil.resizeImage(jumpImage, tempWidth<<1, tempHeight);
			
			// Width 240 gives height 36, frame width 54 and a 108 px strip.
			tempWidth = screenWidth*15/100+((screenWidth*15/100)/2);
			tempHeight = screenWidth*15/100;
			playerSmallImage = ImageUtil.resizeImage(playerImage, tempWidth<<1, tempHeight);
			jumpSmallImage = ImageUtil.resizeImage(jumpImage, tempWidth<<1, tempHeight);
			
			tempWidth = screenWidth*10/100+((screenWidth*10/100)/2);
			tempHeight = screenWidth*10/100;
			playerTinyImage = ImageUtil.resizeImage(playerImage, tempWidth<<1, tempHeight);
			jumpTinyImage = ImageUtil.resizeImage(jumpImage, tempWidth<<1, tempHeight);
			
			// Dividing by 2 matches the two-frame strip built above, so the Sprite has exactly two
			// frames.
			playerSprite = new Sprite(playerImage, playerImage.getWidth()/2, playerImage.getHeight());
		}catch(IOException ie){
			ie.printStackTrace();
		}
	}
	
}
