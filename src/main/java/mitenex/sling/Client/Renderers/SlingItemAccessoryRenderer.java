/*
 * Draws equipped sling accessories as item models along a humanoid's arms. render wraps the item
 * drawing in the stack's accessory render transformations and hands that callback to renderRing.
 * renderRing picks the arm and height from the slot index, then runs the callback once per item in
 * the slot, shifting along the arm between copies.
 */
package mitenex.sling.Client.Renderers;

import io.wispforest.accessories.api.client.AccessoryRenderer;
import io.wispforest.accessories.api.client.rendering.ClientTransformationUtils;
import io.wispforest.accessories.api.client.rendering.ModelTransformUtils;
import io.wispforest.accessories.api.components.AccessoriesDataComponents;
import io.wispforest.accessories.api.components.AccessoryRenderTransformations;
import io.wispforest.accessories.api.slot.SlotReference;

import java.util.function.Consumer;

import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_572;
import net.minecraft.class_583;
import net.minecraft.class_7833;
import net.minecraft.class_811;

import mitenex.sling.Registers.ItemRegister;

public class SlingItemAccessoryRenderer implements AccessoryRenderer {

    /**
     * One stack built once and drawn for every accessory; the equipped stack only supplies
     * transformations, and the slot's stack supplies the count.
     */
    private final class_1799 renderStack = new class_1799(ItemRegister.SLING_RENDER.get());

    public void render(class_1799 stack, SlotReference reference, class_4587 matrices,
                       class_583 model, class_4597 multiBufferSource, int light,
                       float limbSwing, float limbSwingAmount, float partialTicks,
                       float ageInTicks, float netHeadYaw, float headPitch) {
        // Models that are not humanoid are skipped, because renderRing needs named arm parts.
        if(!(model instanceof class_572<? extends class_1309> humanoidModel)) return;

        Consumer<class_4587> render = poseStack -> class_310.method_1551()
                .method_1480()
                .method_23178(renderStack, class_811.field_4319,
                        light, class_4608.field_21444, poseStack, multiBufferSource,
                        reference.entity().method_37908(), 0);

        // A stack without the component falls back to EMPTY transformations.
        AccessoryRenderTransformations translationData = stack.method_57825(
                AccessoriesDataComponents.RENDER_TRANSFORMATIONS, AccessoryRenderTransformations.EMPTY);

        Consumer<class_4587> translationAndRender = poseStack -> ClientTransformationUtils.transformStack(
                translationData.transformations(), poseStack, reference.entity(), humanoidModel, () -> render.accept(poseStack));

        renderRing(translationAndRender, matrices, humanoidModel, reference);
    }

    /**
     * Moves matrices in place with no push or pop here, so the offsets for each copy add up from
     * one copy to the next.
     */
    public void renderRing(Consumer<class_4587> renderCall, class_4587 matrices, class_572 humanoidModel, SlotReference reference) {

        // Even slots go on the right arm, odd slots on the left
        String modelTarget = reference.slot() % 2 == 0 ? "right_arm" : "left_arm";
        int xPercent = reference.slot() % 2 == 0 ? 1 : -1;
        ModelTransformUtils.transformToModelPart(matrices, reference.entity(), humanoidModel, modelTarget, xPercent, -1, 0);
        int offset = reference.slot() / 2;
        // Height is 0.25 times (offset+1), so slot 0 sits at 0.25 and slot 3 at 0.5. The tiny x
        // nudge for slot 3 is 1 × 1 × -0.0001 = -0.0001, and slot 2 gets +0.0001.
        matrices.method_22904((reference.slot() % 2 == 0 ? -1 : 1) * offset * -0.0001, 0.25 * (offset+1), 0.0);
        matrices.method_22905(0.5f, 0.5f, 0.5f);
        matrices.method_22907(class_7833.field_40716.rotationDegrees(90));
        // The extra 180 degrees on the left arm mirrors the item to face the same way as on the
        // right.
        if (modelTarget == "left_arm") {
            matrices.method_22907(class_7833.field_40716.rotationDegrees(180));
        }
        for(int i = 0; i < reference.getStack().method_7947(); i++)
        {
            renderCall.accept(matrices);
            // After each copy the pose moves 0.5 in scaled units along z, negative on the right
            // arm and positive on the left, so a stack of count 3 draws three spaced copies.
            matrices.method_22904(0.0, 0.0, reference.slot() % 2 == 0 ? -0.5 : 0.5);
        }
    }

    /**
     * This returns true for either arm and any stack.
     */
    public boolean shouldRenderInFirstPerson(class_1306 arm, class_1799 stack, SlotReference reference){
        return true;
    }
}
