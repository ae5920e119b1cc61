// Stand-in for Minecraft's Registry; tags come from data/<namespace>/tags/<registry>/<path>.json.
package net.minecraft.core;

import com.google.gson.JsonParser;

import java.io.*;
import java.util.*;

import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;

public class Registry<T> {
	private final Map<Identifier, T> values = new HashMap<>();
	private final Map<TagKey<T>, Set<T>> tags = new HashMap<>();

	public static <T> T register(Registry<? super T> registry, Identifier id, T value) {
		// A second value under the same id replaces the first, whereas Minecraft throws on a
		// duplicate key.
		registry.values.put(id, value);
		return value;
	}

	public T getValue(Identifier id) { return values.get(id); }
	public boolean is(TagKey<T> tag, T value) { return tags.computeIfAbsent(tag, this::load).contains(value); }

	public Identifier getKey(T value) {
		return values.keySet().stream().filter(id -> values.get(id) == value).findFirst().orElse(null);
	}

	private Set<T> load(TagKey<T> tag) {
		var id = tag.location();
		var set = new HashSet<T>();
		try {
			for (var url : Collections.list(getClass().getClassLoader().getResources("data/" + id.namespace() + "/tags/" + tag.registry().path() + "/" + id.path() + ".json")))
				try (var reader = new InputStreamReader(url.openStream())) {
					// An unknown id adds null here, whereas Minecraft fails to load the tag.
					JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values").forEach(value -> set.add(getValue(Identifier.parse(value.getAsString()))));
				}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return set;
	}
}
