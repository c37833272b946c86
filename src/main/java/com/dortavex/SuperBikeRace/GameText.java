/*
 * Holds the game's fixed display text as public static fields: a policy link, a disclaimer,
 * control instructions, a long description and a set of level-complete messages. Nothing here is
 * computed. Callers read the fields directly, and since none is final, any code can reassign them
 * at runtime.
 */
package com.dortavex.SuperBikeRace;

public final class GameText {

	/**
	 * All members are static, so this empty constructor is never needed to reach the text.
	 */
	public GameText() {

	}

	public static String privacyPolicyUrl = "http://studio.example/privacypolicy.html";

	public static String disclaimerText = "This game is developed purely for fun by Example Studio.";

	public static String controlsText =
	"Control 1. Press/Touch UP  to move UP . 2. Press/Touch Down to move Down. Collect the fruits , coins and fule to gain score  .";

	/**
	 * The joined pieces get no added spaces, so word and sentence breaks come only from the spaces
	 * inside each literal.
	 */
	public static String gameDescription =
	"Fruit Farm  is a time pass game, inside a  farm where you have to avoid wood logs, others destroy objects."
			+ "You need to collect all the fruits"
			+ " and coins to score and fuel to go deeper in the farm."
			+ "As you go deeper you will find new obstacle and more power. So please download and enjoy.";

	/**
	 * Holds ten entries, so an index outside 0 to 9 throws ArrayIndexOutOfBoundsException. The
	 * first two entries are built from joined literals with no separators added, so the pieces run
	 * together exactly as written.
	 */
	public static String[] levelCompleteMessages = {
			"Level Successfully Completed."
					+ "collect the coins and fule "
					+ "and try to collect all the fruits to "
					+ " Next level."
					+ "Press any key / Touch on screen.",
			"Level Successfully Completed."
					+ "Destroy only enemy ships "
					+ "and achive 100 points for the Next level."
					+ "Press any key / Touch on screen.",
			"Level Successfully Completed.Destroy only enemy ships and achive 100 points for the Next level.Press any key / Touch on screen.",
			"Level Successfully Completed.Destroy only enemy ships and achive 100 points for the Next level.Press any key / Touch on screen.",
			"Level Successfully Completed.Destroy only enemy ships and achive 100 points for the Next level.Press any key / Touch on screen.",

			"Level Successfully Completed.Destroy only enemy ships and achive 100 points for the Next level.Press any key / Touch on screen.",

			"Level Successfully Completed.Destroy only enemy ships and achive 100 points for the Next level.Press any key / Touch on screen.",

			"Level Successfully Completed.Destroy only enemy ships and achive 100 points for the Next level.Press any key / Touch on screen.",

			"Level Successfully Completed.Destroy only enemy ships and achive 100 points for the Next level.Press any key / Touch on screen.",

			"Level Successfully Completed.Destroy only enemy ships and achive 100 points for the Next level.Press any key / Touch on screen."

	};

}
