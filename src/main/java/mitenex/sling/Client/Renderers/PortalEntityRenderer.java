/*
 * Draws a PortalEntity as a spinning textured rim around an animated inner disc, centred 1.8 units
 * above the entity position. That is the same offset PortalEntity uses for its collision box and
 * plane. method_3936 first draws optional debug geometry in its own pose. It then builds one pose
 * turned by the entity's yaw and pitch, and draws two counter-rotating rim quads with RenderPortal
 * and the disc with RenderPortalInner, all sized from the synced portal size. The entity's tick
 * count plus tickDelta drives the animation: it picks the rim's sprite frame and feeds
 * TransformUV, which swirls, zooms and pans the disc texture.
 */
package mitenex.sling.Client.Renderers;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_5617;
import net.minecraft.class_761;
import net.minecraft.class_7833;
import net.minecraft.class_897;

import org.joml.Matrix4f;

import mitenex.sling.Entity.PortalEntity;
import mitenex.sling.ExampleMod;
import mitenex.sling.Utility.RendererHelpers;

public class PortalEntityRenderer extends class_897<PortalEntity> {

    private static final class_2960 PORTAL_TEXTURE = class_2960.method_60655(ExampleMod.MOD_ID, "textures/entity/circlelivingportal.png");
    private static final class_2960 PORTAL_INNER_TEXTURE = class_2960.method_60655(ExampleMod.MOD_ID, "textures/entity/inner_portal.png");

    public PortalEntityRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public boolean method_3933(PortalEntity pEntity,  class_4604 pCamera, double pCamX, double pCamY, double pCamZ) {
        return true;
    }

    @Override
    public void method_3936(PortalEntity entity, float yaw, float tickDelta,
                       class_4587 poseStack, class_4597 buffer, int light) {
        // When the client flag read here is set, this draws getRenderWideEntityBox and the basis
        // axes from getPortalBasis in their own pushed pose, so they leave the portal pose below
        // untouched.
        if (class_310.method_1551().method_53526().method_53536()) {
            poseStack.method_22903();

            PortalEntity.PortalBasis pBasis = entity.getPortalBasis();

            class_761.method_22982(poseStack, buffer.getBuffer(class_1921.method_23594()),
                    entity.getRenderWideEntityBox(), 1f, 0f, 0f, 1f);

            RendererHelpers.renderDirectionLine(poseStack, buffer, light, pBasis.Up, 1.0F, 0xFF0000);
            RendererHelpers.renderDirectionLine(poseStack, buffer, light, pBasis.Normal, 1.0F, 0x0000FF);
            RendererHelpers.renderDirectionLine(poseStack, buffer, light, pBasis.Right, 1.0F, 0x00FF00);

            poseStack.method_22909();
        }

        poseStack.method_22903();

        // This is the synced SIZE value, so the rim and disc scale as the server grows or shrinks
        // the portal.
        float size = entity.getPortalSize();

        // PortalEntity offsets its plane and boxes by the same 1.8, so changing one without the
        // other puts the drawn portal away from where entities teleport.
        poseStack.method_46416(0f, 1.8f, 0f);

        // Negated yaw is applied before pitch, and the order matters because the rotations compose
        // onto the same pose.
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(-entity.method_36454()));
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(entity.method_36455()));

        class_4588 consumer = buffer.getBuffer(class_1921.method_23580(method_3931(entity)));
        int l = 0xF000F0;

        // Two counter-rotating layers of the animated rim
        poseStack.method_22903();
        // The angle grows by 2 degrees per tick: at age 90 with tickDelta 0 the first layer turns
        // 180 degrees and the second -180.
        float rotation = (entity.field_6012 + tickDelta) * 2f;
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(rotation));
        // The z offsets of +0.05 and -0.05 keep the two rim layers on separate planes.
        RenderPortal(consumer, poseStack, entity, size, 0.05f, l);
        poseStack.method_22909();

        poseStack.method_22903();
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(-rotation));
        RenderPortal(consumer, poseStack, entity, size, -0.05f, l);
        poseStack.method_22909();

        // The disc uses 95 percent of the size so it sits just inside the rim, for example 1.9 for
        // size 2.
        class_4588 innerConsumer = buffer.getBuffer(class_1921.method_23580(PORTAL_INNER_TEXTURE));
        RenderPortalInner(innerConsumer, poseStack, entity, size * 0.95f, l, (entity.field_6012 + tickDelta));

        poseStack.method_22909();
    }

    /**
     * Builds a flat disc of the given radius from 64 wedges, each sent as four vertices (centre,
     * edge, next edge, centre again), so the repeated centre turns each quad into a triangle. Each
     * vertex's texture coordinate maps its disc position into the 0 to 1 square and then passes
     * through TransformUV.
     */
    private void RenderPortalInner(class_4588 consumer, class_4587 poseStack, PortalEntity entity, float size, int light, float entTick) {
        Matrix4f matrix = poseStack.method_23760().method_23761();
        class_4587.class_4665 n = poseStack.method_23760();

        // Disc built from triangle fans, each emitted as a degenerate quad
        int segments = 64;
        float radius = size;
        for (int i = 0; i < segments; i++) {
            // Each wedge spans 2π/64 radians, so segment 16 runs from π/2 to just past it.
            float angle1 = (float)(2 * Math.PI * i / segments);
            float angle2 = (float)(2 * Math.PI * (i + 1) / segments);

            float x1 = class_3532.method_15362(angle1) * radius;
            float y1 = class_3532.method_15374(angle1) * radius;
            float x2 = class_3532.method_15362(angle2) * radius;
            float y2 = class_3532.method_15374(angle2) * radius;

            float[] uv = TransformUV(0.5f, 0.5f, entTick);
            RendererHelpers.vertex(consumer, matrix, n, 0, 0, 0, uv[0], uv[1], light);

            // Dividing by radius puts the edge point in -1..1 and (v+1)/2 moves it to 0..1: angle
            // 0 gives x1 = radius, y1 = 0, so uv (1, 0.5) before TransformUV.
            uv = TransformUV((x1/radius+1)/2, (y1/radius+1)/2, entTick);
            RendererHelpers.vertex(consumer, matrix, n, x1, y1, 0, uv[0], uv[1], light);

            uv = TransformUV((x2/radius+1)/2, (y2/radius+1)/2, entTick);
            RendererHelpers.vertex(consumer, matrix, n, x2, y2, 0, uv[0], uv[1], light);

            uv = TransformUV(0.5f, 0.5f, entTick);
            RendererHelpers.vertex(consumer, matrix, n, 0, 0, 0, uv[0], uv[1], light);
        }
    }

    /**
     * Draws one square of half-width size at depth zoff, textured with the current sprite frame of
     * the rim texture.
     */
    private void RenderPortal(class_4588 consumer, class_4587 poseStack, PortalEntity entity, float size, float zoff, int light) {
        Matrix4f matrix = poseStack.method_23760().method_23761();
        class_4587.class_4665 n = poseStack.method_23760();

        // The texture is a vertical strip of 8 animation frames
        int frame = (entity.field_6012 / 3) % 8;
        float frameHeight = 1f / 8f;
        float minV = frame * frameHeight;
        float maxV = minV + frameHeight;

        // The bottom corners take maxV and the top corners minV, so the frame shows upright in the
        // quad.
        RendererHelpers.vertex(consumer, matrix, n, -size, -size, zoff, 0, maxV, light);
        RendererHelpers.vertex(consumer, matrix, n, size, -size, zoff, 1, maxV, light);
        RendererHelpers.vertex(consumer, matrix, n, size, size, zoff, 1, minV, light);
        RendererHelpers.vertex(consumer, matrix, n, -size, size, zoff, 0, minV, light);
    }

    @Override
    public class_2960 method_3931(PortalEntity entity) {
        return PORTAL_TEXTURE;
    }

    /**
     * Animates a texture coordinate by rotating it about (0.5, 0.5), scaling it about that centre,
     * then panning. At time 0 the point (1, 0.5) becomes (0.5, 0) centred, is unrotated, scales by
     * 1.5 to (0.75, 0), and ends at (1.25, 0.5).
     */
    private float[] TransformUV(float u, float v, float time) {
        // The zoom oscillates between -1.5 and 4.5 and starts at 1.5 when time is 0.
        float zoom = 1.5f + class_3532.method_15374(time * 0.005f) * 3f;

        // The rotation is in radians and grows by 0.02 per tick.
        float rotation = time * 0.02f;

        float panU = time * 0.01f;
        float panV = time * 0.05f;

        float centeredU = u - 0.5f;
        float centeredV = v - 0.5f;
        float cos = class_3532.method_15362(rotation);
        float sin = class_3532.method_15374(rotation);
        float rotatedU = centeredU * cos - centeredV * sin;
        float rotatedV = centeredU * sin + centeredV * cos;

        rotatedU *= zoom;
        rotatedV *= zoom;

        float finalU = rotatedU + 0.5f;
        float finalV = rotatedV + 0.5f;

        // The pan is added after zoom, so it drifts at a fixed 0.01 and 0.05 per tick whatever the
        // zoom.
        finalU += panU;
        finalV += panV;

        return new float[] { finalU, finalV };
    }
}
