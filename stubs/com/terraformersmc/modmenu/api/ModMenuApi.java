package com.terraformersmc.modmenu.api;

// Stand-in for Mod Menu's entry point type.
public interface ModMenuApi {
	/**
	 * Abstract here; Mod Menu's default builds no screen.
	 */
	ConfigScreenFactory<?> getModConfigScreenFactory();
}
