/*
 * Keeps a static table of linked portal pairs keyed by a pair UUID and drives their life cycle.
 * SpawnPortalPairs builds two PortalEntity objects sharing that UUID, points each at the other
 * end's location, spawns both and records a PortalPair. Grow and shrink calls change the pair's
 * Size and push it to whichever ends can be found. Deletion spans several calls: ShouldDelete is
 * set first, then UpdatePortalEntityRegistry calls method_31472 on found ends and flags them, and
 * the entry leaves once both are flagged.
 */
package mitenex.sling.PortalManager;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import mitenex.sling.Entity.PortalEntity;
import mitenex.sling.ExampleMod;
import mitenex.sling.Registers.EntityRegister;
import mitenex.sling.Registers.StatusRegister;
import mitenex.sling.Utility.Helpers;
import mitenex.sling.mixin.ChunkMapAccessor;
import mitenex.sling.mixin.TrackedEntityAccessor;

public final class PortalManager
{
    /**
     * Shared by every method here; a ConcurrentHashMap lets Tick and ClearPortals remove through
     * the entry iterator while other calls use the map.
     */
    private static Map<UUID, PortalPair> PortalPairs = new ConcurrentHashMap<UUID, PortalPair>();
    public static final Logger LOGGER = LogManager.getLogger();

    public static PortalPair GetPair(UUID id)
    {
        return PortalPairs.get(id);
    }

    /**
     * With no recorded pair, the given portal goes to method_31472 at once; otherwise the pair is
     * only flagged in place, and UpdatePortalEntityRegistry deals with its entities later.
     */
    public static void RemovePortalPair(PortalEntity portalEntity, UUID pair)  {
        PortalPair Pair = GetPair(pair);
        if(Pair == null) {
            portalEntity.method_31472();
            return;
        }

        Pair.ShouldDelete = true;
        PortalPairs.put(pair,Pair);
    }

    /**
     * Order matters: the from location is shifted before CreatePortal reads it, and both
     * setPortalLocation calls must come before the PortalPair constructor, which reads the
     * locations back. FromLocation is changed in place, so the to portal's link and the caller's
     * object both hold the shifted position.
     */
    public static void SpawnPortalPairs(class_3222 player,class_1937 level, PortalLocation FromLocation, PortalLocation ToLocation) {
        // A destination world that the server doesn't have opens no pair.
        if (player.field_13995.method_3847(class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(ToLocation.Dimension))) == null) return;
        UUID uuid = UUID.randomUUID();
        OffsetFromLocationWithPlayer(player,FromLocation);
        PortalEntity fromPortal = CreatePortal(player,FromLocation,uuid,true);
        PortalEntity toPortal = CreatePortal(player,ToLocation,uuid,false);

        LOGGER.info("from: " + FromLocation + " To:"  + ToLocation);

        fromPortal.setPortalLocation(ToLocation);
        toPortal.setPortalLocation(FromLocation);

        // Each portal goes into the world named by its own location; level only supplies the
        // server.
        SpawnPortal(level,fromPortal,FromLocation);
        SpawnPortal(level,toPortal,ToLocation);

        PortalPairs.put(uuid,new PortalPair(fromPortal,toPortal));
    }

    // Moves the location forward along the player's view direction
    private static void OffsetFromLocationWithPlayer(class_3222 player,PortalLocation location) {
        class_241 rot = player.method_5802();
        double distance = 2.5;
        float pitch = (float)Math.toRadians(rot.field_1343);
        float yaw = (float)Math.toRadians(rot.field_1342);

        // The angles are treated as degrees and give a unit-length direction. Example: yaw 0,
        // pitch 0 gives (0, 0, 1), a move of (0, 0, 2.5); yaw 90 gives about (-1, 0, 0), a move of
        // (-2.5, 0, 0).
        double x = -Math.sin(yaw) * Math.cos(pitch);
        double y = -Math.sin(pitch);
        double z = Math.cos(yaw) * Math.cos(pitch);

        class_243 forward = new class_243(x, y, z).method_1029();
        location.Position = location.Position.method_1019(forward.method_1021(distance));
    }

    private static void SpawnPortal(class_1937 level, PortalEntity entity,PortalLocation location) {
        MinecraftServer server = level.method_8503();
        class_5321<class_1937> dimensionKey = class_5321.method_29179(
                class_7924.field_41223,
                class_2960.method_60654(location.Dimension)
        );
        class_3218 dimension = server.method_3847(dimensionKey);
        dimension.method_8649(entity);
    }

    /**
     * Builds but does not spawn the entity. Both ends take the player's rotation and method_5720
     * normal, not anything from their own location; each gets its own random portal id beside the
     * shared pair id, and only the from end is master.
     */
    private static PortalEntity CreatePortal(class_3222 player,PortalLocation location,UUID uuid,boolean ismaster) {
        class_241 rot = player.method_5802();
        class_243 portalPos = location.Position;

        PortalEntity entity =  EntityRegister.PORTAL.get().method_5883(player.field_13995.method_3847(class_5321.method_29179(
                class_7924.field_41223,
                class_2960.method_60654(location.Dimension)
        )));

        entity.method_33574(portalPos);
        entity.setNormal(player.method_5720().method_1029());
        entity.method_36456(rot.field_1342);
        entity.method_36457(rot.field_1343);
        entity.setOwner(player);
        entity.setPairID(uuid);
        entity.setPortalID(UUID.randomUUID());
        entity.SetMaster(ismaster);

        return entity;
    }

    public static void TeleportEntity(class_3218 level, PortalEntity portal, class_1297 entity, PortalLocation Destination) {
        // The cooldown applied further down makes this check return early on later calls, so an
        // arriving living entity is not passed straight back.
        if (entity instanceof class_1309 living && living.method_6059(StatusRegister.getHolder(class_2960.method_60655(ExampleMod.MOD_ID, "portal_cooldown")))) return;

        if (!(entity instanceof class_1309) && !(entity instanceof class_1676)) return;

        MinecraftServer server = level.method_8503();
        class_5321<class_1937> dimensionKey = class_5321.method_29179(
                class_7924.field_41223,
                class_2960.method_60654(Destination.Dimension)
        );

        class_3218 targetLevel =server.method_3847(dimensionKey);
        class_243 targetPos = Destination.Position;

        ChunkMapAccessor currentChunkMap = ((ChunkMapAccessor) level.method_14178().field_17254);

        // Non-living entities keep their offset from the portal
        if(!(entity instanceof class_1309)) {
            // Example: a non-living entity at the portal's position plus (0.5, 1, 0) arrives at
            // Destination.Position plus (0.5, 1, 0); living entities land exactly on
            // Destination.Position.
            targetPos = Destination.Position.method_1019(entity.method_19538().method_1020(portal.method_19538()));
        }

        // A missing destination world returns here, before the cooldown is applied, leaving the
        // entity untouched.
        if(targetLevel == null) return;

        if(entity instanceof class_1309 living) {
            living.method_6092(new class_1293(StatusRegister.getHolder(class_2960.method_60655(ExampleMod.MOD_ID, "portal_cooldown")),40, 0, false, false, true));
        }

        // Within one world, the entity's tracker entry runs sling$broadcastRemoved and is removed
        // from the chunk map, then sling$addEntity puts the entity back after the move; a move
        // between worlds skips both.
        if (targetLevel == level)
        {
            TrackedEntityAccessor tracker = (TrackedEntityAccessor) currentChunkMap.sling$getEntityMap().get(entity.method_5628());
            if (tracker != null)
            {
                tracker.sling$broadcastRemoved();
            }
            currentChunkMap.sling$getEntityMap().remove(entity.method_5628());
        }

        // The value read here is handed back after method_48105, so the entity keeps what it had
        // before the move.
        class_243 velocity = entity.method_18798();
        entity.method_48105(targetLevel,targetPos.field_1352,targetPos.field_1351,targetPos.field_1350, Set.of(), entity.method_36454(), entity.method_36455());
        entity.method_18799(velocity);

        if(targetLevel == level) {
            ChunkMapAccessor targetChunkMap = (ChunkMapAccessor)targetLevel.method_14178().field_17254;
            targetChunkMap.sling$addEntity(entity);
        }
    }

    /**
     * Does nothing for an unknown pair or once Size reaches MaxSize; the check comes before the
     * increment, so the last step can leave Size above MaxSize by less than GrowthSpeed.
     */
    public static void GrowPortals(MinecraftServer server, UUID portalPair)
    {
        PortalPair Portals = GetPair(portalPair);

        if (Portals == null){
            return;
        }

        if((Portals.Size >= PortalEntity.MaxSize))
        {
            return;
        }

        Portals.Size += PortalEntity.GrowthSpeed;

        PortalEntity Portal1 = GetPortalEntity(server,Portals.Portal1,Portals.FromLocation.Dimension);
        PortalEntity Portal2 = GetPortalEntity(server,Portals.Portal2,Portals.ToLocation.Dimension);

        if(Portal1 != null)
        {
            Portal1.UpdateSize(Portals.Size);
        }

        if(Portal2 != null)
        {
            Portal2.UpdateSize(Portals.Size);
        }
    }

    /**
     * Tick calls this for every pair, flagged ones included, so Size keeps falling after it drops
     * under BaseSize; nothing here removes entities.
     */
    public static void ShrinkPortals(PortalPair portalPair, PortalEntity portal1, PortalEntity portal2)
    {
        portalPair.Size -= PortalEntity.ShrinkSpeed;

        if(portal1 != null)
        {
            portal1.UpdateSize(portalPair.Size);
        }

        if(portal2 != null)
        {
            portal2.UpdateSize(portalPair.Size);
        }

        if(portalPair.Size < PortalEntity.BaseSize)
        {
            portalPair.ShouldDelete = true;
        }
    }

    /**
     * The compound is parsed into a SlingData and rewritten, so only the slots, saved locations
     * and cached location reach the item.
     */
    public static void UpdateSlingItem(class_3222 player, class_2487 data)
    {
        class_1799 slingStack = Helpers.GetSlingRing(player);

        SlingData.SaveSlingData(slingStack,data);
    }

    /**
     * An entity of another type with that UUID would fail the cast with ClassCastException.
     */
    public static PortalEntity GetPortalEntity(MinecraftServer server,UUID entityId,String level)
    {
        class_3218 portalLevel = server.method_3847(class_5321.method_29179(
                class_7924.field_41223,
                class_2960.method_60654(level)
        ));

        return (PortalEntity) portalLevel.method_14190(entityId);
    }

    /**
     * A portal whose pair is gone is passed to method_31472 itself. For a flagged pair, each end
     * found is passed to method_31472 and marked; the marks persist, so ends found on different
     * calls still add up, and the entry is removed once both are marked.
     */
    public static void UpdatePortalEntityRegistry(PortalEntity entity)
    {
        PortalPair Portals = GetPair(entity.getPairID());

        if(Portals == null)
        {
            entity.method_31472();
            return;
        }

        MinecraftServer server = entity.method_37908().method_8503();

        PortalEntity Portal1 = GetPortalEntity(server,Portals.Portal1,Portals.FromLocation.Dimension);
        PortalEntity Portal2 = GetPortalEntity(server,Portals.Portal2,Portals.ToLocation.Dimension);

        if(Portals.ShouldDelete)
        {
            if(Portal1 != null)
            {
                Portal1.method_31472();
                Portals.P1Deleted = true;
            }
            if(Portal2 != null)
            {
                Portal2.method_31472();
                Portals.P2Deleted = true;
            }

            if(Portals.P1Deleted && Portals.P2Deleted) {
                PortalPairs.remove(entity.getPairID());
                return;
            }
        }

    }

    /**
     * Tick never marks ends deleted itself, so removal waits on UpdatePortalEntityRegistry or
     * ClearPortals.
     */
    public static void Tick(MinecraftServer server)
    {
        Iterator<Map.Entry<UUID,PortalPair>> iterator =  PortalPairs.entrySet().iterator();
        while(iterator.hasNext())
        {
            Map.Entry<UUID,PortalPair> entry = iterator.next();
            PortalPair pair = entry.getValue();

            PortalEntity Portal1 = GetPortalEntity(server,pair.Portal1,pair.FromLocation.Dimension);
            PortalEntity Portal2 = GetPortalEntity(server,pair.Portal2,pair.ToLocation.Dimension);

            ShrinkPortals(pair, Portal1, Portal2);

            if(!pair.ShouldDelete) continue;

            if(pair.P1Deleted && pair.P2Deleted)
            {
                iterator.remove();
            }
        }

    }

    /**
     * Every entry is removed whether or not its ends were found; an end not found keeps existing
     * and is later treated as pairless by UpdatePortalEntityRegistry.
     */
    public static void ClearPortals(MinecraftServer server)
    {
        Iterator<Map.Entry<UUID,PortalPair>> iterator =  PortalPairs.entrySet().iterator();
        while(iterator.hasNext())
        {
            Map.Entry<UUID,PortalPair> entry = iterator.next();
            PortalPair pair = entry.getValue();

            PortalEntity Portal1 = GetPortalEntity(server,pair.Portal1,pair.FromLocation.Dimension);
            PortalEntity Portal2 = GetPortalEntity(server,pair.Portal2,pair.ToLocation.Dimension);

            if(Portal1 != null)
            {
                Portal1.method_31472();
                pair.P1Deleted = true;
            }
            if(Portal2 != null)
            {
                Portal2.method_31472();
                pair.P2Deleted = true;
            }

            iterator.remove();
        }
    }
}
