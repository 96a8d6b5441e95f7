package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the game's draw context: counts backgrounds, keeps texts for the host to print.
public class class_332 {
	public int backgrounds;
	public final List<String> texts = new ArrayList<>();

	/**
	 * Draws nothing, unlike the game.
	 */
	public void method_25294(int x1, int y1, int x2, int y2, int color) {
	}

	public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
		this.texts.add(text.toString());
	}

	public void method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
		this.texts.add(text.toString());
	}
}
