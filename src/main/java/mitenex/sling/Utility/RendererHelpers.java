package mitenex.sling.Utility;

import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;

import org.joml.Matrix4f;

public final class RendererHelpers {
	/**
	 * One white vertex at the position through the matrix, with its uv, the default overlay, the
	 * given light and a normal facing +z.
	 */
	public static void vertex(class_4588 consumer, Matrix4f matrix, class_4587.class_4665 pose, float x, float y, float z, float u, float v, int light)
	{
		consumer.method_22918(matrix, x, y, z)
				.method_1336(255, 255, 255, 255)
				.method_22913(u, v)
				.method_22922(class_4608.field_21444)
				.method_60803(light)
				.method_60831(pose, 0, 0, 1);
	}

	/**
	 * A line in the lines layer from the origin along dir, length long, in the rgb colour.
	 */
	public static void renderDirectionLine(class_4587 poseStack, class_4597 buffer, int light, class_243 dir, float length, int rgb)
	{
		class_4588 consumer = buffer.getBuffer(class_1921.method_23594());
		class_4587.class_4665 pose = poseStack.method_23760();
		Matrix4f matrix = pose.method_23761();
		class_243 end = dir.method_1021(length);
		float nx = (float) dir.field_1352, ny = (float) dir.field_1351, nz = (float) dir.field_1350;

		consumer.method_22918(matrix, 0, 0, 0).method_39415(0xFF000000 | rgb).method_60831(pose, nx, ny, nz);
		consumer.method_22918(matrix, (float) end.field_1352, (float) end.field_1351, (float) end.field_1350).method_39415(0xFF000000 | rgb).method_60831(pose, nx, ny, nz);
	}
}
