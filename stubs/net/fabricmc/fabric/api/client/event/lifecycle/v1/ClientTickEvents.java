package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;

// Stand-in for Fabric API's client tick events: the invoker calls every registered listener in turn.
public final class ClientTickEvents {
	public static final Event START_CLIENT_TICK = new Event();

	public interface StartTick {
		void onStartTick(class_310 client);
	}

	public static final class Event {
		private final List<StartTick> listeners = new ArrayList<>();

		public void register(StartTick listener) {
			this.listeners.add(listener);
		}

		public StartTick invoker() {
			return client -> this.listeners.forEach(listener -> listener.onStartTick(client));
		}
	}
}
