// Stand-in for Minecraft's RotationAxis (class_7833): turns an angle into a joml quaternion.
package net.minecraft;

import org.joml.Quaternionf;
import org.joml.Vector3f;

@FunctionalInterface
public interface class_7833 {
    class_7833 field_40714 = rad -> new Quaternionf().rotationAxis(rad, new Vector3f(1, 0, 0));
    class_7833 field_40716 = rad -> new Quaternionf().rotationAxis(rad, new Vector3f(0, 1, 0));
    class_7833 field_40718 = rad -> new Quaternionf().rotationAxis(rad, new Vector3f(0, 0, 1));

    Quaternionf method_23626(float rad);

    default Quaternionf method_23214(float deg) { return method_23626((float) Math.toRadians(deg)); }

    // The mod calls this name directly.
    default Quaternionf rotationDegrees(float deg) { return method_23214(deg); }
}
