package net.minecraft;

// Stand-in for the game's player inventory: the selected hotbar slot.
public class class_1661 {
	public int field_7545;
}
