/*
 * Defines the payload records sent between client and server. Each record has an ID under the
 * mod's namespace and a stream codec that writes its fields in the order listed. The server
 * handler receives SpawnPortal, StartGrowPortal and UpdateSlingData, and it sends SyncDimensions
 * to a joining player. A codec and its record must name the same fields in the same order, or the
 * two sides read the stream differently.
 */
package mitenex.sling.Networking;

import java.util.List;

import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import mitenex.sling.ExampleMod;

public final class PacketTypes {

    /**
     * The coordinates are the far end of a portal pair, and level is a dimension ID string.
     */
    public record SpawnPortalPayload(double x1, double y1, double z1, String level)
            implements class_8710 {

        public static final class_8710.class_9154<SpawnPortalPayload> TYPE =
                new class_8710.class_9154<>(class_2960.method_60655(ExampleMod.MOD_ID, "spawn_portal"));

        /**
         * Three doubles and then a string, in the same order as the constructor's arguments x1,
         * y1, z1, level.
         */
        public static final class_9139<class_9129, SpawnPortalPayload> CODEC =
                class_9139.method_56905(
                        class_9135.field_48553,
                        SpawnPortalPayload::x1,
                        class_9135.field_48553,
                        SpawnPortalPayload::y1,
                        class_9135.field_48553,
                        SpawnPortalPayload::z1,
                        class_9135.field_48554,
                        SpawnPortalPayload::level,
                        SpawnPortalPayload::new
                );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return TYPE;
        }

        public String asString() {
            // Text for display only; the level is not included.
            return "ToLocation: " + x1 + " " + y1 + " " + z1;
        }
    }

    /**
     * The pair ID travels as a string, and the server drops the request if the string does not
     * parse as a UUID.
     */
    public record StartGrowPortalPayload(String PortalPairID)
            implements class_8710 {

        public static final class_8710.class_9154<StartGrowPortalPayload> TYPE =
                new class_8710.class_9154<>(class_2960.method_60655(ExampleMod.MOD_ID, "grow_portal"));

        public static final class_9139<class_9129, StartGrowPortalPayload> CODEC =
                class_9139.method_56434(
                        class_9135.field_48554,
                        StartGrowPortalPayload::PortalPairID,
                        StartGrowPortalPayload::new
                );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return TYPE;
        }
    }

    /**
     * Has the same wire shape as the start payload and is told apart only by its "stopgrow_portal"
     * ID.
     */
    public record StopGrowPortalPayload(String PortalPairID)
            implements class_8710 {

        public static final class_8710.class_9154<StopGrowPortalPayload> TYPE =
                new class_8710.class_9154<>(class_2960.method_60655(ExampleMod.MOD_ID, "stopgrow_portal"));

        public static final class_9139<class_9129, StopGrowPortalPayload> CODEC =
                class_9139.method_56434(
                        class_9135.field_48554,
                        StopGrowPortalPayload::PortalPairID,
                        StopGrowPortalPayload::new
                );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return TYPE;
        }
    }

    /**
     * Carries the full SlingData serialized as one NBT compound, not only the field that changed.
     */
    public record UpdateSlingDataPayload(class_2487 data)
            implements class_8710 {

        public static final class_8710.class_9154<UpdateSlingDataPayload> TYPE =
                new class_8710.class_9154<>(class_2960.method_60655(ExampleMod.MOD_ID, "update_sling_data"));

        public static final class_9139<class_9129, UpdateSlingDataPayload> CODEC =
                class_9139.method_56434(
                        class_9135.field_48556,
                        UpdateSlingDataPayload::data,
                        UpdateSlingDataPayload::new
                );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return TYPE;
        }
    }

    public record SyncDimensionsPayload(List<String> dimensions)
            implements class_8710 {

        public static final class_8710.class_9154<SyncDimensionsPayload> TYPE =
                new class_8710.class_9154<>(
                        class_2960.method_60655(ExampleMod.MOD_ID, "sync_dimensions")
                );

        /**
         * The string codec is wrapped into a list codec, so the list length is written before the
         * entries.
         */
        public static final class_9139<class_9129, SyncDimensionsPayload> CODEC =
                class_9139.method_56434(
                        class_9135.field_48554
                                .method_56433(class_9135.method_56363()),
                        SyncDimensionsPayload::dimensions,
                        SyncDimensionsPayload::new
                );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return TYPE;
        }
    }



}
