package net.minecraft;

import java.util.function.Consumer;

// Stand-in for the game's button, its own builder: its label, action and active flag.
public class class_4185 {
	public final class_2561 message;
	private final Consumer<class_4185> action;
	public boolean field_22763 = true;

	private class_4185(class_2561 message, Consumer<class_4185> action) {
		this.message = message;
		this.action = action;
	}

	public static class_4185 method_46430(class_2561 message, Consumer<class_4185> action) {
		return new class_4185(message, action);
	}

	/**
	 * Position and size are ignored here.
	 */
	public class_4185 method_46434(int x, int y, int width, int height) {
		return this;
	}

	public class_4185 method_46431() {
		return this;
	}

	public void press() {
		this.action.accept(this);
	}
}
