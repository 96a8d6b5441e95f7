package me.shedaniel.autoconfig.serializer;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

// Stand-in for Cloth Config's Gson serializer: reads and writes config/<name>.json under the working directory.
public class GsonConfigSerializer<T extends ConfigData> {
	private static final Gson GSON = new Gson();
	private final Path path;
	private final Class<T> configClass;

	public GsonConfigSerializer(Config definition, Class<T> configClass) {
		this.path = Path.of("config", definition.name() + ".json");
		this.configClass = configClass;
	}

	public void serialize(T config) {
		try {
			Files.createDirectories(this.path.getParent());
			// Compact JSON here; Cloth Config's serializer pretty-prints by default.
			Files.writeString(this.path, GSON.toJson(config));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public T deserialize() {
		try {
			// With no file, Gson builds the config with its defaults
			return GSON.fromJson(Files.exists(this.path) ? Files.readString(this.path) : "{}", this.configClass);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
