package net.minecraft;

// Stand-in for the game's key binding: whether it is held, and its queued presses.
public class class_304 {
	public boolean held;
	public int presses;

	public boolean method_1434() {
		return this.held;
	}

	public boolean method_1436() {
		if (this.presses == 0) {
			return false;
		}
		this.presses--;
		return true;
	}
}
