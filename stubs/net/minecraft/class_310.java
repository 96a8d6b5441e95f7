package net.minecraft;

// Stand-in for the game's client: the running instance with its player, screen, options and HUD.
public class class_310 {
	private static class_310 instance;
	public class_746 field_1724;
	public class_437 field_1755;
	public final class_315 field_1690 = new class_315();
	public final class_329 field_1705 = new class_329();

	public class_310() {
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	public void method_1507(class_437 screen) {
		this.field_1755 = screen;
		if (screen != null) {
			// The GUI size of a 1280x720 window at scale 2
			screen.field_22789 = 640;
			screen.field_22790 = 360;
			screen.method_25426();
		}
	}
}
