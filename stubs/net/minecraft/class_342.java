package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Predicate;

// Stand-in for the game's text field: text kept only when the filter accepts it, cut to the max length.
public class class_342 {
	private String text = "";
	private int maxLength = 32;
	private Predicate<String> filter = text -> true;
	private Consumer<String> listener;

	public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) {
	}

	public void method_1880(int maxLength) {
		this.maxLength = maxLength;
	}

	public void method_1890(Predicate<String> filter) {
		this.filter = filter;
	}

	public void method_1852(String text) {
		if (!this.filter.test(text)) {
			return;
		}
		this.text = text.length() > this.maxLength ? text.substring(0, this.maxLength) : text;
		if (this.listener != null) {
			this.listener.accept(this.text);
		}
	}

	public void method_1863(Consumer<String> listener) {
		this.listener = listener;
	}

	public String method_1882() {
		return this.text;
	}
}
