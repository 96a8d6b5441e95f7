package net.minecraft;

import java.util.stream.Stream;

// Stand-in for the game's options: the nine hotbar keys and the toolbar activator keys.
public class class_315 {
	public final class_304[] field_1852 = Stream.generate(class_304::new).limit(9).toArray(class_304[]::new);
	public final class_304 field_1879 = new class_304();
	public final class_304 field_1874 = new class_304();
}
