package net.minecraft;

// Stand-in for the game's text renderer: six pixels a character, nine a line.
public class class_327 {
	public final int field_1811 = 9;

	/**
	 * The game measures each glyph.
	 */
	public int method_27525(class_2561 text) {
		return text.toString().length() * 6;
	}
}
