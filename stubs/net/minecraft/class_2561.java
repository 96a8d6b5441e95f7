package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the game's text: a translation key with its arguments, shown through the loaded translations.
public class class_2561 {
	public static final Map<String, String> TRANSLATIONS = new HashMap<>();
	private final String key;
	private final Object[] args;

	private class_2561(String key, Object... args) {
		this.key = key;
		this.args = args;
	}

	public static class_2561 method_43471(String key) {
		return new class_2561(key);
	}

	public static class_2561 method_43469(String key, Object... args) {
		return new class_2561(key, args);
	}

	public static class_2561 method_43473() {
		return new class_2561("");
	}

	/**
	 * Formatting is ignored here; the game's text applies it to the style.
	 */
	public class_2561 method_27692(class_124 formatting) {
		return this;
	}

	@Override
	public String toString() {
		return String.format(TRANSLATIONS.getOrDefault(this.key, this.key), this.args);
	}
}
