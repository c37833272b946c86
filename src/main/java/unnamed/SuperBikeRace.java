/*
 * Starts the game: the first startApp builds the one GameScreen, and each later call shows that
 * same screen again.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class SuperBikeRace extends MIDlet {

	private GameScreen gameScreen;

	protected void startApp() {
		if (gameScreen == null) {
			gameScreen = new GameScreen(Display.getDisplay(this));
		}
		Display.getDisplay(this).setCurrent(gameScreen);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
