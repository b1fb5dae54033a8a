package ua.telretro.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public record Config(boolean autodelete, boolean lavalogged) {
	private static final Logger LOGGER = LogManager.getLogger(Config.class);
	private static final Path configFile = Path.of("config", "znt", "config.json");

	private static Config getDefaultConfig() {
		return new Config(true, false);
	}

	/**
	 * A missing file is created with defaults (autodelete on, lavalogged off). Any read or parse
	 * failure also falls back to defaults, but only I/O errors are logged.
	 */
	public static Config load() {
		if (!configFile.toFile().exists()) {
			Config newConfig = Config.getDefaultConfig();
			newConfig.save();
			return newConfig;
		}

		try (BufferedReader reader = Files.newBufferedReader(configFile)) {
			JsonElement root = JsonParser.parseReader(reader);
			Gson gson = new GsonBuilder().create();
			// Keys the file leaves out keep their defaults. An empty file or a JSON null is not an
			// object, so it falls back to defaults below.
			JsonObject values = gson.toJsonTree(Config.getDefaultConfig()).getAsJsonObject();
			root.getAsJsonObject().entrySet().forEach(entry -> values.add(entry.getKey(), entry.getValue()));

			return gson.fromJson(values, Config.class);
		} catch (IOException e) {
			LOGGER.error("Failed load config file!", e);
		} catch (Exception ex) {
			// Nothing to do
		}

		return Config.getDefaultConfig();
	}

	public void save() {
		// configFile names the file itself, so its parent is the directory that must exist before
		// writing.
		File configDir = configFile.toFile().getParentFile();
		if (!configDir.exists()) {
			configDir.mkdirs();
		}

		try (BufferedWriter writer = Files.newBufferedWriter(configFile, StandardCharsets.UTF_8)) {
			// Pretty printing keeps the file readable for hand edits.
			Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
			gson.toJson(this, writer);
		} catch (IOException e) {
			LOGGER.error("Failed save config file!", e);
		}
	}
}
