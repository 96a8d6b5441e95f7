package com.example.config;

import java.util.HashSet;
import java.util.Set;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

/**
 * Priority of each hotbar slot: of several number keys pressed in one tick, the lowest value wins.
 */
@Config(name = "hotbarpriority")
public class HotbarPriorityConfig implements ConfigData {

	private static final int SLOT_COUNT = 9;

	/**
	 * Index is slot 0..8. The defaults are all distinct, so no two slots tie out of the box.
	 */
	private int[] slotPriority = {1, 2, 3, 4, 5, 6, 7, 8, 9};

	public int[] getSlotPriorities() {
		// Returns the live array, so writes through it change the config itself.
		return this.slotPriority;
	}

	public int getSlotPriority(int slot) {
		return this.slotPriority[slot];
	}

	public void setSlotPriority(int slot, int value) {
		this.slotPriority[slot] = value;
	}

	/**
	 * Slot 0 gets 1 and slot 8 gets 9, the same as the field's initial values.
	 */
	public static int getDefaultPriority(int slot) {
		return slot + 1;
	}

	/**
	 * Checked before each save: nine values, each in 1..9, none used twice.
	 */
	public void ensureValid() throws ConfigData.ValidationException {
		if (this.slotPriority == null || this.slotPriority.length != SLOT_COUNT) {
			throw new ConfigData.ValidationException("Not nine priorities");
		}

		Set<Integer> seen = new HashSet<>();
		for (int value : this.slotPriority) {
			if (value < 1 || value > SLOT_COUNT || !seen.add(value)) {
				throw new ConfigData.ValidationException("Bad or repeated priority " + value);
			}
		}
	}
}
