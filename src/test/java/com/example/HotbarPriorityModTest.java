/*
 * Drives the mod end to end through ExampleHost, sharing one client, config holder and config file
 * across all tests. Priorities are stored through the holder, hotbar keys are pressed within one
 * tick, and the config screen is opened, edited, rendered and closed. Tests that check priorities
 * store their own values first; the other test presses only one key per tick, so stored values do
 * not affect it.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.config.HotbarPriorityConfig;

import host.ExampleHost;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigHolder;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_481;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// The mod as the loader and Mod Menu join it, through the example host
class HotbarPriorityModTest {

	private static final Path FILE = Path.of("config", "hotbarpriority.json");
	private static class_310 client;

	@BeforeAll
	static void start() throws Exception {
		// Deleted before the host starts the mod, so no file from an earlier run is in place.
		Files.deleteIfExists(FILE);
		client = ExampleHost.start();
	}

	/**
	 * Needs nine values; fewer throws ArrayIndexOutOfBoundsException before anything is saved.
	 */
	private static String store(int... priorities) throws Exception {
		ConfigHolder<HotbarPriorityConfig> holder = AutoConfig.getConfigHolder(HotbarPriorityConfig.class);
		for (int slot = 0; slot < 9; slot++) {
			holder.getConfig().setSlotPriority(slot, priorities[slot]);
		}
		holder.save();
		return Files.readString(FILE);
	}

	private static int selectedSlot() {
		// The inventory slot is 0-based; adding 1 turns it into the key number that the tests
		// pressed.
		return client.field_1724.method_31548().field_7545 + 1;
	}

	private static List<class_342> fields(class_437 screen) {
		return ExampleHost.widgets(screen, class_342.class);
	}

	@Test
	void keysPressedInOneTickSelectTheLowestPriority() throws Exception {
		// Key 2 has priority 8 and key 6 has priority 4; since 4 < 8, slot 6 is chosen.
		store(9, 8, 7, 6, 5, 4, 3, 2, 1);
		ExampleHost.tick(client, 2, 6);
		assertEquals(6, selectedSlot());

		// A tie goes to the lower slot
		store(5, 3, 9, 8, 7, 6, 3, 2, 1);
		// Slots 7 and 2 both have priority 3.
		ExampleHost.tick(client, 7, 2);
		assertEquals(2, selectedSlot());

		// 12 sorts as 9, a tie with slot 9
		store(12, 2, 3, 4, 5, 6, 7, 8, 9);
		// Slot 1 holds 12, which the test expects to count as 9, so it ties with slot 9 and the
		// lower slot wins.
		ExampleHost.tick(client, 9, 1);
		assertEquals(1, selectedSlot());
	}

	@Test
	void openScreenSpectatorAndCreativeToolbarsTakeTheKey() {
		// Selects slot 1 first, so the later ticks can show that they leave it unchanged.
		ExampleHost.tick(client, 1);
		client.method_1507(ExampleHost.PARENT);
		ExampleHost.tick(client, 4);
		client.method_1507(null);
		assertEquals(1, selectedSlot());

		client.field_1724.spectator = true;
		ExampleHost.tick(client, 4);
		client.field_1724.spectator = false;
		// Spectator mode sends key 4 to spectator menu index 3 instead of the hotbar.
		assertEquals(3, client.field_1705.method_1739().selectedSlot);
		assertEquals(1, selectedSlot());

		client.field_1724.creative = true;
		client.field_1690.field_1874.held = true;
		ExampleHost.tick(client, 5);
		assertEquals("restored toolbar 5", class_481.lastToolbarAction);
		client.field_1690.field_1874.held = false;
		client.field_1690.field_1879.held = true;
		ExampleHost.tick(client, 6);
		assertEquals("saved toolbar 6", class_481.lastToolbarAction);
		client.field_1690.field_1879.held = false;
		ExampleHost.tick(client, 7);
		assertEquals(7, selectedSlot());
	}

	@Test
	void configScreenShowsAndSavesTheStoredPriorities() throws Exception {
		store(2, 1, 3, 4, 5, 6, 7, 8, 9);
		class_437 screen = ExampleHost.openConfig(client);
		assertEquals("2", fields(screen).get(0).method_1882());
		assertEquals("1", fields(screen).get(1).method_1882());
		class_332 context = new class_332();
		screen.method_25394(context, 0, 0, 0);
		assertEquals(1, context.backgrounds);

		fields(screen).get(0).method_1852("1");
		fields(screen).get(1).method_1852("2");
		screen.method_25419();
		assertSame(ExampleHost.PARENT, client.field_1755);
		// Registering again reloads from disk, so this checks the file that closing with Esc
		// wrote, not the in-memory config.
		AutoConfig.register(HotbarPriorityConfig.class, GsonConfigSerializer::new);
		assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9}, AutoConfig.getConfigHolder(HotbarPriorityConfig.class).getConfig().getSlotPriorities());

		// Cancel runs first, so when Save runs, the file still holds 1..9 from the Esc step.
		for (String button : List.of("Cancel", "Save")) {
			class_437 edited = ExampleHost.openConfig(client);
			fields(edited).get(0).method_1852("9");
			fields(edited).get(8).method_1852("1");
			ExampleHost.click(edited, button, 1);
			assertSame(ExampleHost.PARENT, client.field_1755);
			// Gson writes int arrays without spaces, so this exact string shows the swap reached
			// the file.
			assertEquals(button.equals("Save"), Files.readString(FILE).contains("[9,2,3,4,5,6,7,8,1]"), button);
		}
	}

	@Test
	void invalidFieldKeepsTheScreenOpenUntilReset() throws Exception {
		String saved = store(1, 2, 3, 4, 5, 6, 7, 8, 9);
		class_437 screen = ExampleHost.openConfig(client);
		class_342 slot4 = fields(screen).get(3);
		// Map.of order is unspecified, so each case checks only its own error: empty, out of
		// range, or a repeat of slot 7's value.
		Map.of("", "Every slot needs a priority.", "0", "Priorities go from 1 to 9.", "7", "Priority 7 is used more than once.").forEach((typed, error) -> {
			slot4.method_1852(typed);
			screen.method_25419();
			assertSame(screen, client.field_1755);
			assertFalse(ExampleHost.click(screen, "Save", 1));
			assertTrue(ExampleHost.render(screen).contains(error), error);
		});
		// None of the invalid edits reached the file.
		assertEquals(saved, Files.readString(FILE));

		// The fourth button labelled Reset; slot 4's default is 4 + 0, that is
		// getDefaultPriority(3).
		ExampleHost.click(screen, "Reset", 4);
		assertEquals("4", slot4.method_1882());
	}
}
