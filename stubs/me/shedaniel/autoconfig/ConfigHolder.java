package me.shedaniel.autoconfig;

import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

// Stand-in for Cloth Config's config holder: the loaded config, saved through its serializer.
public final class ConfigHolder<T extends ConfigData> {
	private final GsonConfigSerializer<T> serializer;
	private final T config;

	ConfigHolder(GsonConfigSerializer<T> serializer) {
		this.serializer = serializer;
		this.config = serializer.deserialize();
	}

	public T getConfig() {
		return this.config;
	}

	public void save() {
		this.serializer.serialize(this.config);
	}
}
