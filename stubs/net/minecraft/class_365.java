package net.minecraft;

// Stand-in for the game's spectator menu: keeps the slot last selected, -1 for none.
public class class_365 {
	public int selectedSlot = -1;

	public void method_1977(int slot) {
		this.selectedSlot = slot;
	}
}
