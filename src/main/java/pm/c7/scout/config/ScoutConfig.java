/*
 * Holds the mod's two options as mutable static fields and loads them from a Java properties file;
 * the tests read and set the fields directly.
 */
package pm.c7.scout.config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

public class ScoutConfig {
	public static boolean allowShulkers = false;
	public static boolean useArrows = true;

	// An option that the file leaves out keeps its value.
	public static void load(Path file) {
		// A missing file is not created; both fields keep their current values.
		if (!Files.exists(file))
			return;

		var properties = new Properties();
		try (var reader = Files.newBufferedReader(file)) {
			properties.load(reader);
		} catch (IOException e) {
			// A file that exists but cannot be read stops loading with an unchecked error.
			throw new UncheckedIOException(e);
		}
		// parseBoolean gives true only for "true" in any letter case, so a value such as yes turns
		// the option off; allowShulkers=true, as in slotRules, turns it on.
		allowShulkers = Boolean.parseBoolean(properties.getProperty("allowShulkers", String.valueOf(allowShulkers)));
		useArrows = Boolean.parseBoolean(properties.getProperty("useArrows", String.valueOf(useArrows)));
	}
}
