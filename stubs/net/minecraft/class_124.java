package net.minecraft;

// Stand-in for the game's text formatting: red and gray.
public enum class_124 {
	field_1061, field_1080
}
