/*
 * Finds platform implementations through Java's ServiceLoader; PLATFORM is resolved once, when the
 * class is first initialized.
 */
package pm.c7.scout.platform;

import java.util.ServiceLoader;

import pm.c7.scout.platform.services.IPlatformHelper;

public class Services {
	public static final IPlatformHelper PLATFORM = load(IPlatformHelper.class);

	public static <T> T load(Class<T> clazz) {
		// Takes the first provider found; with none, it throws a NullPointerException naming the
		// interface, which surfaces as an ExceptionInInitializerError while PLATFORM is being set.
		return ServiceLoader.load(clazz).findFirst()
			.orElseThrow(() -> new NullPointerException("Failed to load service for " + clazz.getName()));
	}
}
