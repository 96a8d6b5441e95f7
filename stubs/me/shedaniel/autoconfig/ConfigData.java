package me.shedaniel.autoconfig;

// Stand-in for Cloth Config's config type and its validation failure.
public interface ConfigData {
	class ValidationException extends Exception {
		public ValidationException(String message) {
			super(message);
		}
	}
}
