/*
 * Builds a settings screen with one single-digit priority entry and one reset button for each of
 * nine hotbar slots, then lets the user save those priorities into the shared AutoConfig holder.
 * method_25426 works out the layout, stores it in the panel and column fields, and creates the
 * widgets. method_25394 reads those stored positions to draw the panel, the labels and any error.
 * Every edit runs validateInput, which decides whether Save is enabled and which error is shown.
 * Saving and closing both write every slot into the config, then persist it through commitConfig.
 */
package com.example.client.gui;

import com.example.config.HotbarPriorityConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.ConfigHolder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class HotbarPriorityConfigScreen extends class_437 {

	private static final int MAX_COLUMNS = 2;
	private static final int LABEL_WIDTH = 64;
	private static final int FIELD_WIDTH = 30;
	private static final int FIELD_HEIGHT = 20;
	private static final int RESET_BUTTON_WIDTH = 42;
	private static final int RESET_BUTTON_HEIGHT = 20;
	private static final int ACTION_BUTTON_WIDTH = 80;
	private static final int ACTION_BUTTON_HEIGHT = 20;
	private static final int ACTION_BUTTON_GAP = 8;
	private static final int LABEL_FIELD_GAP = 6;
	private static final int FIELD_BUTTON_GAP = 6;
	private static final int COLUMN_GAP = 28;
	private static final int PANEL_MARGIN = 22;
	/**
	 * Rows are 30 px apart, so each row is one 20 px field plus 10 px of gap.
	 */
	private static final int ROW_SPACING = FIELD_HEIGHT + 10;
	private static final int CONTENT_BOTTOM_PADDING = FIELD_HEIGHT + 76;
	private static final int CONTENT_TOP_PADDING = FIELD_HEIGHT + 28;
	/**
	 * The content always starts at least 72 px below the top of the screen.
	 */
	private static final int MIN_TOP_MARGIN = FIELD_HEIGHT + 52;
	private static final int DEFAULT_ROWS_PER_COLUMN = 5;
	/**
	 * Also sets the upper limit of the accepted range in validateInput, so valid priorities run
	 * from 1 to 9.
	 */
	private static final int SLOT_COUNT = 9;

	/**
	 * The screen that cancel and a successful close switch back to.
	 */
	private final class_437 parent;
	private final ConfigHolder<HotbarPriorityConfig> holder;
	/**
	 * Rebuilt on every run of method_25426, and cleared first so a rebuild does not add a second
	 * set of entries.
	 */
	private final List<SlotField> slotFields = new ArrayList<>();
	private class_4185 saveButton;
	/**
	 * Null means no error line is drawn.
	 */
	private class_2561 errorText;
	private int baseY;
	private int firstColumnX;
	private int panelLeft;
	private int panelRight;
	private int panelTop;
	private int panelBottom;
	private int columnCount;
	private int rowsPerColumn;
	private int columnContentWidth;
	private int labelColumnWidth;

	public HotbarPriorityConfigScreen(class_437 parent) {
		super(class_2561.method_43471("text.autoconfig.hotbarpriority.title"));
		this.parent = parent;
		this.holder = AutoConfig.getConfigHolder(HotbarPriorityConfig.class);
	}

	@Override
	protected void method_25426() {
		super.method_25426();
		this.method_37067();
		this.slotFields.clear();

		int centerX = this.field_22789 / 2;
		List<class_2561> labels = new ArrayList<>(SLOT_COUNT);
		int maxLabelTextWidth = 0;

		for (int slot = 0; slot < SLOT_COUNT; slot++) {
			class_2561 label = class_2561.method_43469("hotbarpriority.slot_label", slot + 1);
			labels.add(label);
			maxLabelTextWidth = Math.max(maxLabelTextWidth, this.field_22793.method_27525(label));
		}

		// The label column is at least 64 px wide, or the widest label plus a 6 px gap if that is
		// wider.
		this.labelColumnWidth = Math.max(LABEL_WIDTH, maxLabelTextWidth + LABEL_FIELD_GAP);
		// With a 64 px label column, a column is 64 + 6 + 30 + 6 + 42 = 148 px wide.
		int columnInnerWidth = this.labelColumnWidth + LABEL_FIELD_GAP + FIELD_WIDTH + FIELD_BUTTON_GAP + RESET_BUTTON_WIDTH;
		int usableWidth = Math.max(columnInnerWidth, this.field_22789 - (PANEL_MARGIN * 2));
		// ceil(9 / 5) = 2, so at most the two allowed columns are tried.
		int columnsNeeded = (int) Math.ceil(SLOT_COUNT / (double) DEFAULT_ROWS_PER_COLUMN);
		int columns = Math.min(MAX_COLUMNS, Math.max(1, columnsNeeded));

		// Drop columns until the layout fits the available width
		while (columns > 1 && columns * columnInnerWidth + (columns - 1) * COLUMN_GAP > usableWidth) {
			columns--;
		}

		this.columnCount = Math.max(1, columns);
		// Two columns give ceil(9 / 2) = 5 rows, with slots 0 to 4 on the left and 5 to 8 on the
		// right. One column gives 9 rows.
		this.rowsPerColumn = (int) Math.ceil(SLOT_COUNT / (double) this.columnCount);
		this.columnContentWidth = columnInnerWidth;

		int totalColumnsWidth = this.columnCount * this.columnContentWidth + (this.columnCount - 1) * COLUMN_GAP;
		this.firstColumnX = centerX - totalColumnsWidth / 2;
		this.panelLeft = Math.max(24, this.firstColumnX - PANEL_MARGIN);
		this.panelRight = Math.min(this.field_22789 - 24, this.firstColumnX + totalColumnsWidth + PANEL_MARGIN);

		// The height is at least five rows (150 px), or 270 px for a single column.
		int contentHeight = Math.max(DEFAULT_ROWS_PER_COLUMN, this.rowsPerColumn) * ROW_SPACING;
		int idealBaseY = (this.field_22790 - contentHeight) / 2;
		int maxBaseY = Math.max(MIN_TOP_MARGIN, this.field_22790 - CONTENT_BOTTOM_PADDING - contentHeight - 24);
		// The vertically centred start is clamped between 72 px and the lowest start that still
		// leaves room below. For a 480 px screen with 150 px of content, the centred value is 165
		// and the limit is 480 - 96 - 150 - 24 = 210, so baseY stays 165.
		this.baseY = Math.min(Math.max(idealBaseY, MIN_TOP_MARGIN), maxBaseY);

		// The panel grows outward from the content and is clipped to 24 px from the screen edges.
		this.panelTop = Math.max(24, this.baseY - CONTENT_TOP_PADDING);
		this.panelBottom = Math.min(this.field_22790 - 24, this.baseY + contentHeight + CONTENT_BOTTOM_PADDING);

		HotbarPriorityConfig config = this.holder.getConfig();

		for (int slot = 0; slot < SLOT_COUNT; slot++) {
			int column = slot / this.rowsPerColumn;
			// Keeps the column index within the columns that were laid out.
			if (column >= this.columnCount) {
				column = this.columnCount - 1;
			}
			int row = slot % this.rowsPerColumn;
			int columnX = this.firstColumnX + column * (this.columnContentWidth + COLUMN_GAP);
			int labelX = columnX;
			int fieldX = labelX + this.labelColumnWidth + LABEL_FIELD_GAP;
			int y = this.baseY + row * ROW_SPACING;
			// Centres the label text on the 20 px field. With a 9 px font, the offset is (20 - 9)
			// / 2 = 5 px under integer division.
			int labelY = y + (FIELD_HEIGHT - this.field_22793.field_1811) / 2;
			int resetX = fieldX + FIELD_WIDTH + FIELD_BUTTON_GAP;

			class_2561 label = labels.get(slot);
			class_342 field = new class_342(this.field_22793, fieldX, y, FIELD_WIDTH, FIELD_HEIGHT, class_2561.method_43473());
			field.method_1880(1);
			// The filter admits "0", and validateInput then reports it as out of range.
			field.method_1890(text -> text.isEmpty() || text.matches("[0-9]"));
			// Fills the field with the stored priority before the change listener is attached.
			field.method_1852(String.valueOf(config.getSlotPriority(slot)));
			// Every keystroke re-checks all slots, which updates the error text and whether Save
			// is enabled.
			field.method_1863(value -> this.updateState());

			// The copy exists because the lambda can only capture an effectively final variable.
			int finalSlot = slot;
			class_4185 resetButton = class_4185.method_46430(class_2561.method_43471("hotbarpriority.button.reset_slot"), b -> this.resetSlotToDefault(field, finalSlot))
					.method_46434(resetX, y, RESET_BUTTON_WIDTH, RESET_BUTTON_HEIGHT)
					.method_46431();

			SlotField entry = new SlotField(slot, label, field, labelX, labelY, resetButton);
			this.slotFields.add(entry);

			this.method_37063(field);
			this.method_37063(resetButton);
		}

		// Save and Cancel sit side by side, centred between the error line and the panel bottom.
		int actionX = centerX - ACTION_BUTTON_WIDTH - ACTION_BUTTON_GAP / 2;
		// Averages the error line's bottom and the button's lowest top. With panelBottom 400 and a
		// 9 px font, that is (362 + 9 + 380) / 2 = 375.
		int actionY = (this.panelBottom - 38 + this.field_22793.field_1811 + this.panelBottom - ACTION_BUTTON_HEIGHT) / 2;
		this.saveButton = this.method_37063(class_4185.method_46430(class_2561.method_43471("hotbarpriority.button.save"), b -> this.save())
				.method_46434(actionX, actionY, ACTION_BUTTON_WIDTH, ACTION_BUTTON_HEIGHT)
				.method_46431());
		this.method_37063(class_4185.method_46430(class_2561.method_43471("hotbarpriority.button.cancel"), b -> this.cancel())
				.method_46434(actionX + ACTION_BUTTON_WIDTH + ACTION_BUTTON_GAP, actionY, ACTION_BUTTON_WIDTH, ACTION_BUTTON_HEIGHT)
				.method_46431());

		// Runs once the Save button exists, so its enabled state matches the values that were
		// loaded.
		this.updateState();
	}

	/**
	 * Closing through method_25419 validates, writes and commits again, then returns to the parent
	 * screen.
	 */
	private void save() {
		Optional<class_2561> validationError = this.validateInput();
		if (validationError.isPresent()) {
			this.errorText = validationError.get();
			this.updateState();
			return;
		}

		HotbarPriorityConfig config = this.holder.getConfig();

		for (SlotField slotField : this.slotFields) {
			int value = Integer.parseInt(slotField.field.method_1882());
			config.setSlotPriority(slotField.slotIndex, value);
		}

		this.commitConfig(config);

		this.method_25419();
	}

	/**
	 * Switches screens without writing any field into the config.
	 */
	private void cancel() {
		class_310.method_1551().method_1507(this.parent);
	}

	private void updateState() {
		Optional<class_2561> validationError = this.validateInput();
		// Because a valid edit resets this to null, it also clears a conflict message left by
		// commitConfig.
		this.errorText = validationError.orElse(null);
		// Skips the button while it has not yet been created.
		if (this.saveButton != null) {
			this.saveButton.field_22763 = validationError.isEmpty();
		}
	}

	/**
	 * Checks the slots in order and returns only the first problem: empty gives missing,
	 * non-numeric or outside 1 to 9 gives out of range, and a repeat gives duplicate. For example,
	 * 1, 2, 2 reports duplicate 2 at the third slot.
	 */
	private Optional<class_2561> validateInput() {
		Set<Integer> seen = new HashSet<>();

		for (SlotField slotField : this.slotFields) {
			String raw = slotField.field.method_1882();
			if (raw == null || raw.isEmpty()) {
				return Optional.of(class_2561.method_43471("hotbarpriority.error.missing"));
			}

			int value;
			try {
				value = Integer.parseInt(raw);
			} catch (NumberFormatException ex) {
				return Optional.of(class_2561.method_43471("hotbarpriority.error.out_of_range"));
			}

			if (value < 1 || value > SLOT_COUNT) {
				return Optional.of(class_2561.method_43471("hotbarpriority.error.out_of_range"));
			}

			if (!seen.add(value)) {
				return Optional.of(class_2561.method_43469("hotbarpriority.error.duplicate_value", value));
			}
		}

		return Optional.empty();
	}

	/**
	 * If ensureValid throws, holder.save is skipped and a red conflict message is shown. The false
	 * return keeps method_25419 from leaving the screen.
	 */
	private boolean commitConfig(HotbarPriorityConfig config) {
		try {
			config.ensureValid();
			this.holder.save();
			return true;
		} catch (ConfigData.ValidationException e) {
			this.errorText = class_2561.method_43471("hotbarpriority.error.conflict").method_27692(class_124.field_1061);
			return false;
		}
	}

	private void resetSlotToDefault(class_342 field, int slotIndex) {
		// Only the field text changes; the config is written when Save is pressed or the screen is
		// closed.
		field.method_1852(String.valueOf(HotbarPriorityConfig.getDefaultPriority(slotIndex)));
		this.updateState();
	}

	@Override
	public void method_25419() {
		Optional<class_2561> validationError = this.validateInput();
		if (validationError.isEmpty()) {
			HotbarPriorityConfig config = this.holder.getConfig();

			for (SlotField slotField : this.slotFields) {
				int value = Integer.parseInt(slotField.field.method_1882());
				config.setSlotPriority(slotField.slotIndex, value);
			}

			if (!this.commitConfig(config)) {
				return;
			}

			class_310.method_1551().method_1507(this.parent);
			return;
		}

		this.errorText = validationError.get();
		this.updateState();
	}

	@Override
	public void method_25394(class_332 drawContext, int mouseX, int mouseY, float delta) {
		// The background is drawn here, before the panel, because the overridden method_25420 does
		// nothing when super.method_25394 runs.
		super.method_25420(drawContext, mouseX, mouseY, delta);

		// Colours are ARGB; 0xCC makes the panel partly transparent, and the accents are 2 px bars
		// on the top and bottom edges.
		int panelColor = 0xCC101018;
		int accentTop = 0xFF5C5CFF;
		int accentBottom = 0xFF5C5CFF;

		drawContext.method_25294(this.panelLeft, this.panelTop, this.panelRight, this.panelBottom, panelColor);
		drawContext.method_25294(this.panelLeft, this.panelTop, this.panelRight, this.panelTop + 2, accentTop);
		drawContext.method_25294(this.panelLeft, this.panelBottom - 2, this.panelRight, this.panelBottom, accentBottom);

		super.method_25394(drawContext, mouseX, mouseY, delta);

		// The title sits 18 px above the panel and the instructions 14 px inside it, both drawn
		// over the widgets.
		drawContext.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.panelTop - 18, 0xFFFFFF);
		class_2561 instructions = class_2561.method_43471("text.autoconfig.hotbarpriority.option.slotPriority.description").method_27692(class_124.field_1080);
		drawContext.method_27534(this.field_22793, instructions, this.field_22789 / 2, this.panelTop + 14, 0xAAAAAA);

		for (SlotField slotField : this.slotFields) {
			drawContext.method_51439(this.field_22793, slotField.label, slotField.labelX, slotField.labelY, 0xFFFFFF, false);
		}

		if (this.errorText != null) {
			// The y position panelBottom - 38 must match the value used for actionY so the buttons
			// stay below this line.
			drawContext.method_27534(this.field_22793, this.errorText, this.field_22789 / 2, this.panelBottom - 38, 0xFF5555);
		}
	}

	@Override
	public void method_25420(class_332 drawContext, int mouseX, int mouseY, float delta) {
		// Drawn once, under the panel, by method_25394.
	}

	@Environment(EnvType.CLIENT)
	private static final class SlotField {
		final int slotIndex;
		final class_2561 label;
		final class_342 field;
		final int labelX;
		final int labelY;
		final class_4185 resetButton;

		SlotField(int slotIndex, class_2561 label, class_342 field, int labelX, int labelY, class_4185 resetButton) {
			this.slotIndex = slotIndex;
			this.label = label;
			this.field = field;
			this.labelX = labelX;
			this.labelY = labelY;
			this.resetButton = resetButton;
		}
	}
}
