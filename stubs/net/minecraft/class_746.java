package net.minecraft;

// Stand-in for the game's client player: its game mode and inventory.
public class class_746 {
	public boolean spectator;
	public boolean creative;
	private final class_1661 inventory = new class_1661();

	public boolean method_7325() {
		return this.spectator;
	}

	public boolean method_7337() {
		return this.creative;
	}

	public class_1661 method_31548() {
		return this.inventory;
	}
}
