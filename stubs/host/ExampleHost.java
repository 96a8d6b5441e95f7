package host;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_481;
import net.minecraft.class_746;

// Stand-in for the game, Fabric Loader and Mod Menu: loads the mod as they do, plays the player from standard input.
public final class ExampleHost {
	public static final class_437 PARENT = new class_437(class_2561.method_43471("Mods"));
	private static JsonObject mod;

	// Reads fabric.mod.json and en_us.json, puts a survival player in a world, calls the client entry point
	public static class_310 start() throws Exception {
		mod = read("/fabric.mod.json");
		read("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json").entrySet()
				.forEach(entry -> class_2561.TRANSLATIONS.put(entry.getKey(), entry.getValue().getAsString()));
		class_310 client = new class_310();
		client.field_1724 = new class_746();
		((ClientModInitializer) entryPoint("client")).onInitializeClient();
		return client;
	}

	// Presses hotbar keys 1..9 in one tick; the game then takes presses left, unless a screen is open
	public static void tick(class_310 client, int... keys) {
		class_304[] hotbarKeys = client.field_1690.field_1852;
		for (int key : keys) {
			hotbarKeys[key - 1].presses++;
		}
		class_481.lastToolbarAction = null;
		client.field_1705.method_1739().selectedSlot = -1;
		ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(client);
		for (int slot = 0; slot < hotbarKeys.length; slot++) {
			// Reads each key once and always moves the hotbar selection; the game reads a key
			// until its presses run out and, in spectator or creative toolbar use, sends it
			// elsewhere.
			if (client.field_1755 == null && hotbarKeys[slot].method_1436()) {
				client.field_1724.method_31548().field_7545 = slot;
			}
			hotbarKeys[slot].presses = 0;
		}
	}

	// Shows the screen from the modmenu entry point's factory over PARENT, as Mod Menu does
	public static class_437 openConfig(class_310 client) throws Exception {
		class_437 screen = ((ModMenuApi) entryPoint("modmenu")).getModConfigScreenFactory().create(PARENT);
		client.method_1507(screen);
		return screen;
	}

	public static List<String> render(class_437 screen) {
		class_332 context = new class_332();
		screen.method_25394(context, 0, 0, 0);
		return context.texts;
	}

	public static <T> List<T> widgets(class_437 screen, Class<T> type) {
		return screen.children.stream().filter(type::isInstance).map(type::cast).toList();
	}

	// Clicks the nth button (from 1) with this label if it is active, and tells whether it was
	public static boolean click(class_437 screen, String label, int nth) {
		class_4185 button = widgets(screen, class_4185.class).stream()
				.filter(candidate -> candidate.message.toString().equals(label))
				.skip(nth - 1).findFirst().orElseThrow();
		if (button.field_22763) {
			button.press();
		}
		return button.field_22763;
	}

	public static void main(String[] args) throws Exception {
		class_310 client = start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null; ) {
			System.out.println("> " + line);
			String[] words = line.trim().split("\\s+");
			switch (words[0]) {
				case "mode" -> {
					client.field_1724.creative = words[1].equals("creative");
					client.field_1724.spectator = words[1].equals("spectator");
				}
				case "hold" -> {
					client.field_1690.field_1879.held = words[1].equals("save");
					client.field_1690.field_1874.held = words[1].equals("load");
				}
				case "keys" -> {
					tick(client, Arrays.stream(words).skip(1).mapToInt(Integer::parseInt).toArray());
					int spectatorSlot = client.field_1705.method_1739().selectedSlot;
					System.out.println(class_481.lastToolbarAction != null ? class_481.lastToolbarAction
							: spectatorSlot >= 0 ? "spectator menu slot " + (spectatorSlot + 1)
							: "hotbar slot " + (client.field_1724.method_31548().field_7545 + 1));
				}
				case "config" -> openConfig(client);
				case "type" -> widgets(client.field_1755, class_342.class).get(Integer.parseInt(words[1]) - 1).method_1852(words.length > 2 ? words[2] : "");
				case "click" -> {
					if (!click(client.field_1755, words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1)) {
						System.out.println(words[1] + " is inactive");
					}
				}
				case "esc" -> client.field_1755.method_25419();
				default -> System.out.println("unknown command");
			}
			if (List.of("config", "type", "click", "esc").contains(words[0])) {
				show(client.field_1755);
			}
		}
	}

	private static void show(class_437 screen) throws IOException {
		if (screen == null || screen == PARENT) {
			Path file = Path.of("config", mod.get("id").getAsString() + ".json");
			System.out.println((screen == null ? "in game; " : "mod list; ") + file + ": " + (Files.exists(file) ? Files.readString(file) : "none"));
			return;
		}
		System.out.println("  " + String.join(" | ", render(screen)));
		System.out.println("  fields: " + widgets(screen, class_342.class).stream().map(field -> "[" + field.method_1882() + "]").collect(Collectors.joining(" ")));
	}

	private static JsonObject read(String resource) throws IOException {
		try (var reader = new InputStreamReader(ExampleHost.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}

	private static Object entryPoint(String name) throws ReflectiveOperationException {
		// Builds only the first class listed under the name; Fabric Loader builds every entry in
		// the list.
		String className = mod.getAsJsonObject("entrypoints").getAsJsonArray(name).get(0).getAsString();
		return Class.forName(className).getDeclaredConstructor().newInstance();
	}
}
