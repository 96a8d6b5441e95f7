package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the game's screen: title, size, text renderer, its widgets; render draws the background.
public class class_437 {
	public final List<Object> children = new ArrayList<>();
	public int field_22789;
	public int field_22790;
	protected final class_327 field_22793 = new class_327();
	protected final class_2561 field_22785;

	public class_437(class_2561 title) {
		this.field_22785 = title;
	}

	protected void method_25426() {
	}

	protected void method_37067() {
		this.children.clear();
	}

	protected <T> T method_37063(T child) {
		this.children.add(child);
		return child;
	}

	public void method_25419() {
		class_310.method_1551().method_1507(null);
	}

	/**
	 * Draws only the background; the game's screen also renders its drawable widgets.
	 */
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		this.method_25420(context, mouseX, mouseY, delta);
	}

	public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
		context.backgrounds++;
	}
}
