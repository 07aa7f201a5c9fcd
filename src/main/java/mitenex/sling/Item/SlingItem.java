/*
 * Turns key presses on the client into portal requests for the server while this accessory is
 * worn. Each tick on the client it reads the cast, cache, modifier and three hotkey bindings.
 * Holding cast while looking at a portal within 3 blocks asks the server to grow it. Otherwise,
 * cast plus the cache key or a filled hotkey slot asks for a portal pair toward that stored
 * location, and releasing cast with no such combo opens the portal screen. Pressing the cache key
 * alone stores the looked-at block in the stack's SlingData and sends the whole data to the
 * server. Press and release are found by comparing each call's key state with the values kept from
 * the previous call.
 */
package mitenex.sling.Item;

import dev.architectury.networking.NetworkManager;

import io.wispforest.accessories.api.AccessoriesCapability;
import io.wispforest.accessories.api.AccessoryItem;
import io.wispforest.accessories.api.slot.SlotReference;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;

import mitenex.sling.Entity.PortalEntity;
import mitenex.sling.Networking.PacketTypes;
import mitenex.sling.PortalManager.PortalLocation;
import mitenex.sling.PortalManager.SlingData;
import mitenex.sling.Registers.ItemRegister;
import mitenex.sling.Registers.KeyMappings;
import mitenex.sling.Screen.PortalGUIScreen;
import mitenex.sling.Utility.Helpers;

public class SlingItem extends AccessoryItem {
    /**
     * Builds its own properties: stack size 1, durability 100, and listed in SLING_TAB.
     */
    public SlingItem(class_1792.class_1793 properties) {
        super(new class_1792.class_1793()
                .method_7889(1)
                .method_7895(100)
                .arch$tab(ItemRegister.SLING_TAB));
    }

    private boolean GrowingPortal=false;

    /**
     * Cast key state from the previous call, compared with the current state to find both the
     * press edge and the release edge.
     */
    private boolean castHeldLastTick = false;
    /**
     * Set once a grow or spawn request has gone out during the current cast press and cleared on
     * the next press, so releasing the key after a combo does not also open the screen.
     */
    private boolean comboUsed = false;
    private boolean castPressedThisTick = false;

    /**
     * Previous cache key state, so a cache press acts once rather than on every tick the key stays
     * down.
     */
    private boolean cacheHeldLastTick = false;

    @Override
    public boolean canEquip(class_1799 stack, SlotReference reference) {
        // Refuses to equip when another copy of this item is already worn, so an entity wears at
        // most one.
        AccessoriesCapability AccessoriesCap = AccessoriesCapability.get(reference.entity());
        return !AccessoriesCap.isAnotherEquipped(stack, reference, this);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag) {
        tooltip.add(class_2561.method_43471("item.sling.sling.tooltip"));
    }



    @Override
    public void tick(class_1799 stack, SlotReference reference) {
        // Input is read only on the client side, where key bindings and screens exist.
        if (reference.entity().method_37908().method_8608()) {
            HandleInput(reference, stack);
        }
        else{
            if(!(reference.entity() instanceof class_3222 sp)){
                return;
            }
        }
    }

    private void HandleInput(SlotReference reference, class_1799 stack) {
        if (!(reference.entity() instanceof class_1657 player)) {
            return;
        }

        boolean castHeld = IsHoldingCastKey();
        boolean cacheHeld = IsHoldingCacheKey();
        boolean cachePressed=cacheHeld&&(!cacheHeldLastTick);
        boolean castHeldBefore = castHeldLastTick;
        // Both last-tick fields are updated before any early return below, so a return inside the
        // cast branch cannot leave a stale state that would fire a press or release twice.
        castHeldLastTick = castHeld;
        cacheHeldLastTick = cacheHeld;

        SlingData slingData = SlingData.GetSlingData(stack);
        // With no saved data a blank SlingData is used, so every slot check below fails and
        // releasing cast still opens the screen.
        if (slingData == null) {
            slingData = new SlingData();
        }

        if (castHeld && !castHeldBefore) {
            comboUsed = false;
            castPressedThisTick = true;
        }

        if (castHeld) {
            // The grow request comes before the comboUsed check, so it is sent again on every tick
            // the cast key is held while a portal is in view, unlike the spawn combos.
            if (Helpers.GetLookedAtPortal(player, 3.0) instanceof PortalEntity entity) {
                NetworkManager.sendToServer(new PacketTypes.StartGrowPortalPayload(entity.getPairID().toString()));
                comboUsed = true;
                return;
            }

            // One combo a press: held keys don't send the request again.
            if (comboUsed) return;

            // Combos are tried in the order cache, hotkey 1, 2, 3, and the first held key with
            // stored data wins; with cache and hotkey 2 both held and a cached location present,
            // only the cached location is requested.
            if (IsHoldingCacheKey() && slingData.CachedLocation != null) {
                SendSpawnPortalRequest(slingData.CachedLocation);
                comboUsed = true;
                return;
            }

            if (IsHoldingHotKey1Key() && slingData.Slot1 != null) {
                // The slot value is resolved through GetLocation into the full location that is
                // sent.
                PortalLocation location=slingData.GetLocation(slingData.Slot1);
                SendSpawnPortalRequest(location);
                comboUsed = true;
                return;
            }

            if (IsHoldingHotKey2Key() && slingData.Slot2 != null) {
                PortalLocation location=slingData.GetLocation(slingData.Slot2);
                SendSpawnPortalRequest( location);
                comboUsed = true;
                return;
            }

            if (IsHoldingHotKey3Key() && slingData.Slot3 != null) {
                PortalLocation location=slingData.GetLocation(slingData.Slot3);
                SendSpawnPortalRequest(location);
                comboUsed = true;
                return;
            }
        }

        // Releasing the cast key without a combo opens the portal screen
        if (castHeldBefore && !castHeld && !comboUsed) {
            PortalGUIScreen screen = new PortalGUIScreen(this, slingData);
            class_310.method_1551().method_1507(screen);
        }

        // While cast is held the cache key only serves as a combo key; on its own, cachePressed
        // makes it fire once per press.
        if(!castHeld&&cachePressed){
            // The modifier key state is passed to the block lookup; a null result caches nothing
            // and sends no message.
            class_2338 block=Helpers.getLookedAtBlock(player,IsHoldingModifierKey());
            if(block!=null) {
                String dimension=player.method_37908().method_27983().method_29177().toString();
                // The block's integer coordinates become the position, labelled "cached" with a
                // fresh random ID, and overwrite any earlier cached location.
                slingData.CachedLocation=new PortalLocation(dimension,new class_243(block.method_10263(),block.method_10264(), block.method_10260()),"cached", UUID.randomUUID());
                SaveSlingData(slingData);
                player.method_43496(class_2561.method_43470("Location cached."));
            }
        }
    }

    public void SaveSlingData(SlingData slingdata){
        // The whole SlingData is serialized to NBT and sent; the stack itself is not written here,
        // only by the server's update handler.
        NetworkManager.sendToServer(new PacketTypes.UpdateSlingDataPayload(SlingData.GetNbtFromSlingData(slingdata)));
    }

    public void SendSpawnPortalRequest(PortalLocation location){
        // Only the target position and dimension are sent; the server uses the player's own
        // position as the other end.
        NetworkManager.sendToServer(new PacketTypes.SpawnPortalPayload(location.Position.field_1352,location.Position.field_1351,location.Position.field_1350,location.Dimension));
    }

    private boolean IsHoldingCastKey() {
        // Each key check reads the binding's current held state, not a count of clicks.
        return KeyMappings.Cast.method_1434();
    }

    private boolean IsHoldingCacheKey() {
        return KeyMappings.CacheLocation.method_1434();
    }

    private boolean IsHoldingModifierKey() {
        return KeyMappings.Modifier.method_1434();
    }

    private boolean IsHoldingHotKey1Key() {
        return KeyMappings.HotKey1.method_1434();
    }

    private boolean IsHoldingHotKey2Key() {
        return KeyMappings.HotKey2.method_1434();
    }

    private boolean IsHoldingHotKey3Key() {
        return KeyMappings.HotKey3.method_1434();
    }

}
