package net.fabricmc.api;

// Stand-in for Fabric Loader's environment marker.
public @interface Environment {
	EnvType value();
}
