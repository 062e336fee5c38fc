package net.evrerex;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Has an empty body; the HUD is registered only by PaceMendHudClient.
 */
public class PaceHud implements ModInitializer {
	/**
	 * Also names the logger.
	 */
	public static final String MOD_ID = "pacemod";

	// This logger is used to write text to the console and the log file.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {

	}
}
