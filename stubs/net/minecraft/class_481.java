package net.minecraft;

// Stand-in for the game's creative inventory screen: keeps the last toolbar request for the host to show.
public class class_481 {
	public static String lastToolbarAction;

	/**
	 * Records the request only.
	 */
	public static void method_2462(class_310 client, int slot, boolean load, boolean save) {
		if (load) {
			lastToolbarAction = "restored toolbar " + (slot + 1);
		} else if (save) {
			lastToolbarAction = "saved toolbar " + (slot + 1);
		}
	}
}
