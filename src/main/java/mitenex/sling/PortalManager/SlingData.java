/*
 * Per-item sling state: saved locations, three slot UUIDs matched against location ids, and a
 * cached location. It converts to and from a compound stored under "SlingData" inside the stack's
 * class_9334.field_49628 component, leaving the component's other keys untouched.
 */
package mitenex.sling.PortalManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import mitenex.sling.Utility.Helpers;

public class SlingData
{
    public List<PortalLocation> SavedLocations = new ArrayList<PortalLocation>();
    public UUID Slot1;
    public UUID Slot2;
    public UUID Slot3;
    public PortalLocation CachedLocation;
    /**
     * Static and not final; the cap is enforced only by AddLocation, so the constructor and
     * GetSlingDataFromNbt accept longer lists.
     */
    public static int MAX_SAVEDLOCATIONS = 10;


    public SlingData(List<PortalLocation> locations,UUID slot1,UUID slot2,UUID slot3,PortalLocation cached) {
        SavedLocations = locations;
        Slot1 = slot1;
        Slot2 = slot2;
        Slot3 = slot3;
        CachedLocation = cached;
    }

    public SlingData()
    {
        SavedLocations = new ArrayList<PortalLocation>();
    }

    public void AddLocation(PortalLocation location)  {
        if(SavedLocations == null) SavedLocations = new ArrayList<PortalLocation>();

        // A full list silently drops the new location; duplicates are not checked.
        if(MAX_SAVEDLOCATIONS <= SavedLocations.size()) return;

        SavedLocations.add(location);
    }

    /**
     * Any slot holding the id is cleared even if no saved location matches; only the first
     * matching location is removed.
     */
    public void RemoveLocation(PortalLocation removeLocation)
    {
        if(Slot1 != null && Slot1.equals(removeLocation.Id)) Slot1 = null;
        if(Slot2 != null && Slot2.equals(removeLocation.Id)) Slot2 = null;
        if(Slot3 != null && Slot3.equals(removeLocation.Id)) Slot3 = null;

        if(SavedLocations == null) return;

        for(int i = 0; i < SavedLocations.size(); i++){
            PortalLocation location = SavedLocations.get(i);
            if(!location.Id.equals(removeLocation.Id)) continue;

            SavedLocations.remove(i);
            break;
        }
    }

    public PortalLocation GetLocation(UUID id) {
        if (id == null) return null;
        if(SavedLocations == null) return null;

        for(PortalLocation location : SavedLocations) {
            if(!location.Id.equals(id)) continue;

            return location;
        }

        return null;
    }

    public static void SaveSlingData(class_1799 stack, class_2487 data)
    {
        SlingData slingdata = GetSlingDataFromNbt(data);
        SaveSlingData(stack,slingdata);
    }

    public static void SaveSlingData(class_1799 stack, SlingData data) {
        // The existing root compound is read, its "SlingData" key replaced, and the whole root
        // written back, so other keys survive.
        class_9279 rootdata = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
        class_2487 root = rootdata.method_57461();

        class_2487 SlingDataTag = GetNbtFromSlingData(data);

        root.method_10566("SlingData", SlingDataTag);

        stack.method_57379(class_9334.field_49628, class_9279.method_57456(root));
    }

    public static SlingData GetSlingData(class_1799 stack)
    {
        class_9279 rootdata = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
        class_2487 root = rootdata.method_57461();

        // Returns null rather than an empty SlingData when the key is absent.
        if (!root.method_10545("SlingData")) return null;

        root = root.method_10562("SlingData");
        return GetSlingDataFromNbt(root);
    }

    public static class_2487 GetNbtFromSlingData(SlingData data)
    {
        class_2487 SlingDataTag = new class_2487();

        // Null slots are omitted, and GetSlingDataFromNbt turns an absent slot back into null;
        // SavedLocations must be non-null here.
        if(data.Slot1 != null)  SlingDataTag.method_25927("Slot1", data.Slot1);
        if(data.Slot2 != null)  SlingDataTag.method_25927("Slot2", data.Slot2);
        if(data.Slot3 != null)  SlingDataTag.method_25927("Slot3", data.Slot3);

        class_2499 LocationList = new class_2499();
        for(PortalLocation location : data.SavedLocations)
        {
            LocationList.add(Helpers.PortalLocationToTag(location));
        }
        SlingDataTag.method_10566("SavedLocations", LocationList);
        if(data.CachedLocation != null) Helpers.SavePortalLocationToTag(SlingDataTag,"CachedLocation",data.CachedLocation);

        return SlingDataTag;
    }

    public static SlingData GetSlingDataFromNbt(class_2487 root)
    {
        List<PortalLocation> locations = new ArrayList<PortalLocation>();
        class_2499 list = root.method_10554("SavedLocations", 10);

        for (int i = 0; i < list.size(); i++) {
            locations.add(Helpers.GetPortalLocationFromTag(list.method_10602(i)));
        }

        // The cached location and each slot are read only when their key is present, otherwise
        // null.
        PortalLocation cached = root.method_10545("CachedLocation") ? Helpers.LoadPortalLocationFromTag(root, "CachedLocation") : null;

        UUID slot1 = root.method_25928("Slot1") ? root.method_25926("Slot1") : null;
        UUID slot2 = root.method_25928("Slot2") ? root.method_25926("Slot2") : null;
        UUID slot3 = root.method_25928("Slot3") ? root.method_25926("Slot3") : null;


        return new SlingData(locations,slot1,slot2,slot3,cached);
    }
}
