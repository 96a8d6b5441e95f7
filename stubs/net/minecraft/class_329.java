package net.minecraft;

// Stand-in for the game's HUD: holds the spectator menu.
public class class_329 {
	private final class_365 spectatorMenu = new class_365();

	public class_365 method_1739() {
		return this.spectatorMenu;
	}
}
