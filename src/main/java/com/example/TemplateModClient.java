package com.example;

import com.example.config.HotbarPriorityConfig;

import java.util.Comparator;
import java.util.stream.IntStream;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigHolder;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_481;

/**
 * Client-only entry point that picks which hotbar slot a number-key press selects when several are
 * pressed in the same tick.
 */
@Environment(EnvType.CLIENT)
public class TemplateModClient implements ClientModInitializer {

	private static final int TRACKED_SLOTS = 9;

	@Override
	public void onInitializeClient() {
		// Registered first so the tick handler and the config screen find the stored priorities.
		AutoConfig.register(HotbarPriorityConfig.class, GsonConfigSerializer::new);

		// Registered at tick start so slot selection runs before the rest of the tick handles the
		// same key presses.
		ClientTickEvents.START_CLIENT_TICK.register(TemplateModClient::handleClientTick);
	}

	private static void handleClientTick(class_310 client) {
		// Only handle hotbar keys while in-game with a player and no open screen
		if (client == null || client.field_1724 == null || client.field_1755 != null) {
			return;
		}

		class_304[] hotbarKeys = client.field_1690.field_1852;

		if (hotbarKeys.length == 0) {
			return;
		}

		ConfigHolder<HotbarPriorityConfig> holder = AutoConfig.getConfigHolder(HotbarPriorityConfig.class);
		HotbarPriorityConfig config = holder.getConfig();

		int[] priorities = config.getSlotPriorities();
		// Capped by keys, config length and nine, so every index in the processing order is valid
		// for both arrays.
		int slotCount = Math.min(TRACKED_SLOTS, hotbarKeys.length);
		slotCount = Math.min(slotCount, priorities.length);

		boolean saveKeyHeld = client.field_1690.field_1879.method_1434();
		boolean loadKeyHeld = client.field_1690.field_1874.method_1434();

		// Slots with a lower priority value are checked first; ties keep slot order
		int[] processingOrder = IntStream.range(0, slotCount)
                .boxed()
                .sorted(Comparator
                        .comparingInt((Integer slot) -> clampPriority(priorities[slot]))
                        .thenComparingInt(Integer::intValue))
                .mapToInt(Integer::intValue)
                .toArray();

		// Only the first pressed key in priority order takes effect; the others' presses are dropped.
		boolean handled = false;
		for (int slot : processingOrder) {
			class_304 keyBinding = hotbarKeys[slot];
			// Consumes one queued press of this key whether or not it ends up being used.
			if (!keyBinding.method_1436() || handled) {
				continue;
			}

			handleSlotSelection(client, slot, loadKeyHeld, saveKeyHeld);
			handled = true;
		}
	}

	private static void handleSlotSelection(class_310 client, int slot, boolean loadKeyHeld, boolean saveKeyHeld) {
		// Spectator branch sends the slot to the spectator menu instead of changing the inventory
		// selection.
		if (client.field_1724.method_7325()) {
			client.field_1705.method_1739().method_1977(slot);
			return;
		}

		// Creative branch applies when either toolbar activator key is held.
		if (client.field_1724.method_7337() && client.field_1755 == null && (loadKeyHeld || saveKeyHeld)) {
			class_481.method_2462(client, slot, loadKeyHeld, saveKeyHeld);
			return;
		}

		client.field_1724.method_31548().field_7545 = slot;
	}

	/**
	 * Keeps out-of-range config values inside 1..9 so a bad value still sorts predictably, e.g. 0
	 * sorts as 1 and 12 as 9.
	 */
	private static int clampPriority(int value) {
		if (value < 1) {
			return 1;
		}

		if (value > TRACKED_SLOTS) {
			return TRACKED_SLOTS;
		}

		return value;
	}
}
