/*
 * Reads one XML resource into typed record objects and serves them by id through getters. loadData
 * parses the document and walks each direct child of the root, switching on its tag name. fill
 * copies attributes into public fields by reflection, and nested child elements become list
 * entries of their parent record. Tile records are keyed by tileset and id joined with "/", every
 * other kind by its id alone. The getters only read the maps loadData fills, so they return null
 * until it has run; a later element with an equal key replaces the earlier record.
 */
package com.privobex.dungeon.core;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Eagerly created singleton holding the game data read from the classpath resource DATA_FILE.
 * Every direct child of the root element is one record; its attributes fill the record's public
 * fields of the same name, and its "id" attribute is the lookup key. Getters return null for an
 * unknown id.
 */
public class DataManager {
    /**
     * Built during class initialization, so the maps stay empty until loadData is called.
     */
    private static final DataManager instance = new DataManager();

    /**
     * The leading slash makes Class.getResourceAsStream look from the classpath root instead of
     * this class's package.
     */
    private static final String DATA_FILE = "/data.xml";

    /**
     * Holds a single record, so a second player element replaces the first.
     */
    private PlayerRecord playerRecord;
    /**
     * Keys are built by tileKey from the element's tileset and id attributes.
     */
    private final HashMap<String, TileRecord> tileRecords = new HashMap<String, TileRecord>();
    private final HashMap<String, MapRecord> mapRecords = new HashMap<String, MapRecord>();
    private final HashMap<String, HostileRecord> hostileRecords = new HashMap<String, HostileRecord>();
    private final HashMap<String, LootTableRecord> lootTableRecords = new HashMap<String, LootTableRecord>();
    private final HashMap<String, WeaponRecord> weaponRecords = new HashMap<String, WeaponRecord>();
    private final HashMap<String, ArmorRecord> armorRecords = new HashMap<String, ArmorRecord>();
    private final HashMap<String, ConsumableRecord> consumableRecords = new HashMap<String, ConsumableRecord>();
    private final HashMap<String, TreasureRecord> treasureRecords = new HashMap<String, TreasureRecord>();
    private final HashMap<String, PowerupTableRecord> powerupTableRecords = new HashMap<String, PowerupTableRecord>();

    /**
     * Private, so getInstance is the only way to reach the maps.
     */
    private DataManager() {
    }

    public static DataManager getInstance() {
        return instance;
    }

    /**
     * Reads DATA_FILE. Failures are logged and whatever was read before the failure is kept.
     */
    public void loadData() {
        try {
            java.io.InputStream in = DataManager.class.getResourceAsStream(DATA_FILE);
            // getResourceAsStream returns null for a missing resource; throwing turns that into
            // the logged failure handled by the outer catch.
            if (in == null) {
                throw new java.io.FileNotFoundException(DATA_FILE);
            }
            Element root;
            try {
                // The whole document is parsed before the stream is closed, and the finally block
                // closes it even when parsing throws.
                root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            } finally {
                in.close();
            }

            // A null tag name takes every element child, whatever its name.
            for (Element e : children(root, null)) {
                String id = e.getAttribute("id");
                switch (e.getTagName()) {
                    case "player":
                        // The player's own attributes fill its scalar fields, while its images
                        // come from the text of image children and its items from item children's
                        // attributes.
                        playerRecord = fill(new PlayerRecord(), e);
                        for (Element c : children(e, "image")) {
                            // Trimmed so whitespace and line breaks around the text in the XML do
                            // not end up in the filename.
                            playerRecord.images.add(c.getTextContent().trim());
                        }
                        for (Element c : children(e, "item")) {
                            playerRecord.items.add(fill(new ItemRecord(), c));
                        }
                        break;
                    case "tile":
                        TileRecord tile = fill(new TileRecord(), e);
                        for (Element c : children(e, "image")) {
                            tile.images.add(fill(new ImageRecord(), c));
                        }
                        // For example tileset="cave" and id="floor" are stored under "cave/floor",
                        // so getTileRecord needs both parts to find it.
                        tileRecords.put(tileKey(e.getAttribute("tileset"), id), tile);
                        break;
                    case "map":
                        MapRecord map = fill(new MapRecord(), e);
                        for (Element c : children(e, "hostile")) {
                            map.hostileRecords.add(fill(new CharacterEncounterRecord(), c));
                        }
                        for (Element c : children(e, "treasure")) {
                            map.treasureRecords.add(fill(new TreasureEncounterRecord(), c));
                        }
                        mapRecords.put(id, map);
                        break;
                    case "lootTable":
                        // fill is not called here because a loot table has no scalar fields, only
                        // the list built from its loot children.
                        LootTableRecord lootTable = new LootTableRecord();
                        for (Element c : children(e, "loot")) {
                            lootTable.loot.add(fill(new LootRecord(), c));
                        }
                        lootTableRecords.put(id, lootTable);
                        break;
                    case "powerupTable":
                        PowerupTableRecord powerupTable = new PowerupTableRecord();
                        for (Element c : children(e, "powerup")) {
                            powerupTable.powerups.add(fill(new PowerupRecord(), c));
                        }
                        powerupTableRecords.put(id, powerupTable);
                        break;
                    case "hostile":
                        hostileRecords.put(id, fill(new HostileRecord(), e));
                        break;
                    case "weapon":
                        weaponRecords.put(id, fill(new WeaponRecord(), e));
                        break;
                    case "armor":
                        armorRecords.put(id, fill(new ArmorRecord(), e));
                        break;
                    case "consumable":
                        consumableRecords.put(id, fill(new ConsumableRecord(), e));
                        break;
                    case "treasure":
                        treasureRecords.put(id, fill(new TreasureRecord(), e));
                        break;
                    default:
                        // Unknown tags are logged and skipped, and loading goes on with the next
                        // element.
                        GameLog.out("Unknown data element: " + e.getTagName());
                }
            }
        } catch (Exception e) {
            // Any exception, such as a parse error or a non-numeric value in fill, ends the loop
            // here; records stored before it stay in the maps.
            GameLog.log(e);
        }
    }

    /**
     * Direct child elements of parent, only those named tagName unless it is null.
     */
    private static ArrayList<Element> children(Element parent, String tagName) {
        ArrayList<Element> result = new ArrayList<Element>();
        // getChildNodes also returns text and comment nodes, which the instanceof test below
        // drops.
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            // For an element node getNodeName gives its tag name, so the comparison matches the
            // tag.
            if (node instanceof Element && (tagName == null || tagName.equals(node.getNodeName()))) {
                result.add((Element) node);
            }
        }
        return result;
    }

    /**
     * Sets each public int, float or String field of record from the attribute of the same name.
     * Attributes without a matching field (such as the lookup id or the tileset) are skipped.
     */
    private static <T> T fill(T record, Element element) throws Exception {
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Node attribute = attributes.item(i);
            Field field;
            try {
                // getField only finds public fields, including inherited ones, and throws for any
                // other name.
                field = record.getClass().getField(attribute.getNodeName());
            } catch (NoSuchFieldException e) {
                continue;
            }
            // Trimmed first, so an attribute such as " 5 " still parses; a value that is not a
            // number makes parseInt or parseFloat throw out of loadData's try.
            String value = attribute.getNodeValue().trim();
            // Fields of other types, such as the ArrayList fields, fall through every branch, so
            // an attribute of the same name cannot replace a list.
            if (field.getType() == int.class) {
                field.setInt(record, Integer.parseInt(value));
            } else if (field.getType() == float.class) {
                field.setFloat(record, Float.parseFloat(value));
            } else if (field.getType() == String.class) {
                field.set(record, value);
            }
        }
        return record;
    }

    private static String tileKey(String tilesetId, String typeId) {
        // For example "cave" and "floor" give "cave/floor".
        return tilesetId + "/" + typeId;
    }

    public TileRecord getTileRecord(String tilesetId, String typeId) {
        return tileRecords.get(tileKey(tilesetId, typeId));
    }

    public MapRecord getMapRecord(String mapId) {
        return mapRecords.get(mapId);
    }

    public HostileRecord getHostileRecord(String id) {
        return hostileRecords.get(id);
    }

    public PlayerRecord getPlayerRecord() {
        return playerRecord;
    }

    public LootTableRecord getLootTableRecord(String id) {
        return lootTableRecords.get(id);
    }

    public WeaponRecord getWeaponRecord(String id) {
        return weaponRecords.get(id);
    }

    public ArmorRecord getArmorRecord(String id) {
        return armorRecords.get(id);
    }

    public ConsumableRecord getConsumableRecord(String id) {
        return consumableRecords.get(id);
    }

    public TreasureRecord getTreasureRecord(String id) {
        return treasureRecords.get(id);
    }

    public PowerupTableRecord getPowerupTableRecord(String id) {
        return powerupTableRecords.get(id);
    }

    // Records

    public static class ImageRecord {
        /**
         * Filled from the attributes of a tile's image child.
         */
        public String filename;
        public int oddment;
    }

    public static class TileRecord {
        public String name;
        public int priority;
        public ArrayList<ImageRecord> images = new ArrayList<ImageRecord>();
    }

    public static class MapRecord {
        /**
         * Filled from the map element's attributes.
         */
        public int width, height, hostileCount, treasureCount;
        /**
         * Filled from the map's hostile child elements.
         */
        public ArrayList<CharacterEncounterRecord> hostileRecords = new ArrayList<CharacterEncounterRecord>();
        public ArrayList<TreasureEncounterRecord> treasureRecords = new ArrayList<TreasureEncounterRecord>();
    }

    public static class CharacterEncounterRecord {
        /**
         * id is an int field here, so fill parses it and the attribute must be a whole number.
         */
        public int id, oddment, level, maxCount;
    }

    public static class TreasureEncounterRecord {
        public int id, oddment;
    }

    public static class HostileRecord {
        public String name, image, lootTable, powerupTable;
        /**
         * The int fields take whole-number attributes and the float fields below take decimal
         * ones.
         */
        public int attackSpeed, movementSpeed, viewRange, minLevel, maxLevel;
        public int health, minDamage, maxDamage, expValue;
        public float healthInc, minDamageInc, maxDamageInc, expValueInc;
    }

    public static class PlayerRecord {
        /**
         * Filled from the trimmed text of image child elements, not from attributes.
         */
        public ArrayList<String> images = new ArrayList<String>();
        public int attackSpeed, movementSpeed, viewRange, health, minDamage, maxDamage;
        public int minLevel, maxLevel, expFirstLevel;
        public float healthInc, expInc;
        public ArrayList<ItemRecord> items = new ArrayList<ItemRecord>();
    }

    public static class ItemRecord {
        /**
         * Unlike the top-level records, items have a String id field, so fill copies the id
         * attribute into it.
         */
        public String id, type;
    }

    public static class LootTableRecord {
        public ArrayList<LootRecord> loot = new ArrayList<LootRecord>();
    }

    public static class LootRecord {
        /**
         * An int, so the loot element's id attribute must parse as a whole number.
         */
        public int id;
        public String type;
        public int oddment;
    }

    public static class WeaponRecord {
        public String name, image, quality;
        public int itemLevel, minDamage, maxDamage, attackSpeed, critMultiplier;
    }

    public static class ArmorRecord {
        public String name, image, quality;
        public int itemLevel, armorValue;
    }

    public static class ConsumableRecord {
        public String name, quality;
        public int itemLevel;
    }

    public static class TreasureRecord {
        public String name, image, lootTable;
    }

    public static class PowerupTableRecord {
        public ArrayList<PowerupRecord> powerups = new ArrayList<PowerupRecord>();
    }

    public static class PowerupRecord {
        /**
         * Both int, filled from a powerup element's attributes.
         */
        public int id, oddment;
    }
}
