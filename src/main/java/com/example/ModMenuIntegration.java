package com.example;

import com.example.client.gui.HotbarPriorityConfigScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Mod Menu entry point that opens the config screen over the mod list.
 */
@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {

	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		// Fits the factory because the constructor takes the parent screen; closing returns to it.
		return HotbarPriorityConfigScreen::new;
	}
}
