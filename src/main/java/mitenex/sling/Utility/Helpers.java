/*
 * Static helpers for the portal and sling code: saving and loading vectors and portal locations in
 * compound tags, finding the portal under the player's aim, choosing a teleport destination block,
 * and fetching the equipped sling. Portal hit tests treat each portal as a square centred 1.8
 * above its entity position, spanned by its basis Right and Up vectors, with getPortalSize as
 * half-width. Picking a destination runs a block raycast, then GetSafeTeleportAround, which tests
 * candidates with IsBlockTeleportSafe. Each save helper and its loader must use the same keys.
 */
package mitenex.sling.Utility;

import io.wispforest.accessories.api.AccessoriesCapability;
import io.wispforest.accessories.api.slot.SlotEntryReference;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

import mitenex.sling.Entity.PortalEntity;
import mitenex.sling.Item.SlingItem;
import mitenex.sling.PortalManager.PortalLocation;

public final class Helpers {
	/**
	 * Stores the vector as a nested tag with x, y and z entries under key, the layout
	 * LoadVec3FromTag reads back.
	 */
	public static void SaveVec3ToTag(class_2487 tag, String key, class_243 vec)
	{
		class_2487 vecTag = new class_2487();
		vecTag.method_10549("x", vec.field_1352);
		vecTag.method_10549("y", vec.field_1351);
		vecTag.method_10549("z", vec.field_1350);
		tag.method_10566(key, vecTag);
	}
	public static class_243 LoadVec3FromTag(class_2487 tag, String key)
	{
		class_2487 vecTag = tag.method_10562(key);
		return new class_243(vecTag.method_10574("x"), vecTag.method_10574("y"), vecTag.method_10574("z"));
	}

	public static void SavePortalLocationToTag(class_2487 tag, String key, PortalLocation portal)
	{
		tag.method_10566(key, PortalLocationToTag(portal));
	}

	/**
	 * These field keys must match the ones read in LoadPortalLocationFromTag and
	 * GetPortalLocationFromTag.
	 */
	public static class_2487 PortalLocationToTag(PortalLocation portal)
	{
		class_2487 locationTag = new class_2487();
		locationTag.method_10582("Dimension", portal.Dimension);
		SaveVec3ToTag(locationTag, "Location", portal.Position);
		locationTag.method_10582("Name", portal.Name);
		locationTag.method_25927("Id", portal.Id);
		return locationTag;
	}

	/**
	 * Reads the nested tag stored under key, whereas GetPortalLocationFromTag takes the location
	 * tag itself, as built by PortalLocationToTag.
	 */
	public static PortalLocation LoadPortalLocationFromTag(class_2487 tag, String key)
	{
		class_2487 locationTag = tag.method_10562(key);
		return new PortalLocation(locationTag.method_10558("Dimension"), LoadVec3FromTag(locationTag, "Location"), locationTag.method_10558("Name"), locationTag.method_25926("Id"));
	}

	public static PortalLocation GetPortalLocationFromTag(class_2487 locationTag)
	{
		return new PortalLocation(locationTag.method_10558("Dimension"), LoadVec3FromTag(locationTag, "Location"), locationTag.method_10558("Name"), locationTag.method_25926("Id"));
	}

	/**
	 * Returns the nearest portal whose square the eye ray crosses within reach, or null.
	 * Candidates are entities in the player's box swept along the look vector and grown by 2, so
	 * portals beside the ray are still tested.
	 */
	public static PortalEntity GetLookedAtPortal(class_1657 player, double reach) {
		class_243 look = player.method_5828(1.0F).method_1029();
		class_243 playerPos = player.method_5836(1.0F);

		List<class_1297> nearby = player.method_37908().method_8335(player,
				player.method_5829().method_18804(look.method_1021(reach)).method_1014(2.0));

		PortalEntity best = null;
		double bestDist = Double.MAX_VALUE;

		for (class_1297 entity : nearby) {
			if (!(entity instanceof PortalEntity portal)) continue;

			PortalEntity.PortalBasis basis = portal.getPortalBasis();
			class_243 portalPos = portal.method_19538().method_1019(new class_243(0, 1.8f, 0));
			class_243 normal = basis.Normal;

			// Ray-plane intersection
			double denom = look.method_1026(normal);
			if (Math.abs(denom) < 1e-6) continue; // parallel

			// t is the distance along the unit look vector to the plane: an eye 4 blocks in front
			// of a plane, looking straight at it, gives t = 4, and a negative t means the plane is
			// behind the eye.
			double t = portalPos.method_1020(playerPos).method_1026(normal) / denom;
			if (t < 0 || t > reach) continue;

			// Calculate hit point
			class_243 hitPoint = playerPos.method_1019(look.method_1021(t));

			// Check if hit point is within the portal's quad
			class_243 local = hitPoint.method_1020(portalPos);
			double x = local.method_1026(basis.Right);
			double y = local.method_1026(basis.Up);
			float size = portal.getPortalSize();
			// size is a half-width, so with size 1 the square spans 2 blocks on each axis.
			if (Math.abs(x) > size || Math.abs(y) > size) continue;

			// Keep the closest intersection
			if (t < bestDist) {
				bestDist = t;
				best = portal;
			}
		}

		return best;
	}
	/**
	 * True when the eye position itself lies inside the portal square and within 0.5 of its plane
	 * on either side; the look direction plays no part.
	 */
	public static boolean rayHitsPortalSurface(class_1657 player, PortalEntity portal) {
		PortalEntity.PortalBasis pBasis = portal.getPortalBasis();
		class_243 current = player.method_5836(1.0f);

		class_243 pos = portal.method_19538().method_1019(new class_243(0, 1.8f, 0));
		class_243 local = current.method_1020(pos);
		float Size = portal.getPortalSize();

		double x = local.method_1026(pBasis.Right);
		double y = local.method_1026(pBasis.Up);

		// Check strictly within bounds and proximity to plane
		double dNow = current.method_1020(pos).method_1026(pBasis.Normal);
		if (Math.abs(x) <= Size && Math.abs(y) <= Size && Math.abs(dNow) < 0.5) {
			return true;
		}
		return false;
	}

	/**
	 * Normal mode casts 512 blocks and returns a safe spot near the hit or null; nearMode casts
	 * 3 and never returns null.
	 */
	public static class_2338 getLookedAtBlock(class_1657 player, boolean nearMode) {
		class_243 start = player.method_33571();
		// The far end of the block raycast lies 512 blocks along the look vector.
		class_243 end = start.method_1019(player.method_5720().method_1021(512));

		if(!nearMode) {
			class_3965 result = player.method_37908().method_17742(new class_3959(
					start,
					end,
					class_3959.class_3960.field_17558,
					class_3959.class_242.field_1348,
					player
			));

			// Only a block hit goes on to the safe-spot search; a miss returns null, and so does a
			// hit with no safe spot nearby.
			if (result.method_17783() == class_239.class_240.field_1332)
				return GetSafeTeleportAround(player.method_37908(), result.method_17777());
			else
				return null;
		}
		else {
			// With no block within 3, the result's location is the end of the 3-block ray, so the
			// block at that point is still returned.
			class_239 result = player.method_5745(3, 1.0f, false);
			class_243 pos = result.method_17784();
			return class_2338.method_49638(pos);
		}
	}

	public static class_2338 GetSafeTeleportAround(class_1937 level, class_2338 DesiredPosition) {
		float radius = 3.0f;
		class_2338 safespot = DesiredPosition;
		if (IsBlockTeleportSafe(level, safespot)) {
			return safespot;
		}
		// Scans layers y = 0, 1 and 2 above the target, each over x and z from -3 to 3, which is
		// at most 147 candidates, and lower layers are tried first; radius 3.0 truncates to a
		// start of -3.
		for (int y = 0; y < radius; y++) {
			for (int x = (int) -radius; x <= radius; x++) {
				for (int z = (int) -radius; z <= radius; z++) {
					class_2338 pos = DesiredPosition.method_10069(x, y, z);
					if (IsBlockTeleportSafe(level, pos)) {
						return pos;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Safe means the block below has a non-empty collision shape and the feet and head blocks are
	 * both air, so a slab counts as ground and water at the feet fails.
	 */
	public static boolean IsBlockTeleportSafe(class_1937 level, class_2338 feetPos) {
		class_2338 below = feetPos.method_10074();
		class_2338 head = feetPos.method_10084();

		// Check block below is solid
		class_2680 belowState = level.method_8320(below);
		if (belowState.method_26220(level, below).method_1110()) {
			return false;
		}

		// Check space at feet level is empty
		if (!level.method_22347(feetPos)) {
			return false;
		}

		// Check space at head level is empty
		if (!level.method_22347(head)) {
			return false;
		}

		// All checks passed
		return true;
	}

	/**
	 * Returns an empty stack when the player has no accessories capability, but null when the
	 * capability exists and no SlingItem is equipped, so callers must handle both.
	 */
	public static class_1799 GetSlingRing(class_3222 player) {
		AccessoriesCapability accessories = AccessoriesCapability.get(player);
		if(accessories == null) { // You MUST null check, BE WARNED a player is NOT ALWAYS returned
			return class_1799.field_8037;
		}

		SlotEntryReference EquippedSling = accessories.getFirstEquipped(stack -> stack.method_7909() instanceof SlingItem);
		return EquippedSling == null ? null : EquippedSling.stack();
	}
}
