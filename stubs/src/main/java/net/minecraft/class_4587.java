// Stand-in for Minecraft's MatrixStack (class_4587): a stack of position and normal matrices (JOML).
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/**
 * Popping the root entry throws IllegalStateException in this stub. Minecraft's MatrixStack
 * removes it without a check and fails only later, when the emptied stack is peeked.
 */
public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        stack.addLast(new class_4665(new Matrix4f(), new Matrix3f()));
    }

    // translate
    public void method_22904(double x, double y, double z) {
        stack.getLast().positionMatrix.translate((float) x, (float) y, (float) z);
    }

    // scale
    public void method_22905(float x, float y, float z) {
        class_4665 e = stack.getLast();
        e.positionMatrix.scale(x, y, z);
        if (x == y && y == z) {
            if (x < 0.0f) e.normalMatrix.scale(-1.0f);
            return;
        }
        float ix = 1.0f / x, iy = 1.0f / y, iz = 1.0f / z;
        float k = (float) (1.0 / Math.cbrt(ix * iy * iz));
        e.normalMatrix.scale(k * ix, k * iy, k * iz);
    }

    // multiply
    public void method_22907(Quaternionf quaternion) {
        class_4665 e = stack.getLast();
        e.positionMatrix.rotate(quaternion);
        e.normalMatrix.rotate(quaternion);
    }

    // push
    public void method_22903() {
        class_4665 e = stack.getLast();
        stack.addLast(new class_4665(new Matrix4f(e.positionMatrix), new Matrix3f(e.normalMatrix)));
    }

    // pop
    public void method_22909() {
        if (stack.size() == 1) throw new IllegalStateException("MatrixStack popped past its root");
        stack.removeLast();
    }

    // peek
    public class_4665 method_23760() {
        return stack.getLast();
    }

    // Stand-in for MatrixStack.Entry: the current position and normal matrices.
    public static final class class_4665 {
        final Matrix4f positionMatrix;
        final Matrix3f normalMatrix;

        class_4665(Matrix4f positionMatrix, Matrix3f normalMatrix) {
            this.positionMatrix = positionMatrix;
            this.normalMatrix = normalMatrix;
        }

        // getPositionMatrix
        public Matrix4f method_23761() {
            return positionMatrix;
        }

        public Matrix3f getNormalMatrix() {
            return normalMatrix;
        }
    }
}
