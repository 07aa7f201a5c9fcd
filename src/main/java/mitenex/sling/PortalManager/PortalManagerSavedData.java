/*
 * Persists a map of portal pairs as world data. Saving writes one child compound per pair under
 * "PortalPairs", keyed by the pair UUID's string, holding both entity UUIDs, Size, ShouldDelete
 * and both locations; load rebuilds the map from the same layout. get fetches or creates the
 * instance in the level's data storage under "sling_portals", using the constructor for a fresh
 * one and load for stored data.
 */
package mitenex.sling.PortalManager;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_7225;

import mitenex.sling.Utility.Helpers;

public class PortalManagerSavedData extends class_18 {
    private final Map<UUID, PortalPair> PortalPairs = new ConcurrentHashMap<>();

    public Map<UUID, PortalPair> getPortalPairs() {
        return PortalPairs;
    }

    @Override
    public class_2487 method_75(class_2487 tag, class_7225.class_7874 registries) {
        class_2487 portals = new class_2487();
        for (Map.Entry<UUID, PortalPair> entry : PortalPairs.entrySet()) {
            PortalPair pair = entry.getValue();
            class_2487 pairTag = new class_2487();
            pairTag.method_25927("Portal1", pair.Portal1);
            pairTag.method_25927("Portal2", pair.Portal2);
            pairTag.method_10548("Size", pair.Size);
            pairTag.method_10556("ShouldDelete", pair.ShouldDelete);
            pairTag.method_10566("FromLocation", Helpers.PortalLocationToTag(pair.FromLocation));
            pairTag.method_10566("ToLocation", Helpers.PortalLocationToTag(pair.ToLocation));

            portals.method_10566(entry.getKey().toString(),pairTag);
        }

        tag.method_10566("PortalPairs",portals);

        return tag;
    }

    public static PortalManagerSavedData load(class_2487 tag, class_7225.class_7874 registries) {
        PortalManagerSavedData data = new PortalManagerSavedData();
        class_2487 portals = tag.method_10562("PortalPairs");

        for (String key : portals.method_10541()) {
            class_2487 pairTag = portals.method_10562(key);
            // Each key must be a UUID string; UUID.fromString throws IllegalArgumentException
            // otherwise.
            UUID id = UUID.fromString(key);
            PortalPair pair = new PortalPair();

            pair.Portal1 = pairTag.method_25926("Portal1");
            pair.Portal2 = pairTag.method_25926("Portal2");
            pair.FromLocation = Helpers.LoadPortalLocationFromTag(pairTag,"FromLocation");
            pair.ToLocation = Helpers.LoadPortalLocationFromTag(pairTag,"ToLocation");
            pair.Size = pairTag.method_10583("Size");
            pair.ShouldDelete= pairTag.method_10577("ShouldDelete");

            data.PortalPairs.put(id,pair);
        }

        return data;
    }

    public static PortalManagerSavedData get(class_3218 level) {
        return level.method_17983().method_17924(
                new class_18.class_8645<>(
                        PortalManagerSavedData::new,
                        PortalManagerSavedData::load,
                        null
                ),
                "sling_portals"
        );
    }

}
