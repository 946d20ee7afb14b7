package com.cysalin.seedray;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Server-side (and shared) entrypoint.
 * Only logs that the mod has been initialised.
 */
public class Seedray implements ModInitializer {

	public static final String MOD_ID = "seedray";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("[Seedray] Server-side initialised.");
	}
}
