/*
 * Persists the mod's JSON config files under one folder, pairing each loader that fills a
 * caller-owned collection with a saver that writes it back. Every loader works the same way. If
 * the file exists, it is parsed, and the target collection is cleared and refilled. If not, the
 * collection's current contents are saved as the starting file. The four load/save pairs differ
 * only in JSON shape: a bare string array, or a wrapper object whose items list is indexed by id.
 * Errors are logged rather than thrown, so load and save never pass an exception to the caller.
 */
package ua.telretro.changer.data_config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.mojang.logging.LogUtils;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

public class DataBase {

    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Pretty printing indents the written files so they can be edited by hand, and the same
     * instance reads them back. Gson leaves null fields out by default, so absent override
     * properties do not appear in saved files.
     */
    protected final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    /**
     * The path is relative, so the folder is created under the process's working directory.
     * Subclasses build their file paths from it.
     */
    protected final File directory = new File("config/znt/");

    /**
     * This runs before any subclass field initializer, so the folder exists before any file in it
     * is read or written.
     */
    public DataBase() {
        createRootFolders();
    }

    /**
     * Creates every missing folder in the chain at once. An exception here is rethrown as a
     * RuntimeException, which aborts construction.
     */
    public void createRootFolders() {
        try {
            if (!directory.exists()) {
                directory.mkdirs();
            }
        } catch (Exception ex) {
            throw new RuntimeException("Failed create folder for config" + ex);
        }
    }

    /**
     * Replaces the set's contents in place, so callers holding a reference see the new ids.
     * Duplicates in the file collapse into one entry. An empty file parses to null and leaves the
     * set cleared.
     */
    protected void loadFlat(String fileName, Set<String> set) {
        File filePath = new File(directory, fileName);
        try {
            if (filePath.exists()) {
                try (FileReader reader = new FileReader(filePath)) {
                    JsonArray jsonArray = gson.fromJson(reader, JsonArray.class);
                    // Clearing only after fromJson returns means malformed JSON, which throws
                    // during parsing, leaves the previous contents untouched.
                    set.clear();
                    if (jsonArray != null) {
                        jsonArray.forEach(element -> set.add(element.getAsString()));
                    }
                }
            } else {
                // On first run the file is missing, so the set's current contents become the
                // starting file. The set itself is not changed.
                saveFlat(fileName, set);
            }
        } catch (Exception e) {
            // If reading an element throws after the clear, the set keeps only the ids added
            // before it.
            LOGGER.error("Failed to load config file {}", fileName, e);
        }
    }

    /**
     * FileWriter truncates any existing file, so the set fully replaces what was on disk. Array
     * order follows the set's iteration order.
     */
    protected void saveFlat(String fileName, Set<String> set) {
        File filePath = new File(directory, fileName);
        try {
            JsonArray jsonArray = new JsonArray();
            for (String id : set) {
                jsonArray.add(id);
            }
            try (FileWriter writer = new FileWriter(filePath)) {
                gson.toJson(jsonArray, writer);
            }
        } catch (Exception e) {
            LOGGER.error("Failed to save config file {}", fileName, e);
        }
    }

    /**
     * Same flow as loadFlat, but the file is an object whose items list is indexed by each entry's
     * id. When two entries share an id, the later one in the list wins because put overwrites.
     */
    protected void loadItemOverrides(String fileName, Map<String, DataLoader.ItemDataOverrides> itemDataMap) {
        File filePath = new File(directory, fileName);
        try {
            if (filePath.exists()) {
                try (FileReader reader = new FileReader(filePath)) {
                    DataLoader.ConfigDataOverrides data = gson.fromJson(reader, DataLoader.ConfigDataOverrides.class);
                    itemDataMap.clear();
                    if (data != null && data.items != null) {
                        for (DataLoader.ItemDataOverrides item : data.items) {
                            // An entry without an id has no key and is dropped.
                            if (item.id() != null) {
                                itemDataMap.put(item.id(), item);
                            }
                        }
                    }
                }
            } else {
                // The default file also contains the _example list, because every new
                // ConfigDataOverrides initializes that field. Loading ignores it.
                saveItemOverrides(fileName, itemDataMap);
            }
        } catch (Exception e) {
            LOGGER.error("Failed to load config file {}", fileName, e);
        }
    }

    protected void saveItemOverrides(String fileName, Map<String, DataLoader.ItemDataOverrides> itemDataMap) {
        File filePath = new File(directory, fileName);
        try {
            // Using a fresh object means the saved file always carries the sample entries next to
            // the real ones.
            DataLoader.ConfigDataOverrides configData = new DataLoader.ConfigDataOverrides();
            // Convert map values to list for JSON serialization
            configData.items = new ArrayList<>(itemDataMap.values());
            try (FileWriter writer = new FileWriter(filePath)) {
                gson.toJson(configData, writer);
            }
        } catch (Exception e) {
            LOGGER.error("Failed to save config file {}", fileName, e);
        }
    }

    /**
     * Same flow as loadItemOverrides, for flammability entries indexed by block id.
     */
    protected void loadItemFlammable(String fileName, Map<String, DataLoader.ItemDataFlammable> itemDataMap) {
        File filePath = new File(directory, fileName);
        try {
            if (filePath.exists()) {
                try (FileReader reader = new FileReader(filePath)) {
                    DataLoader.ConfigDataFlammable data = gson.fromJson(reader, DataLoader.ConfigDataFlammable.class);
                    itemDataMap.clear();
                    if (data != null && data.items != null) {
                        for (DataLoader.ItemDataFlammable item : data.items) {
                            if (item.id() != null) {
                                itemDataMap.put(item.id(), item);
                            }
                        }
                    }
                }
            } else {
                saveItemFlammable(fileName, itemDataMap);
            }
        } catch (Exception e) {
            LOGGER.error("Failed to load config file {}", fileName, e);
        }
    }

    /**
     * Mirrors saveItemOverrides, writing the sample flammability entries alongside the map's
     * values.
     */
    protected void saveItemFlammable(String fileName, Map<String, DataLoader.ItemDataFlammable> itemDataMap) {
        File filePath = new File(directory, fileName);
        try {
            DataLoader.ConfigDataFlammable configData = new DataLoader.ConfigDataFlammable();
            // Convert map values to list for JSON serialization
            configData.items = new ArrayList<>(itemDataMap.values());
            try (FileWriter writer = new FileWriter(filePath)) {
                gson.toJson(configData, writer);
            }
        } catch (Exception e) {
            LOGGER.error("Failed to save config file {}", fileName, e);
        }
    }

    /**
     * Same flow as loadItemOverrides, for compost-chance entries indexed by item id.
     */
    protected void loadItemCompostables(String fileName, Map<String, DataLoader.ItemDataCompostables> itemDataMap) {
        File filePath = new File(directory, fileName);
        try {
            if (filePath.exists()) {
                try (FileReader reader = new FileReader(filePath)) {
                    DataLoader.ConfigDataCompostables data = gson.fromJson(reader, DataLoader.ConfigDataCompostables.class);
                    itemDataMap.clear();
                    if (data != null && data.items != null) {
                        for (DataLoader.ItemDataCompostables item : data.items) {
                            if (item.id() != null) {
                                itemDataMap.put(item.id(), item);
                            }
                        }
                    }
                }
            } else {
                saveItemCompostables(fileName, itemDataMap);
            }
        } catch (Exception e) {
            LOGGER.error("Failed to load config file {}", fileName, e);
        }
    }

    /**
     * Mirrors saveItemOverrides, writing the sample compost entries alongside the map's values.
     */
    protected void saveItemCompostables(String fileName, Map<String, DataLoader.ItemDataCompostables> itemDataMap) {
        File filePath = new File(directory, fileName);
        try {
            DataLoader.ConfigDataCompostables configData = new DataLoader.ConfigDataCompostables();
            // Convert map values to list for JSON serialization
            configData.items = new ArrayList<>(itemDataMap.values());
            try (FileWriter writer = new FileWriter(filePath)) {
                gson.toJson(configData, writer);
            }
        } catch (Exception e) {
            LOGGER.error("Failed to save config file {}", fileName, e);
        }
    }

}
